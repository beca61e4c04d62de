package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Wraps the accessibility node of one virtual view. */
public class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
