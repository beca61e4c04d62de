/*
 * Places one child view per slot of a GridItemHost template, centring each view and then shifting
 * it by the slot's offset times a size scale. Slots are rebuilt only by refresh(), which
 * setShapeTempalte calls. setShapeSizeScale just stores the scale and passes it to a
 * BaseGridAdapter, so views already placed keep their old offsets until refresh() runs again.
 */
package com.midelor.freestyle.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.BaseGridAdapter;
import unnamed.CellPosition;
import unnamed.GridItemHost;

/**
 * Shows a free-style widget's shape template: one view per slot ({@link GridItemHost#getItem}),
 * each centred on the slot's place ({@link GridItemHost#getEntry}, pixels from the centre),
 * all scaled by the widget's size setting.
 */
public class ShapeView extends FrameLayout {
    private GridItemHost template;
    private float sizeScale = 1f;

    public ShapeView(Context context) {
        super(context);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShapeTempalte(GridItemHost template) {
        this.template = template;
        refresh();
    }

    public void setShapeSizeScale(float scale) {
        // A scale of zero or below falls back to 1, so items are never collapsed onto the centre
        // or mirrored.
        this.sizeScale = scale > 0 ? scale : 1f;
        if (template instanceof BaseGridAdapter) {
            ((BaseGridAdapter) template).scale = sizeScale;
        }
    }

    /** Rebuilds the slot views from the template. */
    public void refresh() {
        removeAllViews();
        // Without a template, the view stays empty after its children are removed.
        if (template == null) {
            return;
        }
        if (template instanceof BaseGridAdapter) {
            BaseGridAdapter adapter = (BaseGridAdapter) template;
            // The adapter gets this container and the current scale before any item is requested
            // from it.
            adapter.container = this;
            adapter.scale = sizeScale;
            if (getBackground() != null) {
                // The adapter's alpha (0 to 1) is turned into the background's 0 to 255 range; an
                // alpha of 0.5 gives Math.round(127.5) = 128.
                getBackground().setAlpha(Math.round(adapter.alpha * 255));
            }
        }
        int count = template.getSize();
        for (int i = 0; i < count; i++) {
            View item = template.getItem(i);
            if (item == null) {
                continue;
            }
            CellPosition position = template.getEntry(i);
            // addView throws when a view already has a parent, so an item reused from an earlier
            // layout is first detached.
            if (item.getParent() != null) {
                ((android.view.ViewGroup) item.getParent()).removeView(item);
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            addView(item, params);
            // The offset is measured from the centre; x = 40 at scale 1.2 moves the item 48 px.
            item.setTranslationX(position.x * sizeScale);
            item.setTranslationY(position.y * sizeScale);
        }
    }
}
