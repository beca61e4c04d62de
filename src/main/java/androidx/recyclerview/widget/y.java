package androidx.recyclerview.widget;

import android.view.View;

/** The name the code uses for RecyclerView.LayoutManager's position lookup. */
public final class y {
    private y() {
    }

    /** The adapter position, in the laid-out state, of a child of a RecyclerView. */
    public static int getPosition(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
    }
}
