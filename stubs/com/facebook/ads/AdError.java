/*
 * Stand-in for Facebook Audience Network's AdError (com.facebook.ads), which no registry here
 * serves. The stand-in InterstitialAd never fails, so none is made.
 */
package com.facebook.ads;

/**
 * Carries no error code or message.
 */
public class AdError {
}
