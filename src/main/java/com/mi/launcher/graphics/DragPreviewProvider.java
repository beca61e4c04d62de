package com.mi.launcher.graphics;

import com.mi.launcher.widget.WidgetCell;

/**
 * Makes the drag shadow of an item being dragged from the widget list: the cell it starts from,
 * and the padding kept around the preview picture (2dp on each side) so its outline is not cut.
 */
public class DragPreviewProvider {
    protected final WidgetCell mView;
    public final int previewPadding;

    public DragPreviewProvider(WidgetCell view) {
        mView = view;
        previewPadding = Math.round(4 * view.getResources().getDisplayMetrics().density);
    }
}
