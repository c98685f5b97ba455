/*
 * Stand-in for AdMob's ad request (play-services-ads), which no registry here serves. It carries
 * nothing, as no ad is ever fetched.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
