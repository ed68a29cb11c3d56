/*
 * Runs an English–Spanish dictionary screen with two browse lists loaded from DBManager1, a search
 * list rebuilt on every non-empty edit of input_text, voice input through the platform speech
 * recognizer, and spoken output through two text-to-speech paths. The direction is held in
 * isEnglish (0 means English input). onButtonSwap toggles it, and onTextChanged, speach and
 * speachRight read it to pick the query, the visible list and the recognizer locale. Recognized
 * speech is written into input_text, so it goes through the same search as typed text. Tapping a
 * row copies its word, meaning and id into shared fields, which startActivity sends to
 * DictionaryDetailsActivity. onGetTranslation stores each non-empty translation through
 * DatabaseHelper1, speaks it and clears the input.
 */
package com.mivivan.spanishinenglish.englishspanishspeaking;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mivivan.spanishinenglish.englishspanishspeaking.helper.TextToSpeechHelper;
import com.mivivan.spanishinenglish.englishspanishspeaking.translatorApi.Translator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The activity is its own translation listener, text watcher and row-click listener for all three
 * adapters, so every callback reads and writes the fields below directly.
 */
public class DictionaryActivity extends AppCompatActivity implements
        Translator.TranslateListener, ItemClickListner, TextWatcher, ItemClick, ItemClick1 {

    /**
     * Request code sent with the RECORD_AUDIO runtime request made in permissionMethod.
     */
    private final int REQUEST_RECORD_AUDIO_PERMISSION_RESULT = 1111;


    Toolbar mToolbar;
    ImageView swape;

    RecyclerView myrecycler, myrecycler1, myrecycler2;
    /**
     * check and isEnglish change together: the first swap sets both to 1 and the next resets both
     * to 0, so they always hold the same value.
     */
    int check = 0;
    int isEnglish = 0;
    int click = 0;
    ProgressDialog progressdialog;
    String fromLang = "en";
    String toLang = "es";
    private DictionaryAdapter dictionaryAdapter;
    private DictionaryAdapter1 dictionaryAdapter1;
    private DictionaryAdapter3 dictionaryAdapter3;
    TextView lang_left;
    TextView lang_right;


    LottieAnimationView mic_left;
    LottieAnimationView mic_right;

    ImageView translate_button;
    EditText input_text;
    /**
     * onActivityResult handles only this request code, so recognizer results come back through it.
     */
    final int REQ_CODE_SPEECH_INPUT = 100;
    /**
     * Language code saved with each history row; its default "en" also decides which branch TTS's
     * onInit takes if nothing changes it first.
     */
    String flag = "en";
    TextToSpeech textToSpeech;

    /**
     * Drawable ids saved with each history row to mark the translated and input sides; each
     * direction change swaps them.
     */
    int translated_flag = R.drawable.fl_es;
    int input_flag = R.drawable.fl_us;

    /**
     * Records which mic was tapped last: 0 until a mic is used, 1 for the left mic, 2 for the
     * right one; onGetTranslation uses it to choose the saved language code and the speech path.
     */
    int FLAG_MIC = 0;

    public ArrayList<ModelClass> chat_arrayList = new ArrayList<ModelClass>();
    /**
     * Current search results, replaced on each non-empty edit; onClick indexes into it by adapter
     * position.
     */
    public ArrayList<NameModel> arrayListDictionary = new ArrayList<NameModel>();
    /**
     * English browse list, read by onClicka using the tapped position.
     */
    public ArrayList<NameModel> arrayListDictionary1 = new ArrayList<NameModel>();
    /**
     * Spanish browse list, read by onClickb using the tapped position.
     */
    public ArrayList<NameModel> arrayListDictionary3 = new ArrayList<NameModel>();

    DatabaseHelper1 databaseHelper;
    MediaPlayer mMediaPlayer;
    /**
     * The click handlers fill these three values and startActivity reads them, so a click handler
     * must run before startActivity.
     */
    String eng_word_click;
    String spanish_meaning_click;
    boolean mOpenActivity = false;

    int position_click;
    boolean mIsBreakAd = false;
    int wordNno;
    int count = 0;
    int position;
    FrameLayout mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        // Creates the activity's own TextToSpeech engine; the TextToSpeechHelper singleton
        // initialized next is a separate engine, used by speakData.
        TTS();
        TextToSpeechHelper.getInstance().initialize(this);
        mToolbar = findViewById(R.id.toolbar);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();

                }
            });
        }

        // The bundled database is created and closed here, before the getEnglish and getSpanish
        // queries further down read from it; an IOException is only logged and setup continues.
        try {
            // creating a data base helper class instance.

            DBManager1 getDatabase = new DBManager1(DictionaryActivity.this);

            try {
                getDatabase.createDataBase();
                getDatabase.close();

            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        } catch (Exception sqle) {
            sqle.printStackTrace();
        }

        permissionMethod();

        FrameLayout adFrame = findViewById(R.id.adView);
        View mAdView_Divider = findViewById(R.id.seprator);
        // When banners are off, both the ad frame and its separator are hidden so no empty strip
        // is left.
        if (Constants.mbanner) {
            new AdaptiveAds(this).showAdaptiveAds(adFrame);
        } else {
            adFrame.setVisibility(View.GONE);
            mAdView_Divider.setVisibility(View.GONE);

        }

        lang_left = findViewById(R.id.lang_left);
        lang_right = findViewById(R.id.lang_right);


        mic_left = findViewById(R.id.lootieMic1);
        mic_right = findViewById(R.id.lootieMic2);

        translate_button = findViewById(R.id.translate_button);
        input_text = findViewById(R.id.input_text);
        swape = findViewById(R.id.swape);
        myrecycler = findViewById(R.id.myrecycler);
        myrecycler1 = findViewById(R.id.myrecycler1);
        myrecycler2 = findViewById(R.id.myrecycler2);


        // Each RecyclerView needs a layout manager before it can show rows; all three use a
        // vertical list.
        myrecycler.setLayoutManager(new LinearLayoutManager(DictionaryActivity.this));

        myrecycler1.setLayoutManager(new LinearLayoutManager(DictionaryActivity.this));

        myrecycler2.setLayoutManager(new LinearLayoutManager(DictionaryActivity.this));

        // Because the activity watches its own input, every setText call, including those from
        // speech results, swaps and clears, also runs onTextChanged.
        input_text.addTextChangedListener(this);


        progressdialog = new ProgressDialog(this);
        progressdialog .setMax(100);
        progressdialog .setMessage("Translating....");
        progressdialog .setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Adding data to Dictionary Adapter
        arrayListDictionary1 = DBManager1.getInstance(DictionaryActivity.this).getEnglish("a");
        // Both browse adapters report taps back to this activity, which reads the row from the
        // matching list by position.
        dictionaryAdapter1 = new DictionaryAdapter1(DictionaryActivity.this, arrayListDictionary1);
        myrecycler1.setAdapter(dictionaryAdapter1);
        dictionaryAdapter1.setClickListener(this);

        // Adding data to Dictionary Adapter
        arrayListDictionary3 = DBManager1.getInstance(DictionaryActivity.this).getSpanish("á");
        dictionaryAdapter3 = new DictionaryAdapter3(DictionaryActivity.this, arrayListDictionary3);
        myrecycler2.setAdapter(dictionaryAdapter3);
        dictionaryAdapter3.setClickListener(this);

        onButtonSwap();
        speachInput();
        // isEnglish is still 0 at this point, so on creation the English browse list is shown and
        // the Spanish one hidden.
        if (isEnglish == 0) {
            myrecycler1.setVisibility(View.VISIBLE);
            myrecycler2.setVisibility(View.GONE);
        } else {
            myrecycler1.setVisibility(View.GONE);
            myrecycler2.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Turns off focus and long-press on the input and hides the keyboard using the window token of
     * the given view vt.
     */
    public void onEditDisable(Context context, View vt) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //To disable edittext
        input_text.setFocusableInTouchMode(false);
        input_text.setFocusable(false);
        input_text.setLongClickable(false);
        //Hide kepad on clicking button
        imm.hideSoftInputFromWindow(vt.getWindowToken(), 0);
    }

    /**
     * Undoes onEditDisable by restoring focus, click and long-press handling and letting focus
     * open the keyboard again.
     */
    public void onEditEnable() {
        input_text.setShowSoftInputOnFocus(true);
        input_text.setTextIsSelectable(false);
        input_text.setFocusable(true);
        input_text.setFocusableInTouchMode(true);
        input_text.setClickable(true);
        input_text.setLongClickable(true);

    }

    public void onButtonSwap() {
        swape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The two label texts are exchanged first; the mic handlers and onGetTranslation
                // later decide the direction by comparing these label texts.
                String text1 = lang_left.getText().toString();
                String text2 = lang_right.getText().toString();
                lang_left.setText(text2);
                lang_right.setText(text1);
                myrecycler.setVisibility(View.GONE);
                // Clearing the input runs onTextChanged's empty branch while isEnglish still has
                // its old value, so the explicit visibility calls below are what set the final
                // list.
                input_text.setText("");

                // Trace: starting at 0 and 0, the first tap takes this branch and switches to
                // Spanish input, leaving both at 1; the next tap takes the else branch and returns
                // to English input with both at 0.
                if (check == 0 && isEnglish == 0) {

                    myrecycler1.setVisibility(View.GONE);
                    myrecycler2.setVisibility(View.VISIBLE);
                    fromLang = "es";
                    toLang = "en";
                    input_flag = R.drawable.fl_es;
                    translated_flag = R.drawable.fl_us;
                    input_text.setHint("Escreva algo...");
                    check++;
                    isEnglish++;

                } else {

                    fromLang = "en";
                    toLang = "es";
                    input_flag = R.drawable.fl_us;
                    translated_flag = R.drawable.fl_es;

                    myrecycler1.setVisibility(View.VISIBLE);
                    myrecycler2.setVisibility(View.GONE);
                    input_text.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                    input_text.setHint("Write Something...");

                    check = 0;
                    isEnglish=0;

                }

            }
        });
    }

    public void speachInput() {

        mic_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FLAG_MIC = 1; // FOR INSERTING IN DB

                // This value is not final: onGetTranslation sets flag again from FLAG_MIC and the
                // labels before it saves a row.
                if (lang_left.getText().toString().equals("English")) {
                    flag = "en";
                } else {
                    flag = "pt";
                }
                // The direction comes from the left label's current text, so it follows whatever
                // the last swap put there.
                if (lang_left.getText().toString().equals("English")) {
                    fromLang = "en";
                    toLang = "es";
                    input_flag = R.drawable.fl_us;
                    translated_flag = R.drawable.fl_es;
                } else {
                    fromLang = "es";
                    toLang = "en";
                    input_flag = R.drawable.fl_es;
                    translated_flag = R.drawable.fl_us;
                }

                // speach chooses the recognizer locale from isEnglish, not from the label checked
                // above.
                speach();

            }
        });

        translate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the text makes onTextChanged hide this button and bring back the browse
                // list.
                input_text.setText("");
            }
        });

        mic_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLAG_MIC = 2; // FOR INSERTING IN DB
                if (lang_right.getText().toString().equals("URDU")) {

                    flag = "es";
                } else {
                    flag = "en";
                }
                // The right mic sets the direction from the right label's text; when the label
                // does not match, the else branch sets English input and Spanish output.
                if (lang_right.getText().toString().equals("URDU")) {
                    fromLang = "es";
                    toLang = "en";
                    input_flag = R.drawable.fl_es;
                    translated_flag = R.drawable.fl_us;
                } else {
                    fromLang = "en";
                    toLang = "es";
                    input_flag = R.drawable.fl_us;
                    translated_flag = R.drawable.fl_es;
                }

                speachRight();
            }
        });
    }

    /**
     * Listens in the opposite language to speach: en-US when isEnglish is non-zero and es-ES when
     * it is 0, so each mic uses the language of its side.
     */
    public void speachRight() {


        if (isEnglish != 0) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi Speak something");
            try {
                // startActivityForResult throws ActivityNotFoundException when no app handles the
                // recognizer intent; the user gets a toast and no result ever arrives.
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(DictionaryActivity.this, "Sorry your device not supported", Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "es-ES");
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi Speak something");
            try {
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(DictionaryActivity.this, "Sorry your device not supported", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Listens in the current input language: en-US when isEnglish is 0, es-ES otherwise; the
     * result comes back through onActivityResult.
     */
    public void speach() {
        if (isEnglish == 0) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi Speak something");
            try {
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(DictionaryActivity.this, "Sorry your device not supported", Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "es-ES");
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi Speak something");
            try {
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(DictionaryActivity.this, "Sorry your device not supported", Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void getTranslation() {
        Translator translator = new Translator(this, this);
        translator.getTranslation(input_text.getText().toString(), fromLang, toLang);
        translator.execute("");
    }

    /**
     * Receives a result from Translator; an empty or null result only closes the progress dialog,
     * so nothing is saved or spoken.
     */
    @Override
    public void onGetTranslation(String translate) {
        try {

            if (TextUtils.isEmpty(translate)) {
                progressdialog.cancel();

            } else {

                databaseHelper = new DatabaseHelper1(this);


                // The language code saved with the row follows the last mic tap: 1 checks the left
                // label, 2 the right label, and 0 (typed text) falls back to the left label.
                if (FLAG_MIC == 1) {
                    if (lang_left.getText().toString().equals("English")) {
                        flag = "en";
                    } else {
                        flag = "es";
                    }
                } else if (FLAG_MIC == 2) {
                    if (lang_right.getText().toString().equals("Spanish")) {
                        flag = "es";
                    } else {
                        flag = "en";
                    }

                } else {
                    if (lang_left.getText().toString().equals("English")) {
                        flag = "en";
                    } else {

                        flag = "es";
                    }
                }

                // This insert reads input_text before the input is cleared further down; putting
                // that clear first would save an empty source text.
                boolean isInserted = databaseHelper.insertChatData(
                        input_text.getText().toString(),
                        translate,
                        input_flag,
                        translated_flag,
                        flag);
                if (!isInserted) {
                    Toast.makeText(this, "Data Not Inserted", Toast.LENGTH_SHORT).show();
                }


                // A left-mic translation with English on the left goes to speakData and the helper
                // engine; any other left-mic case uses this activity's own engine with
                // QUEUE_FLUSH. Every FLAG_MIC value other than 1 takes the else branch and checks
                // the right label instead.
                if (FLAG_MIC == 1) {

                    if (lang_left.getText().toString().equals("English")) {
                        speakData(new Locale("ar_DZ"), translate);

                    } else {
                        textToSpeech.speak(translate, TextToSpeech.QUEUE_FLUSH, null);

                    }

                } else {
                    if (lang_right.getText().toString().equals("Arabic")) {
                        textToSpeech.speak(translate, TextToSpeech.QUEUE_FLUSH, null);

                    } else {

                        speakData(new Locale("ar_DZ"), translate);
                    }
                }


                // Clearing the input also runs onTextChanged, which hides the search list and
                // shows the browse list for the current direction.
                input_text.setText("");

                progressdialog.cancel();
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A cancelled recognizer returns a result code other than RESULT_OK, and the input
                // is then left unchanged.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The first entry of EXTRA_RESULTS is the recognizer's most likely match;
                    // setting it fires onTextChanged, so the spoken word is looked up the same way
                    // as typed text.
                    input_text.setText(result.get(0));
                    // Moves the cursor to the end of the inserted text so the user can keep typing
                    // after it.
                    input_text.setSelection(input_text.length());
                }
                break;
            }
        }
    }


    /**
     * The engine starts asynchronously, so onInit reads flag when initialization finishes, not
     * when TTS() is called.
     */
    public void TTS() {

        textToSpeech = new TextToSpeech(DictionaryActivity.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {

                    if (flag.equals("en")) {
                        int result = textToSpeech.setLanguage(Locale.forLanguageTag("en"));
                        // A rate of 0.7 plays speech at 70 percent of the normal rate of 1.0.
                        textToSpeech.setSpeechRate(0.7f);
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("TTS", "LAnguage not Supported: ");
                        }
                    } else {
                        Locale locale = new Locale("ar", "DZ");
                        // If the country locale is supported it is set; if only the language is
                        // available, the language-only tag is used; for any other result the
                        // engine keeps its default language.
                        switch (textToSpeech.isLanguageAvailable(locale)) {

                            case TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE:
                            case TextToSpeech.LANG_COUNTRY_AVAILABLE:
                                textToSpeech.setLanguage(locale);

                                break;

                            case TextToSpeech.LANG_AVAILABLE:
                                textToSpeech.setLanguage(Locale.forLanguageTag("ar"));
                        }


                    }

                } else {
                    Log.e("TTS", "INITIALIZATION failed ");
                }
            }
        });
    }

    /**
     * Handles taps in the search list; if reading the row throws, for example for a position past
     * the end of the list, the fields keep the previous tap's values and startActivity sends
     * those.
     */
    @Override
    public void onClick(View view, int position, String id) {

        click = 2;
        try {
            eng_word_click = arrayListDictionary.get(position).getWords();
            spanish_meaning_click = arrayListDictionary.get(position).getMeaning();
            position_click = arrayListDictionary.get(position).getId_();
        } catch (Exception e) {

        }

        startActivity();


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Non-empty text shows the search list and translate button and hides both browse lists;
        // the query runs on the whole current text, and a new adapter is built on every such
        // change.
        if (s.length() > 0) {
            translate_button.setVisibility(View.VISIBLE);
            myrecycler.setVisibility(View.VISIBLE);
            myrecycler1.setVisibility(View.GONE);
            myrecycler2.setVisibility(View.GONE);

            if (isEnglish == 0) {

                arrayListDictionary = DBManager1.getInstance(this).getEnglish(s.toString());
                dictionaryAdapter = new DictionaryAdapter(this, arrayListDictionary, isEnglish);
                myrecycler.setAdapter(dictionaryAdapter);
                dictionaryAdapter.setClickListener(this);
            } else {

                arrayListDictionary = DBManager1.getInstance(this).getSpanish(s.toString());
                dictionaryAdapter = new DictionaryAdapter(this, arrayListDictionary, isEnglish);
                myrecycler.setAdapter(dictionaryAdapter);
                dictionaryAdapter.setClickListener(this);

            }


        } else {
            // Empty text hides the search list and button and brings back the browse list that
            // matches isEnglish.
            myrecycler.setVisibility(View.GONE);
            translate_button.setVisibility(View.GONE);
            if (isEnglish == 0) {
                myrecycler1.setVisibility(View.VISIBLE);
                myrecycler2.setVisibility(View.GONE);
            } else {
                myrecycler1.setVisibility(View.GONE);
                myrecycler2.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Handles taps in the English browse list, reading the word, meaning and id from
     * arrayListDictionary1 at the tapped position.
     */
    @Override
    public void onClicka(View view, int position, String id) {

        click = 1;

        try {
            eng_word_click = arrayListDictionary1.get(position).getWords();
            spanish_meaning_click = arrayListDictionary1.get(position).getMeaning();
            position_click = arrayListDictionary1.get(position).getId_();
        } catch (Exception e) {

        }


        count++;
        startActivity();
    }

    /**
     * Handles taps in the Spanish browse list, reading the row from arrayListDictionary3.
     */
    @Override
    public void onClickb(View view, int position, String id) {

        click = 2;

        try {
            eng_word_click = arrayListDictionary3.get(position).getWords();
            spanish_meaning_click = arrayListDictionary3.get(position).getMeaning();
            position_click = arrayListDictionary3.get(position).getId_();
        } catch (Exception e) {

        }


        count++;
        startActivity();
    }

    /**
     * This no-argument overload wraps the framework's startActivity(Intent) and sends the id, word
     * and meaning saved by the last click handler under the keys word_position, eng_word and
     * arabic_meaning.
     */
    public void startActivity() {
        Intent intent = new Intent(this, DictionaryDetailsActivity.class);
        intent.putExtra("word_position", position_click);
        intent.putExtra("eng_word", eng_word_click);
        intent.putExtra("arabic_meaning", spanish_meaning_click);
        startActivity(intent);


    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void permissionMethod() {

        // Runtime permission checks start at API 23; below it the permission is granted at
        // install, and the check also makes the API-23 calls made through PermissionApiHelper
        // safe.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // When a rationale is due the toast only explains the need; the permission request
                // below is made whether or not the toast appears.
                if (PermissionApiHelper.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                    Toast.makeText(DictionaryActivity.this, "App required access to audio", Toast.LENGTH_SHORT).show();
                }

                PermissionApiHelper.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO_PERMISSION_RESULT);

            }
        }
    }

    /**
     * onInitialized calls speakData again with the same locale and text, so the sentence is spoken
     * once the helper is ready; a null sentence only initializes it, and an initialization error
     * does nothing.
     */
    private void initializeTts(Locale locale, final String SpeakingSentence) {
        try {
            TextToSpeechHelper.getInstance().initializeTts(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitialized() {
                    if (SpeakingSentence != null) {
                        speakData(locale, SpeakingSentence);
                    }


                }

                @Override
                public void onInitializationError() {

                }
            });

        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Any speech already playing is stopped first, so new text replaces it instead of overlapping
     * it.
     */
    private void speakData(Locale locale, String str) {
        TextToSpeechHelper.getInstance().stopSpeech();
        // When the helper is not yet initialized, the text is passed on to initializeTts, whose
        // callback speaks it later; otherwise the locale is set and the text is spoken right away.
        if (!TextToSpeechHelper.getInstance().isTtsInitialized()) {
            try {
                initializeTts(locale, str);
            } catch (Exception e) {
                Log.i("error : ", e.toString());
            }
        } else {
            TextToSpeechHelper.getInstance().setLocale(locale, true, false);
            TextToSpeechHelper.getInstance().speakData(str);
        }
    }
}
