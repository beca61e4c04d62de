/*
 * Keeps a row of indicator dots in step with a snapping RecyclerView. Only when scrolling stops
 * does it ask the SnapHelper which child the list snapped to, then marks the dot at that adapter
 * position as selected and every other dot as unselected.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.mi.launcher.cool.R;

/** When the feature list settles, the dot of the card it snapped to is the selected one. */
public final class IndicatorScrollListener extends RecyclerView.OnScrollListener {
    public final SnapHelper snapHelper;
    public final LinearLayoutManager layoutManager;
    public final Activity activity;

    public IndicatorScrollListener(SnapHelper snapHelper, LinearLayoutManager layoutManager, Activity activity) {
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling states are skipped, so the dots change once per settle, not on
        // every frame.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // With no snapped child, for example an empty list, the dots keep their state.
        View snapped = snapHelper.findSnapView(layoutManager);
        if (snapped == null) {
            return;
        }
        int position = layoutManager.getPosition(snapped);
        LinearLayout dots = activity.findViewById(R.id.indicator_container);
        if (dots == null) {
            return;
        }
        // Dot i stands for adapter position i: with position 2 and five dots, dot 2 gets the
        // selected drawable and dots 0, 1, 3 and 4 the unselected one; a position past the last
        // dot leaves every dot unselected.
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundResource(i == position ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
        }
    }
}
