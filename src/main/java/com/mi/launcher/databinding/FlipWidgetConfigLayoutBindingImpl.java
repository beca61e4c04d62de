/*
 * Concrete binding for the flip-widget configuration screen. mapBindings fills a sixteen-slot
 * array from the root and the fifteen ids in sViewsWithIds; six of those entries become the
 * parent's public fields and the rest are only cast into locals. After clearing the root tag and
 * storing itself on the root, the constructor sets the dirty flag and requests a rebind.
 * executeBindings later clears that flag, because no variables are bound.
 */
package com.mi.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;
import com.mi.launcher.views.RecyclerViewFastScroller;
import com.mi.launcher.widget.WidgetsContainerView;
import com.mi.launcher.widget.WidgetsRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class FlipWidgetConfigLayoutBindingImpl extends FlipWidgetConfigLayoutBinding  {

    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public FlipWidgetConfigLayoutBindingImpl(View view) {
        // Size 16 covers index 0 for the root RelativeLayout plus the slot numbers 1 to 15
        // assigned in the static block.
        this(view, ViewDataBinding.mapBindings(view, 16, null, sViewsWithIds));
    }

    // bindings holds the views mapped through sViewsWithIds, index 0 is the root
    private FlipWidgetConfigLayoutBindingImpl(View view, Object[] bindings) {
        // Array slots do not follow the parameter order: addWidget comes from slot 3 (add_widget)
        // while widgetRv comes from slot 5 (widget_rv), so any change to sViewsWithIds must keep
        // these indexes in step.
        super(null, view,
                    (TextView) bindings[3]
            , (WidgetsContainerView) bindings[8]
            , (View) bindings[9]
            , (ProgressBar) bindings[6]
            , (FrameLayout) bindings[7]
            , (SwipeMenuRecyclerView) bindings[5]
            );
        TextView clickToAddMsg = (TextView) bindings[11];
        TextView emptyWidgetTv = (TextView) bindings[4];
        RecyclerViewFastScroller fastScroller = (RecyclerViewFastScroller) bindings[15];
        TextView fastScrollerPopup = (TextView) bindings[13];
        ProgressBar loader = (ProgressBar) bindings[14];
        FrameLayout mainContent = (FrameLayout) bindings[10];
        TextView title = (TextView) bindings[2];
        RelativeLayout topContainer = (RelativeLayout) bindings[1];
        WidgetsRecyclerView widgetsListView = (WidgetsRecyclerView) bindings[12];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static{
        // Each id's value is its index in the bindings array; an id absent from the inflated
        // layout leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.add_widget, 3);
        sViewsWithIds.put(R.id.empty_widget_tv, 4);
        sViewsWithIds.put(R.id.widget_rv, 5);
        sViewsWithIds.put(R.id.widget_cfg_progress, 6);
        sViewsWithIds.put(R.id.widget_edit_panel_container, 7);
        sViewsWithIds.put(R.id.flip_widget_container, 8);
        sViewsWithIds.put(R.id.reveal_view, 9);
        sViewsWithIds.put(R.id.main_content, 10);
        sViewsWithIds.put(R.id.click_to_add_msg, 11);
        sViewsWithIds.put(R.id.widgets_list_view, 12);
        sViewsWithIds.put(R.id.fast_scroller_popup, 13);
        sViewsWithIds.put(R.id.loader, 14);
        sViewsWithIds.put(R.id.fast_scroller, 15);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
