package com.mi.launcher.folder;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The folder background picker lays its choices out as two columns of 120 dp with even gaps:
 * the gap left of, between and right of the columns is the same, rows are a full gap apart and
 * the list has a full gap above its first row and below its last item.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderExpandBgItemDecorationTest {

    @Test
    public void twoColumnsWithEvenGaps() {
        Context context = RuntimeEnvironment.getApplication();
        int item = (int) (120f * Resources.getSystem().getDisplayMetrics().density);
        int gap = 40;
        int parentWidth = 2 * item + 3 * gap;

        ArrayList<FolderExpandBgBean> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(new FolderExpandBgBean());
        }
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.addItemDecoration(new FolderExpandBgItemDecoration(list));
        rv.setAdapter(new Items(list.size(), item));
        rv.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20 * item, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, parentWidth, 20 * item);

        assertEquals(5, rv.getChildCount());
        // columns: gap | item | gap | item | gap
        assertEquals(gap, rv.getChildAt(0).getLeft());
        assertEquals(item + 2 * gap, rv.getChildAt(1).getLeft());
        assertEquals(gap, parentWidth - rv.getChildAt(1).getRight());
        assertEquals(gap, rv.getChildAt(2).getLeft());
        // rows: a full gap above the first row and between rows
        assertEquals(gap, rv.getChildAt(0).getTop());
        assertEquals(gap, rv.getChildAt(1).getTop());
        assertEquals(gap, rv.getChildAt(2).getTop() - rv.getChildAt(0).getBottom());
        // a full gap below the last item only
        Rect insets = new Rect();
        rv.getLayoutManager().calculateItemDecorationsForChild(rv.getChildAt(4), insets);
        assertEquals(gap, insets.bottom);
        rv.getLayoutManager().calculateItemDecorationsForChild(rv.getChildAt(3), insets);
        assertEquals(gap / 2, insets.bottom);
    }

    private static final class Items extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;
        private final int size;

        Items(int count, int size) {
            this.count = count;
            this.size = size;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = new View(parent.getContext());
            v.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
