package com.mi.launcher.widget;

import com.mi.launcher.DragController;
import com.mi.launcher.DragSource;
import com.mi.launcher.Launcher;

/**
 * Follows one drag of a widget from the widget list: marks the cell it came from as being dragged
 * (dimmed) while the drag lasts, and stops listening when the drag ends.
 */
public class WidgetHostViewLoader implements DragController.DragListener {
    private final Launcher mLauncher;
    private final WidgetCell mView;

    public WidgetHostViewLoader(Launcher launcher, WidgetCell view) {
        mLauncher = launcher;
        mView = view;
    }

    @Override
    public void onDragStart(DragSource source, Object info) {
        mView.setAlpha(0.5f);
    }

    @Override
    public void onDragEnd() {
        mView.setAlpha(1f);
        mLauncher.mDragController.removeDragListener(this);
    }
}
