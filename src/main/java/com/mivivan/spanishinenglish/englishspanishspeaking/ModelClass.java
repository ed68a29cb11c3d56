package com.mivivan.spanishinenglish.englishspanishspeaking;

/**
 * A chat history entry: only the element type of DictionaryActivity.chat_arrayList, which nothing
 * fills yet.
 */
public class ModelClass {
}
