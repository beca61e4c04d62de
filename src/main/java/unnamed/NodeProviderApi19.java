package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/** Serves the virtual views of a host (a ComponentHolder of type 5) to accessibility services. */
public class NodeProviderApi19 extends AccessibilityNodeProvider {
    public final ComponentHolder host;

    public NodeProviderApi19(ComponentHolder host) {
        this.host = host;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo node = host.getHelper(virtualViewId);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return host.handleTransact(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfo node = host.getResultCode(focus);
        return node == null ? null : node.info;
    }
}
