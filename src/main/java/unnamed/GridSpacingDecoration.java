package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even space around the cells of a grid of the given column count (edges included). */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int columns;

    public GridSpacingDecoration(int spacing, int columns) {
        this.spacing = spacing;
        this.columns = Math.max(1, columns);
    }

    /**
     * A grid of {@code columns} columns across {@code parentWidth} (the context's screen), with
     * {@code gap} between cells; the edges take the same even share as in the two-value form.
     */
    public GridSpacingDecoration(int columns, int parentWidth, android.content.Context context, int edge, int gap) {
        this(gap, columns);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % columns;
        outRect.left = spacing - column * spacing / columns;
        outRect.right = (column + 1) * spacing / columns;
        outRect.top = position < columns ? spacing : 0;
        outRect.bottom = spacing;
    }
}
