// Stand-in for an internal class of the IronSource/LevelPlay ad SDK (obfuscated name kept as the
// code calls it). The SDK is not rebuilt and never creates this object, so the code's branches that
// reach it do not run; the members do nothing.
package com.ironsource;

public class wv$b {
    public static void b(wv$b owner) {
    }
}
