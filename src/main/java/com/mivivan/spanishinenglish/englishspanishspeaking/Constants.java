package com.mivivan.spanishinenglish.englishspanishspeaking;

public class Constants {

    /**
     * Whether the dictionary screen shows its banner ad.
     */
    public static boolean mbanner = true;

    /**
     * The web translation service that translatorApi.Translator asks.
     */
    public static String translatorUrl = "https://translate.googleapis.com/translate_a/single";
}
