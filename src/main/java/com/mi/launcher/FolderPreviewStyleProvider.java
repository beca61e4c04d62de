package com.mi.launcher;

import android.animation.AnimatorListenerAdapter;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws the small pictures of a folder's apps in its {@link FolderIcon}, in one preview style of
 * the settings (fan, 2x2 grid, 2x3 grid, line) or as a cover. Each style lays its items out in
 * preview slots ({@link #computePreviewItemDrawingParams}), draws them, and animates an item
 * dropped on the icon (or the first item of a new folder) into its slot.
 */
public abstract class FolderPreviewStyleProvider {
    /** A drawable's own bounds, kept while a style draws it at preview size and put back after. */
    private static final Rect sSavedBounds = new Rect();

    protected final FolderIcon mFolderIcon;

    public FolderPreviewStyleProvider(FolderIcon folderIcon) {
        mFolderIcon = folderIcon;
    }

    public static Rect getSavedBounds() {
        return sSavedBounds;
    }

    /**
     * Lays the preview out for the item drawable's size (its intrinsic width) across the icon's
     * measured width.
     */
    public void computePreviewDrawingParams(Drawable drawable) {
        computePreviewDrawingParams(drawable.getIntrinsicWidth(), mFolderIcon.getMeasuredWidth());
    }

    /** Lays the preview out for icons of iconSize pixels in an icon totalWidth pixels wide. */
    public abstract void computePreviewDrawingParams(int iconSize, int totalWidth);

    /** Position, scale and tint of preview slot index (params is reused when not null). */
    public abstract FolderPreviewStyleProvider$PreviewItemDrawingParams computePreviewItemDrawingParams(int index,
            FolderPreviewStyleProvider$PreviewItemDrawingParams params);

    /** Draws the folder's items over the preview background. */
    public abstract void drawPreviewItems(Canvas canvas);

    /**
     * Moves the view dropped on the icon from rect onto preview slot index (the icon's scale is
     * scaleFactor; rect2 starts as the icon's rect), then runs runnable.
     */
    public abstract void animateDragView(DragLayer dragLayer, DragView dragView, Rect rect, Rect rect2,
            float scaleFactor, int index, Runnable runnable);

    /** Moves a new folder's first item from the middle of the preview into its slot. */
    public abstract void animateFirstItem(Drawable drawable, int duration, AnimatorListenerAdapter listener);

    /** Drawable resource of the preview background this style draws over. */
    public abstract int getPreviewBackground();

    /** Style code of SettingData.getFolderPreviewStyle this provider draws. */
    public abstract int getStyle();
}
