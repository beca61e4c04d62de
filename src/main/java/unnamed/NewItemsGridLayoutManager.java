package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The grid of the Recommend page's free styles; it scrolls with the page, not by itself. */
public final class NewItemsGridLayoutManager extends GridLayoutManager {
    public NewItemsGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
