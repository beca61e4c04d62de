// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSize (screen-density adaptation
// library, not on Maven Central): the stand-in never adapts, so cancelling does nothing.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    private AutoSize() {
    }

    public static void cancelAdapt(Activity activity) {
    }
}
