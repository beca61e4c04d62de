package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The items of a menu (MenuItemModel) and the context it shows in. */
public class MenuModel {
    public final Context context;
    public final ArrayList items = new ArrayList();
    public boolean closed;

    public MenuModel(Context context) {
        this.context = context;
    }

    /** Closes the whole menu; allMenus also closes parent menus. */
    public void close(boolean allMenus) {
        closed = true;
    }
}
