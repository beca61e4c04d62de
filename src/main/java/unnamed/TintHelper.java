package unnamed;

import android.content.res.ColorStateList;
import android.widget.ImageView;

/** Tints an image view; a null tint clears it. A null view is ignored. */
public final class TintHelper {
    private TintHelper() {
    }

    public static void setImageTint(ImageView view, ColorStateList tint) {
        if (view != null) {
            view.setImageTintList(tint);
        }
    }
}
