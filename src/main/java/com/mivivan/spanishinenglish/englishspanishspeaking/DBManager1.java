/*
 * Copies the bundled dictionary database out of the assets, then answers prefix searches on its
 * English or Spanish column through one lazily opened read-only connection. createDataBase must
 * have run before the first search, because search opens the file at the databases path without
 * creating it. close releases the connection, and a later search opens it again.
 */
package com.mivivan.spanishinenglish.englishspanishspeaking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The English–Spanish dictionary, shipped as assets/dictionary.db and copied into the app's
 * databases folder on first start.
 */
public class DBManager1 {

    private static final String DB_NAME = "dictionary.db";
    private static DBManager1 instance;

    private final Context context;
    private SQLiteDatabase database;

    public DBManager1(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DBManager1 getInstance(Context context) {
        // A new instance replaces the cached one when called under a different application
        // context, so the cache is kept per application.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DBManager1(context);
        }
        return instance;
    }

    /**
     * Copies the shipped database into place unless it is there already.
     */
    public void createDataBase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            return;
        }
        // The databases folder may not exist before any database has been opened, and the output
        // stream would fail without it.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    /**
     * The entries whose English word starts with the text.
     */
    public ArrayList<NameModel> getEnglish(String text) {
        return search("word", text);
    }

    /**
     * The entries whose Spanish meaning starts with the text.
     */
    public ArrayList<NameModel> getSpanish(String text) {
        return search("meaning", text);
    }

    private synchronized ArrayList<NameModel> search(String column, String text) {
        if (database == null) {
            // NO_LOCALIZED_COLLATORS lets the shipped file open without the locale metadata table
            // Android otherwise expects.
            database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                    SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        }
        ArrayList<NameModel> entries = new ArrayList<>();
        // Only the two fixed column names reach the SQL text; the search text is bound with "%"
        // appended, so "an" becomes "an%" and matches angel and animal, while an empty text
        // becomes "%" and returns every entry, sorted by the searched column.
        try (Cursor cursor = database.rawQuery("SELECT _id, word, meaning FROM dictionary WHERE "
                + column + " LIKE ? ORDER BY " + column, new String[]{text + "%"})) {
            while (cursor.moveToNext()) {
                entries.add(new NameModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return entries;
    }

    public synchronized void close() {
        if (database != null) {
            database.close();
            // Clearing the field makes the next search reopen the file.
            database = null;
        }
    }
}
