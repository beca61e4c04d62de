package unnamed;

import android.graphics.Paint;

/** A paint of the layout tree over a platform Paint (nativePaint). Style 0 fill, 1 stroke. */
public class PaintWrapper {
    public final Object nativePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setColor(int color) {
        ((Paint) nativePaint).setColor(color);
    }

    public void setStyle(int style) {
        ((Paint) nativePaint).setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }
}
