/*
 * Receives a tapped row's view, its position and the entry id as text.
 */
package com.mivivan.spanishinenglish.englishspanishspeaking;

import android.view.View;

public interface ItemClick1 {
    void onClickb(View view, int position, String id);
}
