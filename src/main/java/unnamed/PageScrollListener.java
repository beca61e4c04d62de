/*
 * Turns a RecyclerView's scroll events into page events. Every state change is forwarded, and once
 * scrolling stops, the first fully visible item is reported as the selected page.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** When a paging list settles, tells the indicator which page is now shown. */
public final class PageScrollListener extends RecyclerView.OnScrollListener {
    public final Activity activity;
    public final PageSelectionListener indicator;

    public PageScrollListener(Activity activity, PageSelectionListener indicator) {
        this.activity = activity;
        this.indicator = indicator;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        indicator.onPageScrollStateChanged(newState);
        // Only an idle list has a settled page; while it is dragging or settling, the visible item
        // can still change.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Any other layout manager gives no page position, so no page is selected.
        if (manager instanceof LinearLayoutManager) {
            int position = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
            // NO_POSITION comes back when no item is fully visible, for example in an empty list,
            // and is skipped.
            if (position != RecyclerView.NO_POSITION) {
                indicator.onPageSelected(position);
            }
        }
    }
}
