/*
 * Plain holder for three drawables of one icon (normal, pressed and disabled), all null until
 * assigned.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class IconDrawables {
    public Drawable normalDrawable;
    public Drawable pressedDrawable;
    public Drawable disabledDrawable;

    public IconDrawables() {
    }

}
