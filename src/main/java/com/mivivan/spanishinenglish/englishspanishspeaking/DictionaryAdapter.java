/*
 * Binds search results with the searched side first, chosen by isEnglish (0 for English), and
 * forwards a row tap to an ItemClickListner's onClick with the entry's id as text.
 */
package com.mivivan.spanishinenglish.englishspanishspeaking;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * Search results, shown with the searched side first.
 */
public class DictionaryAdapter extends WordListAdapter<ItemClickListner> {

    public DictionaryAdapter(Context context, ArrayList<NameModel> entries, int isEnglish) {
        super(context, entries, isEnglish);
    }

    @Override
    void onRowClick(ItemClickListner clickListener, View view, int position, String id) {
        clickListener.onClick(view, position, id);
    }
}
