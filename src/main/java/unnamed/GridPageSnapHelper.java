/*
 * Works as a RecyclerView SnapHelper for a PageGridLayoutManager that scrolls horizontally by
 * whole pages of rows × columns items. findTargetSnapPosition picks a page from the fling
 * direction and returns that page's first item. calculateDistanceToFinalSnap gives the horizontal
 * distance to the nearest page edge. Other layout managers get no snap.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.android.customization.model.color.PageGridLayoutManager;

/** Makes a paged icon grid stop on whole pages after a fling or a drag. */
public final class GridPageSnapHelper extends SnapHelper {
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager instanceof PageGridLayoutManager) {
            PageGridLayoutManager grid = (PageGridLayoutManager) layoutManager;
            // A page width of 0 is treated as 1, so the division below cannot fail.
            int page = Math.max(1, grid.pageWidth());
            // Rounds to the nearest page. With a page of 1080 and offsetX 1500, round(1.39) = 1
            // gives -420 to scroll back; offsetX 1700 rounds to 2 and gives +460. out[1] stays 0,
            // so vertical offset is never snapped.
            out[0] = Math.round((float) grid.offsetX / page) * page - grid.offsetX;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // The first attached child serves as the snap anchor; with no children there is nothing to
        // snap.
        return layoutManager.getChildCount() > 0 ? layoutManager.getChildAt(0) : null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PageGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PageGridLayoutManager grid = (PageGridLayoutManager) layoutManager;
        int perPage = grid.rows * grid.columns;
        int page = Math.max(1, grid.pageWidth());
        // Integer division gives the page whose left edge has been passed.
        int current = grid.offsetX / page;
        // A rightward fling goes to the next page; zero or negative velocity settles on the
        // current page.
        int target = velocityX > 0 ? current + 1 : current;
        // The last page index, so 25 items at 12 per page gives (25 - 1) / 12 = 2.
        int last = Math.max(0, (grid.getItemCount() - 1) / perPage);
        // The page is clamped to 0..last and turned into its first adapter position, so page 2
        // gives 24.
        return Math.max(0, Math.min(last, target)) * perPage;
    }
}
