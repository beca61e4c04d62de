/*
 * Immutable value type for a widget placed on a screen cell, compared by screen id, cell x, cell y
 * and item id together.
 */
package com.mi.launcher.widget.custom;

public final class WidgetConfigUtils$AppliedWidgetSlot {

    private final long screenId;
    private final int cellX;
    private final int cellY;

    private final int itemId;

    /**
     * The argument order differs from the field order: the screen id comes last.
     */
    public WidgetConfigUtils$AppliedWidgetSlot(int cellX, int cellY, int itemId, long screenId) {
        this.screenId = screenId;
        this.cellX = cellX;
        this.cellY = cellY;
        this.itemId = itemId;
    }

    public final long getScreenId() {
        return screenId;
    }

    public final int getCellX() {
        return cellX;
    }

    public final int getCellY() {
        return cellY;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WidgetConfigUtils$AppliedWidgetSlot)) {
            return false;
        }
        WidgetConfigUtils$AppliedWidgetSlot witch = (WidgetConfigUtils$AppliedWidgetSlot) other;
        if (screenId != witch.screenId) return false;
        if (cellX != witch.cellX) return false;
        if (cellY != witch.cellY) return false;

        return itemId == witch.itemId;
    }

    @Override
    public final int hashCode() {
        long screenId = this.screenId;
        // Folds the 64-bit screen id into 32 bits by XORing its halves, then mixes in each int
        // with multiplier 31. For screen 1, cell (2, 3) and item 4 the steps give 1, 33, 1026 and
        // then 31810.
        int result = (int) (screenId ^ (screenId >>> 32));
        result = 31 * result + cellX;
        result = 31 * result + cellY;
        result = 31 * result + itemId;
        return result;
    }

    @Override
    public final String toString() {
        return "AppliedWidgetSlot(screenId=" + screenId + ", cellX=" + cellX + ", cellY=" + cellY + ", itemId=" + itemId + ")";
    }
}
