/*
 * Stand-in for Facebook Audience Network's InterstitialAd (com.facebook.ads), an ad service that
 * no registry here serves. Every load fills at once. Showing has nothing to draw: the listener
 * hears the ad displayed, and dismissed on the main looper's next turn, as if the user closed it
 * at once.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    /** Any placement is served alike. */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        // onAdLoaded runs inside loadAd, before it returns; the library reports the load later.
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            // onLoggingImpression and onAdClicked are never called here, unlike the library.
            listener.onInterstitialDisplayed(this);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            });
        }
        return true;
    }
}
