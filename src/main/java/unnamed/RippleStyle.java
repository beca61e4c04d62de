/*
 * Three ripple styles. At enum initialization, each constant's int code is logged at error level
 * under the tag RippleView.
 */
package unnamed;

import android.util.Log;

public enum RippleStyle {
    SIMPLE(0),
    DOUBLE(1),
    RECTANGLE(2);

    RippleStyle(int type) {
        Log.e("RippleView", "" + type);
    }
}
