/*
 * Stand-in for AdMob's AdRequest (com.google.android.gms.ads), which no registry here serves.
 * A request carries nothing: the stand-in InterstitialAd fills every load.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    /**
     * Offers only build(), unlike AdMob's Builder.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
