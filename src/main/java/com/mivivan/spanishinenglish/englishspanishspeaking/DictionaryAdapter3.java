/*
 * Binds word rows with Spanish always first, since isEnglish is fixed at 1, and forwards a row tap
 * to an ItemClick1's onClickb with the entry's id as text.
 */
package com.mivivan.spanishinenglish.englishspanishspeaking;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * The Spanish word list, Spanish first.
 */
public class DictionaryAdapter3 extends WordListAdapter<ItemClick1> {

    public DictionaryAdapter3(Context context, ArrayList<NameModel> entries) {
        super(context, entries, 1);
    }

    @Override
    void onRowClick(ItemClick1 clickListener, View view, int position, String id) {
        clickListener.onClickb(view, position, id);
    }
}
