// Stand-in for IronSource/LevelPlay's com.unity3d.ironsourceads.banner.BannerAdLoader (ad SDK, not rebuilt): only the members the code
// calls; they do nothing, since the SDK never creates this object here.
package com.unity3d.ironsourceads.banner;

import com.ironsource.dn;

public class BannerAdLoader {
    public static void b(dn owner) {
    }
}
