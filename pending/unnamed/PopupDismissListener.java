/*
 * When its VideoPopup is dismissed, detaches the given global-layout listener from the popup's
 * anchor view, so the listener stops firing after the popup is gone.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final VideoPopup popup;
    public final GlobalLayoutListener layoutListener;

    public PopupDismissListener(VideoPopup popup, GlobalLayoutListener listener) {
        this.popup = popup;
        this.layoutListener = listener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.popup.anchorView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            // removeGlobalOnLayoutListener is the older, deprecated Android name for
            // removeOnGlobalLayoutListener.
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
