/*
 * Declares the contract for an object that presents a MenuModel. It covers setup through
 * initForMenu and setCallback, item expand and collapse, submenu and close events, view refreshes,
 * and saving and restoring state as a Parcelable.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface MenuPresenter {
    boolean collapseItem(MenuEntry item);

    boolean expandItem(MenuEntry item);

    boolean flagActionItems();

    int getId();

    void initForMenu(Context context, MenuModel menu);

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    void onRestoreInstanceState(Parcelable parcelable);

    Parcelable onSaveInstanceState();

    boolean onSubMenuSelected(SubMenuModel subMenu);

    void setCallback(MenuCallback callback);

    void updateMenuView(boolean cleared);
}
