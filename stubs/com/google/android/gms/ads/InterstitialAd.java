/*
 * Stand-in for AdMob's full-screen ad (play-services-ads), which no registry here serves. No ad
 * ever fills: it never counts as loaded, and show() has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false here, unlike AdMob, where it turns true once an ad arrives.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
