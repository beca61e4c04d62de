// Stand-in for IronSource/LevelPlay's com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd (ad SDK, not rebuilt): only the members the code
// calls; they do nothing, since the SDK never creates this object here.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    public static void d(LevelPlayNativeAd ad, AdInfo info) {
    }

    public static void f(LevelPlayNativeAd ad, AdInfo info) {
    }

    public static void e(LevelPlayNativeAd ad, IronSourceError error) {
    }
}
