package com.mi.launcher.folder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Spacing of the folder background grid (two columns): a gap around each cell, half of it on the
 * inner sides so the columns meet with one full gap, and a bottom margin under the last row.
 */
public final class FolderExpandRequestUtl$showFolderBackgroundSelectDialog$1$1 extends RecyclerView.ItemDecoration {
    private final ArrayList list;

    public FolderExpandRequestUtl$showFolderBackgroundSelectDialog$1$1(ArrayList list) {
        this.list = list;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = (int) (8 * view.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean left = position % 2 == 0;
        outRect.left = left ? gap : gap / 2;
        outRect.right = left ? gap / 2 : gap;
        outRect.top = position < 2 ? gap : gap / 2;
        int rows = (list.size() + 1) / 2;
        outRect.bottom = position / 2 == rows - 1 ? gap : gap / 2;
    }
}
