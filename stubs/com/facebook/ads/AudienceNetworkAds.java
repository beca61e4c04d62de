// Stand-in for Facebook Audience Network's com.facebook.ads.AudienceNetworkAds (ad SDK, not
// rebuilt): initialising it does nothing and no ad is ever served.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
