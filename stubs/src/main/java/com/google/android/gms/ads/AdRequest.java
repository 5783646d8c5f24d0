/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): AdRequest, a plain
 * request for an ad (the stand-in has no ad server, so every load fails).
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
