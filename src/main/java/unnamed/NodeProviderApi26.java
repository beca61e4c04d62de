package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

/** From API 26 also lets the host add extra data (text positions...) to a node. */
public class NodeProviderApi26 extends NodeProviderApi19 {
    public NodeProviderApi26(ComponentHolder host) {
        super(host);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        host.notifyResult(virtualViewId, new NodeInfo(info), extraDataKey, arguments);
    }
}
