/*
 * Receives a tapped row's view, its position and the entry id as text.
 */
package com.mivivan.spanishinenglish.englishspanishspeaking;

import android.view.View;

public interface ItemClick {
    void onClicka(View view, int position, String id);
}
