// Stand-in for an internal class of the IronSource/LevelPlay ad SDK (obfuscated name kept as the
// code calls it). The SDK is not rebuilt and never creates this object, so the code's branches that
// reach it do not run; the members do nothing.
package com.ironsource;

import android.view.View;
import android.widget.FrameLayout;

public class x5 {
    public static void M(x5 owner) {
    }

    public static void J(x5 owner) {
    }

    public static void I(x5 owner, View view, FrameLayout.LayoutParams params) {
    }
}
