// Stand-in for IronSource/LevelPlay's com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder (ad SDK, not rebuilt): only the members the code
// calls; they do nothing, since the SDK never creates this object here.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
