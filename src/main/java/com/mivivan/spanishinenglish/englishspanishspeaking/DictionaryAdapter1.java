/*
 * Binds word rows with English always first, since isEnglish is fixed at 0, and forwards a row tap
 * to an ItemClick's onClicka with the entry's id as text.
 */
package com.mivivan.spanishinenglish.englishspanishspeaking;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * The English word list, English first.
 */
public class DictionaryAdapter1 extends WordListAdapter<ItemClick> {

    public DictionaryAdapter1(Context context, ArrayList<NameModel> entries) {
        super(context, entries, 0);
    }

    @Override
    void onRowClick(ItemClick clickListener, View view, int position, String id) {
        clickListener.onClicka(view, position, id);
    }
}
