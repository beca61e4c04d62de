package com.mi.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.mi.launcher.cool.R;

/**
 * The bar at the top of the home screen. While an item is dragged it shows the drop targets
 * (remove); when the drag ends it hides them again.
 */
public class SearchDropTargetBar extends FrameLayout implements DragController.DragListener {
    private View mDropTargetBar;
    private ButtonDropTarget mDeleteDropTarget;

    public SearchDropTargetBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchDropTargetBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mDropTargetBar = findViewById(R.id.drag_target_bar);
        mDeleteDropTarget = (ButtonDropTarget) mDropTargetBar.findViewById(R.id.delete_target_text);
        mDropTargetBar.setVisibility(INVISIBLE);
    }

    /** Registers the bar and its targets with the drag controller. */
    public void setup(Launcher launcher, DragController dragController) {
        dragController.addDragListener(this);
        dragController.addDragListener(mDeleteDropTarget);
        dragController.addDropTarget(mDeleteDropTarget);
        mDeleteDropTarget.setLauncher(launcher);
        // The edit target (opens the editor of an app dragged out of the drawer).
        ButtonDropTarget edit = (ButtonDropTarget) mDropTargetBar.findViewById(R.id.edit_target_text);
        dragController.addDragListener(edit);
        dragController.addDropTarget(edit);
        edit.setLauncher(launcher);
    }

    @Override
    public void onDragStart(DragSource source, Object info) {
        mDropTargetBar.setVisibility(VISIBLE);
    }

    @Override
    public void onDragEnd() {
        mDropTargetBar.setVisibility(INVISIBLE);
    }
}
