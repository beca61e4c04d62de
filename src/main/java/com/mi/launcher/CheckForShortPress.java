package com.mi.launcher;

/**
 * Posted when a finger goes down on a widget preview (kind 9): if it is still down when this runs
 * and no other preview holds the short press, the preview takes it and its listener is told.
 */
final class CheckForShortPress implements Runnable {
    private final int kind;
    private final PagedViewWidget widget;

    CheckForShortPress(int kind, PagedViewWidget widget) {
        this.kind = kind;
        this.widget = widget;
    }

    @Override
    public void run() {
        if (PagedViewWidget.sShortpressTarget != null) return;
        if (widget.mShortPressListener != null) {
            widget.mShortPressListener.onShortPress(widget);
            PagedViewWidget.sShortpressTarget = widget;
        }
        widget.mShortPressTriggered = true;
    }
}
