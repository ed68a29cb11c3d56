/*
 * Shows one entry from the extras of its starting intent: "eng_word" fills the English line and
 * "arabic_meaning" the Spanish one, and a missing extra leaves its line empty.
 */
package com.mivivan.spanishinenglish.englishspanishspeaking;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the English word and the Spanish meaning that DictionaryActivity.startActivity() sends.
 */
public class DictionaryDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the two text views can be found in it.
        setContentView(R.layout.activity_dictionary_details);
        ((TextView) findViewById(R.id.eng_word)).setText(getIntent().getStringExtra("eng_word"));
        ((TextView) findViewById(R.id.spanish_meaning)).setText(getIntent().getStringExtra("arabic_meaning"));
    }
}
