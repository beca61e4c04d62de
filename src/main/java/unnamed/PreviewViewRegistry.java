package unnamed;

import android.util.SparseArray;
import android.view.View;

/** The rendered home screen previews, by the id of the request that asked for them. */
public final class PreviewViewRegistry {
    public static final SparseArray<View> sRenderedViews = new SparseArray<>();

    private PreviewViewRegistry() {
    }
}
