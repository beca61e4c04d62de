package unnamed;

import android.widget.ImageView;

/**
 * A two-state switch icon: the icon view, its icons (off, on) and the state it reads now. The
 * widget broadcast receiver (kind 0) redraws it when the state changes.
 */
public abstract class ToggleIconHolder {
    public final ImageView iconView;
    public final int[] icons;

    protected ToggleIconHolder(ImageView iconView, int[] icons) {
        this.iconView = iconView;
        this.icons = icons;
    }

    /** The current state: 0 off, 1 on. */
    public abstract int currentState();
}
