package com.mi.launcher;

import android.content.Context;
import android.util.AttributeSet;

import com.mi.launcher.cool.R;

/**
 * The "remove" target of the drop target bar: an item of the home screen, the dock or a folder
 * dropped on it is taken off (its view by the drag source, its row here). Apps dragged out of the
 * app drawer are not taken.
 */
public class DeleteDropTarget extends ButtonDropTarget {
    public DeleteDropTarget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHoverColor = getResources().getColor(R.color.delete_target_hover_tint, null);
    }

    /** Only placed items (those with a container) can be removed. */
    private static boolean isRemovable(Object info) {
        return info instanceof ItemInfo && !(info instanceof AppInfo)
                && ((ItemInfo) info).container != ItemInfo.NO_ID;
    }

    @Override
    public void onDragStart(DragSource source, Object info) {
        mActive = isRemovable(info);
        setTextColor(getResources().getColor(R.color.delete_target_text, null));
    }

    @Override
    public void onDragEnd() {
        mActive = false;
    }

    @Override
    public void onDragEnter(DropTarget$DragObject d) {
        super.onDragEnter(d);
        setTextColor(mHoverColor);
    }

    @Override
    public void onDragExit(DropTarget$DragObject d) {
        super.onDragExit(d);
        if (!d.dragComplete) {
            setTextColor(getResources().getColor(R.color.delete_target_text, null));
        }
    }

    @Override
    public boolean acceptDrop(DropTarget$DragObject d) {
        return isRemovable(d.dragInfo);
    }

    /**
     * Deletes the item's row (and gives a widget's id back); the source removes its view when it
     * hears the drop succeeded.
     */
    @Override
    public void onDrop(DropTarget$DragObject d) {
        ItemInfo item = (ItemInfo) d.dragInfo;
        if (item instanceof LauncherAppWidgetInfo) {
            mLauncher.removeAppWidget((LauncherAppWidgetInfo) item);
        }
        LauncherModel.deleteItemFromDatabase(mLauncher, item);
    }
}
