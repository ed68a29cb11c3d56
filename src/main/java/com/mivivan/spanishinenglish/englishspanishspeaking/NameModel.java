/*
 * Holds one immutable dictionary row as DBManager1 reads it: its id, English word and Spanish
 * meaning.
 */
package com.mivivan.spanishinenglish.englishspanishspeaking;

/**
 * One dictionary entry: an English word and its Spanish meaning.
 */
public class NameModel {

    /**
     * The table's _id; the adapters pass it on as text when a row is tapped.
     */
    private final int id_;
    private final String words;
    private final String meaning;

    public NameModel(int id_, String words, String meaning) {
        this.id_ = id_;
        this.words = words;
        this.meaning = meaning;
    }

    public int getId_() {
        return id_;
    }

    public String getWords() {
        return words;
    }

    public String getMeaning() {
        return meaning;
    }
}
