package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.prime.PrimeCloseAdActivity;

/**
 * Spaces the prime feature rows: each item gets the activity's item spacing on both sides of a
 * horizontal list (kind 2).
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final PrimeCloseAdActivity activity;
    public final int kind;

    public SpacingDecoration(PrimeCloseAdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = activity.itemSpacing;
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
