/*
 * Supplies popup-forwarding behaviour for two kinds of view, chosen by the constructor that ran:
 * type 0 wraps an ActionMenuItemView and type 1 an OverflowButton. The PopupForwarder superclass
 * gets the anchor view, while the view field holds the view whose state each override reads; for
 * type 1 these can be two different buttons. getPopup, performItemClick and tryShowPopup each
 * switch on type, with the default branch handling type 1 in the first two and type 0 in the last.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class MenuItemAccessibilityDelegate extends PopupForwarder {
    public final int type;
    public final View view;

    public MenuItemAccessibilityDelegate(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.type = 0;
        this.view = actionMenuItemView;
    }

    public MenuItemAccessibilityDelegate(OverflowButton overflowButton, OverflowButton anchorButton) {
        super(anchorButton);
        this.type = 1;
        this.view = overflowButton;
    }

    @Override
    public final ShowablePopup getPopup() {
        PopupHelper popupHelper;
        int i = this.type;
        View view = this.view;
        ItemMenuPopup popup = null;
        switch (i) {
            case 0:
                PopupCallback popupCallback = ((ActionMenuItemView) view).m;
                // Either link in the chain can be null, from the callback to the presenter's
                // helper; in that case null is returned instead of a popup.
                if (popupCallback != null && (popupHelper = ((ActionPopupCallback) popupCallback).presenter.u) != null) {
                    popup = popupHelper.getPopup();
                }
                return popup;
            default:
                androidx.appcompat.widget.b presenter = ((OverflowButton) view).presenter;
                PopupHelper overflowHelper = presenter.t;
                if (overflowHelper != null) {
                    popup = overflowHelper.getPopup();
                }
                return popup;
        }
    }

    @Override
    public final boolean performItemClick() {
        int i = this.type;
        View view = this.view;
        switch (i) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) view;
                MenuItemInvoker invoker = actionMenuItemView.k;
                // True only when the item was invoked and its popup is now showing; a missing
                // invoker or a refused invocation returns false without looking for a popup.
                if (invoker == null || !invoker.invokeItem(actionMenuItemView.h)) {
                    return false;
                }
                ShowablePopup popup = getPopup();
                return popup != null && popup.isShowing();
            default:
                ((OverflowButton) view).presenter.n();
                return true;
        }
    }

    @Override
    public boolean tryShowPopup() {
        int i = this.type;
        View view = this.view;
        switch (i) {
            case 1:
                androidx.appcompat.widget.b presenter = ((OverflowButton) view).presenter;
                // When presenter.v is already set, nothing is shown and false is returned;
                // otherwise j() runs and the request counts as handled.
                if (presenter.v != null) {
                    return false;
                }
                presenter.j();
                return true;
            default:
                return super.tryShowPopup();
        }
    }
}
