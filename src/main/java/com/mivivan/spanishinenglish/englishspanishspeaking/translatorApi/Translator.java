/*
 * Runs one request per task: getTranslation stores the text and both language codes, and execute
 * then fetches the reply off the main thread. The task joins the reply's translated pieces and
 * passes the result to the listener in onPostExecute, or an empty string on any failure.
 */
package com.mivivan.spanishinenglish.englishspanishspeaking.translatorApi;

import android.content.Context;
import android.os.AsyncTask;

import com.mivivan.spanishinenglish.englishspanishspeaking.Constants;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * Asks the web translation service at Constants.translatorUrl for one text and hands the answer to
 * the listener on the main thread; a failure hands on an empty answer.
 */
public class Translator extends AsyncTask<String, Void, String> {

    public interface TranslateListener {
        void onGetTranslation(String translate);
    }

    private final TranslateListener listener;
    private String text;
    private String fromLang;
    private String toLang;

    public Translator(Context context, TranslateListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before execute, because doInBackground reads these fields and ignores its own
     * arguments.
     */
    public void getTranslation(String text, String fromLang, String toLang) {
        this.text = text;
        this.fromLang = fromLang;
        this.toLang = toLang;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // Only the text is URL-encoded: "hello world" from "en" to "es" gives
            // ...?client=gtx&dt=t&sl=en&tl=es&q=hello+world.
            URL url = new URL(Constants.translatorUrl + "?client=gtx&dt=t&sl=" + fromLang + "&tl=" + toLang
                    + "&q=" + URLEncoder.encode(text, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // The "\A" delimiter makes next() read the whole body as one token; an empty body
            // throws NoSuchElementException, which is caught below.
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                // The reply is [[[translated part, source part, …], …], …].
                JSONArray parts = new JSONArray(scanner.useDelimiter("\\A").next()).getJSONArray(0);
                StringBuilder translation = new StringBuilder();
                // Each element is one sentence, so [["Hola. ","Hello. "],["Adiós","Bye"]] joins to
                // "Hola. Adiós".
                for (int i = 0; i < parts.length(); i++) {
                    translation.append(parts.getJSONArray(i).getString(0));
                }
                return translation.toString();
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException | NoSuchElementException e) {
            // The listener can tell a failure only by this empty string.
            return "";
        }
    }

    @Override
    protected void onPostExecute(String translation) {
        // Runs on the main thread, so the listener may touch views.
        listener.onGetTranslation(translation);
    }
}
