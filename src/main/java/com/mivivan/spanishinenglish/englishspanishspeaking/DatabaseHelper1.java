/*
 * Keeps a local SQLite log of translations: the helper creates the chat table when the file is
 * first opened, and each call to insertChatData appends one row.
 */
package com.mivivan.spanishinenglish.englishspanishspeaking;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The chat history: each translation with its source phrase, their flag drawables and language.
 */
public class DatabaseHelper1 extends SQLiteOpenHelper {

    public DatabaseHelper1(Context context) {
        super(context, "chat_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id grows by itself, the two flags are kept as integers and lang as free text.
        db.execSQL("CREATE TABLE chat (id INTEGER PRIMARY KEY AUTOINCREMENT, input TEXT, translation TEXT,"
                + " input_flag INTEGER, translated_flag INTEGER, lang TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean insertChatData(String input, String translation, int inputFlag, int translatedFlag, String lang) {
        ContentValues values = new ContentValues();
        values.put("input", input);
        values.put("translation", translation);
        values.put("input_flag", inputFlag);
        values.put("translated_flag", translatedFlag);
        values.put("lang", lang);
        // insert returns -1 on failure, which becomes false; any row id means the row was written.
        return getWritableDatabase().insert("chat", null, values) != -1;
    }
}
