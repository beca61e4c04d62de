// Stand-in for IronSource/LevelPlay's com.ironsource.mediationsdk.IronSource (ad SDK, not
// rebuilt): the activity lifecycle calls do nothing.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {
    private IronSource() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
