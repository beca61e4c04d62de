package unnamed;

import android.graphics.Canvas;

/** The canvas a layout tree draws on. */
public class CanvasHolder {
    public Canvas canvas;

    public CanvasHolder(Canvas canvas) {
        this.canvas = canvas;
    }
}
