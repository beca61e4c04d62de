// Stand-in for IronSource/LevelPlay's com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData (ad SDK, not rebuilt): only the members the code
// calls; they do nothing, since the SDK never creates this object here.
package com.ironsource.mediationsdk.ads.nativead;

public abstract class AdapterNativeAdData {
}
