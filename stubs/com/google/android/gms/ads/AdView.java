/*
 * Stand-in for AdMob's banner view (play-services-ads), which no registry here serves. An ad
 * service is not rebuilt: no ad ever fills, so the view stays empty and nothing reaches a network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
