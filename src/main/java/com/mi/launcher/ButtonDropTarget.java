package com.mi.launcher;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A drop target shown as a labelled button in the drop target bar while an item is dragged. It
 * takes drops only while active (set when a drag it cares about starts) and tints the dragged
 * image while the item is over it.
 */
public class ButtonDropTarget extends TextView implements DropTarget, DragController.DragListener {
    protected final int mTransitionDuration;
    protected Launcher mLauncher;
    /** Whether this target takes the current drag. */
    protected boolean mActive;
    /** The tint of the dragged image while it is over this target. */
    protected int mHoverColor = 0;

    public ButtonDropTarget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTransitionDuration = getResources().getInteger(com.mi.launcher.cool.R.integer.config_dropTargetBgTransitionDuration);
    }

    void setLauncher(Launcher launcher) {
        mLauncher = launcher;
    }

    /** The icon shown above or beside the label. */
    protected Drawable getCurrentDrawable() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        for (Drawable d : drawables) {
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    @Override
    public boolean acceptDrop(DropTarget$DragObject d) {
        return false;
    }

    @Override
    public void onDrop(DropTarget$DragObject d) {
    }

    @Override
    public void onFlingToDelete(DropTarget$DragObject d, PointF vec) {
    }

    @Override
    public void onDragEnter(DropTarget$DragObject d) {
        d.dragView.setColor(mHoverColor);
    }

    @Override
    public void onDragOver(DropTarget$DragObject d) {
    }

    @Override
    public void onDragExit(DropTarget$DragObject d) {
        d.dragView.setColor(0);
    }

    @Override
    public void onDragStart(DragSource source, Object info) {
    }

    @Override
    public void onDragEnd() {
    }

    @Override
    public boolean isDropEnabled() {
        return mActive;
    }

    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        mLauncher.getDragLayer().getDescendantRectRelativeToSelf(this, outRect);
    }
}
