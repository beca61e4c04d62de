/*
 * Accessibility delegate that keeps the default node info and, on API 33 and later, also sets a
 * fixed unique id on the node.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityUniqueIdDelegate extends View.AccessibilityDelegate {
    public final String uniqueId;

    public AccessibilityUniqueIdDelegate(String id) {
        this.uniqueId = id;
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(v, info);
        // setUniqueId exists only from API 33, so older releases skip it and get plain default
        // info.
        if (Build.VERSION.SDK_INT >= 33) {
            info.setUniqueId(this.uniqueId);
        }
    }
}
