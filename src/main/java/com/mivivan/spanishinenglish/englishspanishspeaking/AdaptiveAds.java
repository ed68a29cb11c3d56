/*
 * Makes a banner sized to the full screen width, puts it alone into the given frame and starts
 * loading an ad into it.
 */
package com.mivivan.spanishinenglish.englishspanishspeaking;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * A banner ad as wide as the screen.
 */
public class AdaptiveAds {

    private final Context context;

    public AdaptiveAds(Context context) {
        this.context = context;
    }

    public void showAdaptiveAds(FrameLayout adFrame) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        AdView adView = new AdView(context);
        // The width goes in as dp: 1080 pixels at density 2.75 is 392.7, which the int cast
        // truncates to 392.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context,
                (int) (metrics.widthPixels / metrics.density)));
        // Emptying the frame first lets a repeated call replace the banner instead of stacking a
        // second one.
        adFrame.removeAllViews();
        adFrame.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
