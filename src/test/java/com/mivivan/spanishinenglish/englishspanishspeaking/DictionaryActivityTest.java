/*
 * Drives DictionaryActivity through Robolectric from its launcher start. It checks the word lists,
 * prefix search, language swap, row details, speech input, translation storage and speech output
 * against the bundled dictionary and a local translation server. Views are read straight from the
 * activity's fields, and each step that posts work idles the main looper before asserting.
 */
package com.mivivan.spanishinenglish.englishspanishspeaking;

import static android.os.Looper.getMainLooper;
import static com.mivivan.spanishinenglish.englishspanishspeaking.StartDictionary.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import translationservice.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {

    @After
    public void restoreSettings() {
        // Constants.mbanner is static, so one test's false would otherwise carry into later tests.
        Constants.mbanner = true;
    }

    /** Each row of the list as its adapter binds it: the first line, "=", the second. */
    private static List<String> rows(RecyclerView list) {
        // The raw cast lets the helper create and bind holders for whatever adapter the list
        // holds.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder for each position reads every item, not just the rows laid out on
            // screen; for example, acid/ácido in the English list yields "acid=ácido".
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.word)).getText() + "="
                    + ((TextView) holder.itemView.findViewById(R.id.meaning)).getText());
        }
        return rows;
    }

    private static void type(DictionaryActivity activity, String text) {
        activity.input_text.setText(text);
        // Idling the main looper runs anything the change posted before the test asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a row and opens the details screen with the intent that the tap sent. */
    private static String openDetails(DictionaryActivity activity, RecyclerView list, int row) {
        click(list.getChildAt(row));
        // In Robolectric the tap only records the started intent, so the details screen is built
        // by hand from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(DictionaryDetailsActivity.class, intent).setup().get();
        return ((TextView) details.findViewById(R.id.eng_word)).getText() + "="
                + ((TextView) details.findViewById(R.id.spanish_meaning)).getText();
    }

    @Test
    public void startShowsEnglishWordsAdAndAsksForTheMicrophone() throws Exception {
        DictionaryActivity activity = launch();

        assertEquals(View.VISIBLE, activity.myrecycler1.getVisibility());
        assertEquals(View.GONE, activity.myrecycler2.getVisibility());
        List<String> rows = rows(activity.myrecycler1);
        assertEquals(16, rows.size());
        assertEquals(Arrays.asList("acid=ácido", "afternoon=tarde"), rows.subList(0, 2));
        assertEquals("Ad", ((TextView) activity.<android.widget.FrameLayout>findViewById(R.id.adView).getChildAt(0)).getText());
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Each ImageButton child of the toolbar is clicked, and the activity must then be
        // finishing.
        for (int i = 0; i < activity.mToolbar.getChildCount(); i++) {
            if (activity.mToolbar.getChildAt(i) instanceof ImageButton) {
                click(activity.mToolbar.getChildAt(i));
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startWithoutBannerHidesAdAndExplainsAfterADenial() throws Exception {
        Constants.mbanner = false;
        // Making the rationale due before launch sends the permission request down its explaining
        // path, which shows the toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        DictionaryActivity activity = launch();

        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.seprator).getVisibility());
        assertEquals("App required access to audio", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typingSearchesByPrefixAndClearBringsTheListBack() throws Exception {
        DictionaryActivity activity = launch();

        // "an" matches by prefix on the English column: angel, angle, animal and answer, in word
        // order.
        type(activity, "an");
        assertEquals(View.VISIBLE, activity.myrecycler.getVisibility());
        assertEquals(View.GONE, activity.myrecycler1.getVisibility());
        assertEquals(View.VISIBLE, activity.translate_button.getVisibility());
        assertEquals(Arrays.asList("angel=ángel", "angle=ángulo", "animal=animal", "answer=respuesta"),
                rows(activity.myrecycler));

        // A prefix with no match gives an empty result list.
        type(activity, "zz");
        assertEquals(Arrays.asList(), rows(activity.myrecycler));

        // Here translate_button clears the field, and the start list returns in place of the
        // results.
        click(activity.translate_button);
        assertEquals("", activity.input_text.getText().toString());
        assertEquals(View.GONE, activity.myrecycler.getVisibility());
        assertEquals(View.GONE, activity.translate_button.getVisibility());
        assertEquals(View.VISIBLE, activity.myrecycler1.getVisibility());
    }

    @Test
    public void swapSearchesSpanishAndTwoTapsReturnToTheStart() throws Exception {
        DictionaryActivity activity = launch();

        click(activity.swape);
        assertEquals("Spanish", activity.lang_left.getText().toString());
        assertEquals("English", activity.lang_right.getText().toString());
        assertEquals("Escreva algo...", activity.input_text.getHint().toString());
        assertEquals(View.GONE, activity.myrecycler1.getVisibility());
        assertEquals(View.VISIBLE, activity.myrecycler2.getVisibility());
        assertEquals(9, rows(activity.myrecycler2).size());
        // The Spanish list binds Spanish first, so acid/ácido reads "ácido=acid".
        assertEquals("ácido=acid", rows(activity.myrecycler2).get(0));

        // Search now runs on the meaning column, so "es" finds escuela.
        type(activity, "es");
        assertEquals(Arrays.asList("escuela=school"), rows(activity.myrecycler));
        // Clearing the field brings back the Spanish list, not the English one.
        type(activity, "");
        assertEquals(View.VISIBLE, activity.myrecycler2.getVisibility());

        click(activity.swape);
        assertEquals("English", activity.lang_left.getText().toString());
        assertEquals("Write Something...", activity.input_text.getHint().toString());
        assertEquals(View.VISIBLE, activity.myrecycler1.getVisibility());
        assertEquals(View.GONE, activity.myrecycler2.getVisibility());
    }

    @Test
    public void aTapOnARowOfEachListOpensItsDetails() throws Exception {
        DictionaryActivity activity = launch();

        assertEquals("afternoon=tarde", openDetails(activity, activity.myrecycler1, 1));
        type(activity, "ap");
        assertEquals("apple=manzana", openDetails(activity, activity.myrecycler, 0));
        click(activity.swape);
        // The details screen always shows English first, so Spanish row 1, bound as "ágil=agile",
        // opens as "agile=ágil".
        assertEquals("agile=ágil", openDetails(activity, activity.myrecycler2, 1));
    }

    @Test
    public void speechFillsTheFieldAndSearchesOrSaysItIsNotSupported() throws Exception {
        DictionaryActivity activity = launch();

        // The left mic asks the recognizer for the left language, en-US while English is searched.
        click(activity.mic_left);
        Intent recognize = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognize.getAction());
        assertEquals("en-US", recognize.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // The recognizer returns several guesses; only the first, "apple", fills the field and
        // triggers a search.
        shadowOf(activity).receiveResult(recognize, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("apple", "maple"))));
        shadowOf(getMainLooper()).idle();
        assertEquals("apple", activity.input_text.getText().toString());
        assertEquals(Arrays.asList("apple=manzana"), rows(activity.myrecycler));

        // checkActivities(true) makes starting an activity that nothing resolves throw, as on a
        // device without speech recognition, so the right mic reports the device as unsupported.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity.mic_right);
        assertEquals("Sorry your device not supported", ShadowToast.getTextOfLatestToast());
    }

    /** Asks for a translation as getTranslation() does, the request run at once, and handles the answer. */
    private static void translate(DictionaryActivity activity, String text) throws Exception {
        type(activity, text);
        // The overridden executor runs the task's background step inline on this thread; idling
        // then delivers onPostExecute.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // getTranslation is private, so reflection reaches it.
        Method getTranslation = DictionaryActivity.class.getDeclaredMethod("getTranslation");
        getTranslation.setAccessible(true);
        getTranslation.invoke(activity);
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> chatHistory(DictionaryActivity activity) {
        List<String> rows = new ArrayList<>();
        // A new helper on the same file reads the rows the activity stored.
        try (Cursor cursor = new DatabaseHelper1(activity).getReadableDatabase()
                .rawQuery("SELECT input, translation FROM chat", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + "=" + cursor.getString(1));
            }
        }
        return rows;
    }

    @Test
    public void translationIsStoredSpokenAndClearsTheField() throws Exception {
        DictionaryActivity activity = launch();
        try (TranslationServer server = new TranslationServer()) {
            // The URL is pointed at the local server so the translation comes from the test.
            Constants.translatorUrl = server.url();
            translate(activity, "hello world");
            assertEquals("", activity.input_text.getText().toString());
            TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // The translation arrives before the shared engine has started, so nothing is spoken
            // until onInit reports success and the pending listener fires.
            shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            assertEquals("hola mundo", shadowOf(engine).getLastSpokenText());

            // Spanish input through the left mic is spoken by the activity's own engine.
            click(activity.swape);
            click(activity.mic_left);
            translate(activity, "hola amigo");
        }
        // Each successful translation adds one row, in order, holding the text as typed and its
        // translation.
        assertEquals(Arrays.asList("hello world=hola mundo", "hola amigo=hello friend"), chatHistory(activity));
        assertEquals("hello friend", shadowOf(activity.textToSpeech).getLastSpokenText());
    }

    @Test
    public void aSecondScreenStartSpeaksWithTheEngineThatIsReady() throws Exception {
        // The first start creates the helper's engine, and reporting success marks it ready.
        launch();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The application context is the same and nothing failed, so initialize keeps that engine
        // and the second screen speaks through it at once.
        DictionaryActivity activity = launch();
        try (TranslationServer server = new TranslationServer()) {
            Constants.translatorUrl = server.url();
            translate(activity, "good friend");
        }
        assertEquals("bueno amigo", shadowOf(engine).getLastSpokenText());
    }

    @Test
    public void aFailedTranslationStoresNothing() throws Exception {
        DictionaryActivity activity = launch();
        try (TranslationServer server = new TranslationServer()) {
            // Closing the server before translating makes the connection fail, so Translator hands
            // back an empty string.
            Constants.translatorUrl = server.url();
        }
        translate(activity, "hello");

        // An empty answer leaves the typed text in place and adds no chat row.
        assertEquals("hello", activity.input_text.getText().toString());
        assertEquals(Arrays.asList(), chatHistory(activity));
    }
}
