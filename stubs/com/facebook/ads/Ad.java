/*
 * Stand-in for Facebook Audience Network's Ad (com.facebook.ads), which no registry here serves.
 */
package com.facebook.ads;

/**
 * Declares no methods, unlike the library's Ad.
 */
public interface Ad {
}
