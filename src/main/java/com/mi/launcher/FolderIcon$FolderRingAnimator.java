package com.mi.launcher;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;

/**
 * The rings drawn on a cell while a dragged icon hovers over it to make (or join) a folder: they
 * grow when the cell accepts the drop and shrink back when the drag moves on. The cell layout
 * draws them around the centre of cell (mCellX, mCellY).
 */
public final class FolderIcon$FolderRingAnimator {
    /** Size of a folder preview and its padding, in pixels (read once from the resources). */
    public static int sPreviewSize = -1;
    public static int sPreviewPadding = -1;
    private static final float OUTER_RING_GROWTH = 0.3f;
    private static final float INNER_RING_GROWTH = 0.15f;
    private static final int DURATION = 100;

    public int mCellX;
    public int mCellY;
    public float mOuterRingSize;
    public float mInnerRingSize;
    public final FolderIcon mFolderIcon;
    private CellLayout mCellLayout;
    private ValueAnimator mAcceptAnimator;
    private ValueAnimator mNeutralAnimator;

    public FolderIcon$FolderRingAnimator(Launcher launcher, FolderIcon folderIcon) {
        mFolderIcon = folderIcon;
        if (sPreviewSize < 0) {
            Resources res = launcher.getResources();
            sPreviewSize = res.getDimensionPixelSize(com.mi.launcher.cool.R.dimen.app_icon_size);
            sPreviewPadding = sPreviewSize / 8;
        }
        mOuterRingSize = sPreviewSize;
        mInnerRingSize = sPreviewSize;
    }

    public static CellLayout getCellLayout(FolderIcon$FolderRingAnimator animator) {
        return animator.mCellLayout;
    }

    public void setCellLayout(CellLayout layout) {
        mCellLayout = layout;
    }

    /** The cell takes the drop: the rings grow (the folder's own background hides under them). */
    public void animateToAcceptState() {
        if (mNeutralAnimator != null) {
            mNeutralAnimator.cancel();
        }
        if (mFolderIcon != null && mFolderIcon.mPreviewBackground != null) {
            mFolderIcon.mPreviewBackground.setVisibility(View.INVISIBLE);
        }
        mAcceptAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAcceptAnimator.setDuration(DURATION);
        mAcceptAnimator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
        mAcceptAnimator.start();
    }

    /** The drag moved on: the rings shrink, then the cell stops drawing them. */
    public void animateToNaturalState() {
        if (mAcceptAnimator != null) {
            mAcceptAnimator.cancel();
        }
        mNeutralAnimator = ValueAnimator.ofFloat(0f, 1f);
        mNeutralAnimator.setDuration(DURATION);
        mNeutralAnimator.addUpdateListener(a -> setProgress(1f - (float) a.getAnimatedValue()));
        mNeutralAnimator.addListener(new Folder$10(3, this));
        mNeutralAnimator.start();
    }

    private void setProgress(float percent) {
        mOuterRingSize = (1 + percent * OUTER_RING_GROWTH) * sPreviewSize;
        mInnerRingSize = (1 + percent * INNER_RING_GROWTH) * sPreviewSize;
        if (mCellLayout != null) {
            mCellLayout.invalidate();
        }
    }
}
