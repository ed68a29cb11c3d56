package com.mivivan.spanishinenglish.englishspanishspeaking.helper;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

/**
 * One TextToSpeech engine for the app. initialize makes it; it is ready once the engine reports
 * its start, and initializeTts waits for that.
 */
public class TextToSpeechHelper {

    public interface iTtsListener {
        void onInitialized();

        void onInitializationError();
    }

    private static TextToSpeechHelper instance;

    private Context context;
    private TextToSpeech textToSpeech;
    private boolean ttsInitialized;
    private boolean ttsFailed;
    private iTtsListener ttsListener;

    public static synchronized TextToSpeechHelper getInstance() {
        if (instance == null) {
            instance = new TextToSpeechHelper();
        }
        return instance;
    }

    /**
     * Makes the engine once per application: a later screen start keeps it, unless it failed to start.
     */
    public void initialize(Context context) {
        if (textToSpeech != null && !ttsFailed && this.context == context.getApplicationContext()) {
            return;
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        this.context = context.getApplicationContext();
        ttsInitialized = false;
        ttsFailed = false;
        textToSpeech = new TextToSpeech(this.context, status -> {
            ttsInitialized = status == TextToSpeech.SUCCESS;
            ttsFailed = !ttsInitialized;
            iTtsListener listener = ttsListener;
            ttsListener = null;
            if (listener != null && ttsInitialized) {
                listener.onInitialized();
            } else if (listener != null) {
                listener.onInitializationError();
            }
        });
    }

    /**
     * Tells the listener at once when the engine is ready, else when it has started.
     */
    public void initializeTts(iTtsListener listener) {
        if (ttsInitialized) {
            listener.onInitialized();
        } else {
            ttsListener = listener;
        }
    }

    public boolean isTtsInitialized() {
        return ttsInitialized;
    }

    public void stopSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    /**
     * Sets the engine's language; where the engine lacks it, logs that if asked to and falls back to
     * the device's language if asked to.
     */
    public void setLocale(Locale locale, boolean fallBackToDefault, boolean logMissing) {
        int result = textToSpeech.setLanguage(locale);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            if (logMissing) {
                Log.w("TTS", "Language not supported: " + locale);
            }
            if (fallBackToDefault) {
                textToSpeech.setLanguage(Locale.getDefault());
            }
        }
    }

    public void speakData(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
