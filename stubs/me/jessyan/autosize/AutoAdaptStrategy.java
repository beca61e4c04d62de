// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoAdaptStrategy (screen-density
// adaptation library, not on Maven Central).
package me.jessyan.autosize;

import android.app.Activity;

public interface AutoAdaptStrategy {
    void applyAdapt(Object target, Activity activity);
}
