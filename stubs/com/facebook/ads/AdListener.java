// Stand-in for Facebook Audience Network's com.facebook.ads.AdListener (ad SDK, not rebuilt).
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);
}
