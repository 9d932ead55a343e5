/*
 * Stand-in for AdMob's InterstitialAd (com.google.android.gms.ads), an ad service that no registry
 * here serves. Every load fills at once. Showing has nothing to draw: the listener hears the ad
 * opened, and closed on the main looper's next turn, as if the user closed it at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Any ad unit is served alike. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // The request is ignored, and onAdLoaded runs before loadAd returns; AdMob reports the
        // load later.
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        adListener.onAdOpened();
        handler.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdClosed();
            }
        });
    }
}
