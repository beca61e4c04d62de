/*
 * Sets per-cell spacing for a two-column grid of 120 dp cells, the same cell width the adapter
 * uses. The gap comes from ComposeGroups.spacing using the RecyclerView's measured width. Cells in
 * the right column are shifted so that the two columns spread across that width. The first row and
 * the last item get a full gap on the outside edge, and the rest get half gaps that add up between
 * rows.
 */
package com.mi.launcher.folder;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.ComposeGroups;

public final class FolderExpandBgItemDecoration extends RecyclerView.ItemDecoration {
    final ArrayList<FolderExpandBgBean> list;

    public FolderExpandBgItemDecoration(ArrayList<FolderExpandBgBean> list) {
        this.list = list;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        Resources resources = Resources.getSystem();
        int width = (int) (120f * resources.getDisplayMetrics().density);
        // Despite its name, this is the RecyclerView's horizontal measured width.
        int verticalSpace = parent.getMeasuredWidth();
        int postion = parent.getChildAdapterPosition(view);

        // spacing for a two-column grid
        int ho = ComposeGroups.spacing(width, 2, verticalSpace, 3);
        // Odd positions (the right column) move left by i. For example, a width of 1000, a cell of
        // 240 and a gap of 100 give i = 160. The left column then gets a left offset of 100 and
        // the right column -60.
        int i = verticalSpace / 2 - width - ho;
        outRect.left = ho - (i * (postion % 2));
        // The first two positions form the top row and get the full gap above them. Later rows get
        // half a gap, which adds to the half gap below the row above.
        if (postion < 2) {
            outRect.top = ho;
        } else {
            outRect.top = ho / 2;
        }

        // Only the last position passes this test. For six items, only position 5 gets the full
        // bottom gap, and position 4 gets half.
        if (postion > list.size() - 2) {
            outRect.bottom = ho;
        } else {
            outRect.bottom = ho / 2;
        }

    }
}
