/*
 * Stand-in for AdMob's AdListener (com.google.android.gms.ads), which no registry here serves.
 */
package com.google.android.gms.ads;

/**
 * Only three callbacks, unlike AdMob's.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
