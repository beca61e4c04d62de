/*
 * Snaps a paged grid list by passing SnapHelper's three questions (the distance to a view, the
 * view to snap to, and the position a fling ends on) to PageGridLayoutManager; any other layout
 * manager gets zero distance, no view and no position.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.teldarel.edit.lib.pagegrid.PageGridLayoutManager;

/** Stops the scroll of a {@link PageGridLayoutManager} list on a whole page; a fling turns one page. */
public class RecyclerSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (layoutManager instanceof PageGridLayoutManager) {
            // The view is turned into its adapter position first, because the manager is asked for
            // an offset by position.
            return ((PageGridLayoutManager) layoutManager).getSnapOffset(layoutManager.getPosition(targetView));
        }
        return new int[]{0, 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof PageGridLayoutManager) {
            return ((PageGridLayoutManager) layoutManager).findSnapView();
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (layoutManager instanceof PageGridLayoutManager) {
            return ((PageGridLayoutManager) layoutManager).findTargetSnapPosition(velocityX, velocityY);
        }
        // NO_POSITION makes SnapHelper leave the fling to RecyclerView's normal handling.
        return RecyclerView.NO_POSITION;
    }
}
