package com.mi.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of the app drawer (or of the edit mode's app list): a grid of app icons for one tab,
 * "APPS" for all apps or a drawer group's id. The vertical and category styles replace the grid
 * with a scrolling list and override the page operations.
 */
public class AppsCustomizeCellLayout extends CellLayout {
    /** Text colour of the apps the fast-scroll ruler points at. */
    private static final int HIGH_LIGHT_TEXT_COLOR = 0xFFFFC107;

    final Launcher mLauncher;
    /** The paged view this page belongs to. */
    final PagedView mParent;
    /** The tab (app group) this page shows: "APPS" or a group id. */
    final String mTabtag;
    /** First position and length of the run of apps the ruler points at (-1: none). */
    int mFastScrollFocused = -1;
    int mHighLightRange = -1;
    PagedViewIcon mFastScrollFocusableView;
    boolean mIsSmallPhoneAndTwoTextLine;

    public AppsCustomizeCellLayout(Launcher launcher, PagedView parent, String tabTag) {
        super(launcher);
        mLauncher = launcher;
        mParent = parent;
        mTabtag = tabTag;
    }

    public static int getHighLightTextColor(Context context) {
        return HIGH_LIGHT_TEXT_COLOR;
    }

    /** Landscape small phones show two-line labels; the page then keeps a row for them. */
    public void setIsSmallPhoneAndTwoTextLine(boolean twoTextLine) {
        mIsSmallPhoneAndTwoTextLine = twoTextLine;
    }

    /** Binds this page's apps; the list styles fill their list here. */
    public void syncPageItems() {
    }

    public void removeAllViewsOnPage() {
        removeAllViews();
        setLayerType(LAYER_TYPE_NONE, null);
    }

    /** Arrow keys on this page's icons go to the drawer's key handling again. */
    public void resetChildrenOnKeyListeners() {
        ViewGroup container = getShortcutsAndWidgets();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (mParent instanceof View.OnKeyListener) {
                child.setOnKeyListener((View.OnKeyListener) mParent);
            }
        }
    }

    /** Drops the ruler's highlight from the icon it marks. */
    public void cancelFocusabelView() {
        if (mFastScrollFocusableView != null) {
            mFastScrollFocusableView.setFastScrollFocused(false);
            mFastScrollFocusableView = null;
        }
        mFastScrollFocused = -1;
    }

    /** Marks the app at position (the one a search or the ruler found). */
    public void pointAppPosition(int position) {
        cancelFocusabelView();
        View child = getShortcutsAndWidgets().getChildAt(position);
        if (child instanceof PagedViewIcon) {
            mFastScrollFocusableView = (PagedViewIcon) child;
            mFastScrollFocusableView.setFastScrollFocused(true);
            mFastScrollFocused = position;
        }
    }

    /** Highlights the range apps from position (a ruler letter's apps). */
    public void jumpToPosition(int position, int range) {
        mFastScrollFocused = position;
        mHighLightRange = range;
        ViewGroup container = getShortcutsAndWidgets();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof PagedViewIcon) {
                boolean inRange = range > 0 && i >= position && i < position + range;
                ((PagedViewIcon) child).setFastScrollFocused(inRange);
            }
        }
    }

    /** Marks the app at the cell (a search result): a ring that grows over it and fades out. */
    public void addRingViewToCellLayoutAndAnimation(int cellX, int cellY) {
        View child = getChildAt(cellX, cellY);
        if (child == null) {
            return;
        }
        View ring = new View(getContext());
        ring.setBackgroundResource(com.mi.launcher.cool.R.drawable.apps_customize_search_ring);
        CellLayout.LayoutParams lp = new CellLayout.LayoutParams(cellX, cellY, 1, 1);
        getShortcutsAndWidgets().addView(ring, lp);
        ring.setScaleX(0.6f);
        ring.setScaleY(0.6f);
        ring.animate().scaleX(1.1f).scaleY(1.1f).alpha(0f).setDuration(800)
                .withEndAction(() -> getShortcutsAndWidgets().removeView(ring)).start();
    }

    public int getPageChildCount() {
        return getShortcutsAndWidgets().getChildCount();
    }
}
