package unnamed;

import android.view.View;

/** One colour of the RGB light settings: the screen, the colour's index and its swatch. */
public final class ColorSlot {
    public final Object owner;
    public final int index;
    public final View preview;

    public ColorSlot(Object owner, int index, View preview) {
        this.owner = owner;
        this.index = index;
        this.preview = preview;
    }
}
