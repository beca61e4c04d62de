/*
 * Puts an 8 dp gap before every swatch in a row except the first one.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spaces the font colour swatches of a row. */
public final class FontColorItemDecoration extends RecyclerView.ItemDecoration {
    public final Object section;
    public final int kind;

    public FontColorItemDecoration(Object section, int kind) {
        this.section = section;
        this.kind = kind;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast drops any fraction, so a density of 2.75 gives 22 px and a density of 3 gives
        // 24 px.
        int gap = (int) (view.getResources().getDisplayMetrics().density * 8);
        int position = parent.getChildAdapterPosition(view);
        // Only the item at position 0 sits flush at the left. A view with no adapter position (-1)
        // also gets the gap.
        outRect.left = position == 0 ? 0 : gap;
        outRect.right = 0;
    }
}
