/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): LoadAdError, why an ad
 * did not load (with the stand-in: always, as there is no ad server).
 */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String text;

    public LoadAdError(int code, String message, String domain) {
        text = domain + " " + code + ": " + message;
    }

    @Override
    public String toString() {
        return text;
    }
}
