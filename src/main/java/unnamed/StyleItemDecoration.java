package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of the quote widget's style grid (two columns, one item per style key): half a gap on each
 * inner side of a column, a gap below every row but the last.
 */
public final class StyleItemDecoration extends RecyclerView.ItemDecoration {
    private static final int COLUMNS = 2;
    private final String[] types;

    public StyleItemDecoration(String[] types) {
        this.types = types;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int gap = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
        int column = position % COLUMNS;
        outRect.left = column == 0 ? 0 : gap / 2;
        outRect.right = column == COLUMNS - 1 ? 0 : gap / 2;
        int lastRow = (types.length - 1) / COLUMNS;
        outRect.bottom = position / COLUMNS == lastRow ? 0 : gap;
    }
}
