// Stand-in for IronSource/LevelPlay's com.unity3d.mediation.LevelPlayInitListener (ad SDK, not rebuilt): only the members the code
// calls; they do nothing, since the SDK never creates this object here.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
}
