/*
 * A TextView that keeps the menu bar item it shows, stored by setItemData and returned unchanged
 * by getItemData.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/** The view of one menu bar item. */
public class MenuItemView extends TextView {
    /**
     * Null until setItemData is first called.
     */
    private MenuItemEntry itemData;

    public MenuItemView(Context context) {
        super(context);
    }

    public void setItemData(MenuItemEntry itemData) {
        this.itemData = itemData;
    }

    public MenuItemEntry getItemData() {
        return itemData;
    }
}
