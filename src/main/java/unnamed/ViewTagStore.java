package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/** Per-view data kept beside the views (AndroidX ViewCompat's view map). */
public final class ViewTagStore {
    public static final WeakHashMap views = new WeakHashMap();
    /** The same map, under the name the animation-frame callers read it by. */
    public static final WeakHashMap viewMap = views;
    /** The same map, under the name the inset callers read it by. */
    public static final WeakHashMap tags = views;

    private ViewTagStore() {
    }

    /** The insets the window dispatched to view's root, or null while view is not attached. */
    public static WindowInsetsHolder getRootInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new WindowInsetsHolder(insets);
    }

    /** Lets view apply insets in its own way; returns the insets it leaves over. */
    public static WindowInsetsHolder applyInsets(View view, WindowInsetsHolder insets) {
        WindowInsets platform = insets.impl.insets;
        WindowInsets left = view.onApplyWindowInsets(platform);
        return left == platform ? insets : new WindowInsetsHolder(left);
    }

    /** Tints the picture of an image view (other views are left as they are). */
    public static void setImageTintList(View view, android.content.res.ColorStateList tint) {
        if (view instanceof android.widget.ImageView) {
            ((android.widget.ImageView) view).setImageTintList(tint);
        }
    }
}
