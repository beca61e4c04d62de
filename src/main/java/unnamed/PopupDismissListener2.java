/*
 * Forwards a popup window's dismissal to the owning controller's onDismissed callback, doing no
 * other work here.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {

    public final PopupController host;

    public PopupDismissListener2(PopupController host) {
        this.host = host;
    }

    @Override
    public final void onDismiss() {
        host.onDismissed();
    }
}
