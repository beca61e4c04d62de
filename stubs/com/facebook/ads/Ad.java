// Stand-in for Facebook Audience Network's com.facebook.ads.Ad (ad SDK, not rebuilt).
package com.facebook.ads;

public interface Ad {
}
