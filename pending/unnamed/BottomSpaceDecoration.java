/*
 * Gives every RecyclerView item a fixed bottom offset of bottomSpace pixels, spacing rows apart.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpaceDecoration extends androidx.recyclerview.widget.v {
    public final int bottomSpace;

    public BottomSpaceDecoration(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Set after the super call, so this value is what remains in outRect.bottom.
        outRect.bottom = bottomSpace;
    }
}
