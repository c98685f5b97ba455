/*
 * Holds one shared interstitial across calls. showFullScreenAd replaces it with a fresh load, and
 * viewNowFullScreenAd shows it only once that load has finished, so the prepare call must come
 * first.
 */
package com.melvalia.videos.jakas.admanage;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's AdMob calls: a banner per screen and one full-screen ad, prepared ahead and shown only
 * once it has loaded.
 */
public class AppUtils {

    /**
     * Null until showFullScreenAd runs. Each later call drops the previous instance for a new one.
     */
    private static InterstitialAd interstitialAd;

    public static void showBannerAd(AdView adView, Context context) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void showFullScreenAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void viewNowFullScreenAd(Context context) {
        // Covers both the case where nothing was prepared and the case where a request is still
        // pending; either way nothing happens.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
