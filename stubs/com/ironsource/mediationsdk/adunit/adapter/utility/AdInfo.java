// Stand-in for IronSource/LevelPlay's com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo (ad SDK, not rebuilt): only the members the code
// calls; they do nothing, since the SDK never creates this object here.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
