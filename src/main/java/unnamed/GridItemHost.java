package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Host for a grid of items; getEntry and getItem take an index into the current items.
 */
public interface GridItemHost {
    int getSize();
    void setPosition(int position);
    int getPosition();
    CellPosition getEntry(int index);
    void setItems(ArrayList items);
    void setLoading(boolean value);
    void refresh();
    int getColumnCount();
    View getItem(int index);
    void loadThumbnail(ImageView target);
    /** Gets the template ready before its apps and settings are given. */
    void prepare();
    void setAppsCount(int count);
    /** The chosen apps (FreeStyleAppInfo), each with its slot index. */
    void setApps(ArrayList apps);
    void setShowAppTitle(boolean show);
}
