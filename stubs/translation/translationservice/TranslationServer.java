// Stand-in for the web translation service that translatorApi.Translator asks, which can't be had
// here: an HTTP server on loopback that answers in the service's reply format, translating word by
// word from a short English–Spanish glossary of its own, in both directions; unknown words pass
// through. Tests point Constants.translatorUrl at url().
package translationservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TranslationServer implements AutoCloseable {

    private static final String[][] GLOSSARY = {
            {"hello", "hola"}, {"world", "mundo"}, {"good", "bueno"}, {"friend", "amigo"},
            {"my", "mi"}, {"water", "agua"}, {"house", "casa"}, {"big", "grande"}, {"the", "el"},
            {"thanks", "gracias"}, {"yes", "sí"}, {"book", "libro"}};

    private final HttpServer server;

    public TranslationServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/translate_a/single", this::answer);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/translate_a/single";
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", StandardCharsets.UTF_8));
        }
        // Unlike the real service, which translates into whatever target language it is asked for,
        // this stub never reads a target language. It picks the direction only from whether the
        // source language is "en", and treats every other source language as Spanish.
        boolean fromEnglish = "en".equals(query.get("sl"));
        String source = query.getOrDefault("q", "");
        StringBuilder translation = new StringBuilder();
        for (String word : source.split(" ")) {
            String translated = word;
            for (String[] entry : GLOSSARY) {
                if (entry[fromEnglish ? 0 : 1].equalsIgnoreCase(word)) {
                    translated = entry[fromEnglish ? 1 : 0];
                }
            }
            translation.append(translation.length() > 0 ? " " : "").append(translated);
        }
        byte[] body = ("[[[" + quote(translation.toString()) + "," + quote(source) + ",null,null,1]],null,"
                + quote(query.get("sl")) + "]").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
