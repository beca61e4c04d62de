package unnamed;

import android.widget.ImageView;

/** A row of icon slots of the shortcut widget. */
public class ShapeRow {
    public final ImageView[] icons;

    public ShapeRow(ImageView[] icons) {
        this.icons = icons;
    }
}
