package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spaces the border choices of a row, or the cards of a list. */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final Object section;
    public final int kind;

    /** Spacing for a list of its own (no section). */
    public ItemSpacingDecoration() {
        this(null, 0);
    }

    public ItemSpacingDecoration(Object section, int kind) {
        this.section = section;
        this.kind = kind;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = (int) (view.getResources().getDisplayMetrics().density * 10);
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? 0 : gap;
        outRect.right = 0;
    }
}
