/*
 * Immutable record of a widget's placement: its item, horizontal and vertical span, visibility
 * flag and bounds rectangle.
 */
package unnamed;

import android.graphics.Rect;

import j$.util.Objects;

public final class WidgetPlacement {
    public final Rect2 item;
    public final int spanX;
    public final int spanY;
    public final boolean visible;
    public final Rect bounds;

    public WidgetPlacement(Rect2 item, int spanX, int spanY, boolean visible, Rect bounds) {
        this.item = item;
        this.spanX = spanX;
        this.spanY = spanY;
        this.visible = visible;
        this.bounds = bounds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof WidgetPlacement)) {
            return false;
        }
        WidgetPlacement widgetPlacement = (WidgetPlacement) obj;
        // Equality needs all five fields to match, and item and bounds are compared with null-safe
        // Objects.equals.
        return Objects.equals(this.item, widgetPlacement.item) && widgetPlacement.spanX == this.spanX && widgetPlacement.spanY == this.spanY && widgetPlacement.visible == this.visible && Objects.equals(this.bounds, widgetPlacement.bounds);
    }

    @Override
    public final int hashCode() {
        // The hash uses only item and the two spans, so placements that differ only in visibility
        // or bounds share a hash, which equality still allows.
        return Objects.hash(this.item, Integer.valueOf(this.spanX), Integer.valueOf(this.spanY));
    }
}
