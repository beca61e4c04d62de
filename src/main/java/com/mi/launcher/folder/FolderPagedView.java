package com.mi.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mi.launcher.BubbleTextView;
import com.mi.launcher.CellLayout;
import com.mi.launcher.Folder;
import com.mi.launcher.IconCache;
import com.mi.launcher.LauncherAppState;
import com.mi.launcher.PagedView;
import com.mi.launcher.ShortcutInfo;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;

import java.util.ArrayList;

/**
 * The content of an open folder in the paged styles: the folder's apps in reading order over
 * pages of one grid each (columns x rows from the folder grid settings). An app's rank is its
 * place in that order; page = rank / (columns * rows), and the rest gives its cell.
 */
public class FolderPagedView extends PagedView {
    public boolean mIsRtl;
    private Folder mFolder;
    private int mGridCountX;
    private int mGridCountY;
    private int mMaxItemsPerPage;
    private int mAllocatedContentSize;
    private int mFixedWidth = -1;
    private int mFixedHeight = -1;
    private final ArrayList<View> mViews = new ArrayList<>();
    private final int mCellSize;

    public FolderPagedView(Context context) {
        this(context, null);
    }

    public FolderPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIsRtl = getResources().getConfiguration().getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        mGridCountX = Math.max(1, SettingData.getMaxFolderGridColumn(context));
        mGridCountY = Math.max(1, SettingData.getMaxFolderGridRow(context));
        mMaxItemsPerPage = mGridCountX * mGridCountY;
        mCellSize = (int) (getResources().getDisplayMetrics().density * 80);
    }

    public void setFolder(Folder folder) {
        mFolder = folder;
    }

    /** Binds the folder's apps, in order. Nothing overflows: pages are added as needed. */
    public ArrayList<ShortcutInfo> bindItems(ArrayList<ShortcutInfo> items) {
        ArrayList<View> icons = new ArrayList<>();
        for (ShortcutInfo item : items) {
            icons.add(createNewView(item));
        }
        arrangeChildren(icons.size(), icons);
        return new ArrayList<>();
    }

    /** Binds the apps again in their new order (after sorting), keeping the existing views. */
    public void bindItemsWithChange(ArrayList<ShortcutInfo> items) {
        ArrayList<View> icons = new ArrayList<>();
        for (ShortcutInfo item : items) {
            View v = findViewForItem(item);
            icons.add(v != null ? v : createNewView(item));
        }
        arrangeChildren(icons.size(), icons);
    }

    private View findViewForItem(ShortcutInfo item) {
        for (View v : mViews) {
            if (v.getTag() == item) {
                return v;
            }
        }
        return null;
    }

    /** The rank a newly added app gets: the one after the last. */
    public int allocateRankForNewItem() {
        int rank = getItemCount();
        ArrayList<View> views = new ArrayList<>(mViews);
        views.add(rank, null);
        arrangeChildren(views.size(), views);
        return rank;
    }

    /** The icon of an app in the folder; taps and long presses go to the folder. */
    public View createNewView(ShortcutInfo item) {
        BubbleTextView textView = (BubbleTextView) LayoutInflater.from(getContext())
                .inflate(R.layout.application, this, false);
        IconCache iconCache = LauncherAppState.getInstance(getContext()).getIconCache();
        textView.applyFromShortcutInfo(item, iconCache);
        if (mFolder != null) {
            textView.setOnClickListener(mFolder);
            textView.setOnLongClickListener(mFolder);
        }
        textView.setLayoutParams(new CellLayout.LayoutParams(item.cellX, item.cellY, item.spanX, item.spanY));
        return textView;
    }

    /** Puts the view in the cell of rank (on its page) and stores that place in the item. */
    public void addViewForRank(View view, ShortcutInfo item, int rank) {
        int pagePos = rank % mMaxItemsPerPage;
        int pageNo = rank / mMaxItemsPerPage;
        item.cellX = pagePos % mGridCountX;
        item.cellY = pagePos / mGridCountX;
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) view.getLayoutParams();
        if (lp == null) {
            lp = new CellLayout.LayoutParams(item.cellX, item.cellY, 1, 1);
        }
        lp.cellX = item.cellX;
        lp.cellY = item.cellY;
        lp.cellHSpan = 1;
        lp.cellVSpan = 1;
        while (getPageCount() <= pageNo) {
            createAndAddNewPage();
        }
        if (rank < mViews.size() && mViews.get(rank) == null) {
            mViews.set(rank, view);
        } else if (!mViews.contains(view)) {
            mViews.add(Math.min(rank, mViews.size()), view);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        getPageAt(pageNo).addViewToCellLayout(view, -1, (int) item.id, lp, true);
    }

    private CellLayout createAndAddNewPage() {
        CellLayout page = new CellLayout(getContext());
        page.setGridSize(mGridCountX, mGridCountY);
        addView(page, -1, generateDefaultLayoutParams());
        return page;
    }

    @Override
    public CellLayout getPageAt(int index) {
        return (CellLayout) getChildAt(index);
    }

    /**
     * Lays the views out again in the given order over as many pages as they need (itemCount
     * slots; a null view keeps its slot empty) and stores each app's new place.
     */
    public void arrangeChildren(int itemCount, ArrayList<View> list) {
        for (int i = 0; i < getPageCount(); i++) {
            getPageAt(i).removeAllViews();
        }
        mViews.clear();
        int pages = Math.max(1, (itemCount + mMaxItemsPerPage - 1) / mMaxItemsPerPage);
        while (getPageCount() < pages) {
            createAndAddNewPage();
        }
        while (getPageCount() > pages) {
            removeViewAt(getPageCount() - 1);
        }
        for (int rank = 0; rank < list.size(); rank++) {
            View v = list.get(rank);
            mViews.add(v);
            if (v != null && v.getTag() instanceof ShortcutInfo) {
                addViewForRank(v, (ShortcutInfo) v.getTag(), rank);
            }
        }
        mAllocatedContentSize = itemCount;
        if (getCurrentPage() >= pages) {
            setCurrentPage(pages - 1);
        }
        requestLayout();
    }

    public int getItemCount() {
        int count = 0;
        for (View v : mViews) {
            if (v != null) {
                count++;
            }
        }
        return count;
    }

    public View getFirstItem() {
        for (View v : mViews) {
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public View getLastItem() {
        for (int i = mViews.size() - 1; i >= 0; i--) {
            if (mViews.get(i) != null) {
                return mViews.get(i);
            }
        }
        return null;
    }

    public CellLayout getCurrentCellLayout() {
        return getPageCount() == 0 ? null : getPageAt(getNextPage());
    }

    public boolean rankOnCurrentPage(int rank) {
        return rank / mMaxItemsPerPage == getNextPage();
    }

    /** Ends a page change still running, so the current page is the one that shows. */
    public void completePendingPageChanges() {
        int next = getNextPage();
        if (next != getCurrentPage() || getScrollX() != getScrollForPage(next)) {
            setCurrentPage(next);
        }
    }

    /** The rank of the cell nearest to (x, y) on the current page. */
    public int findNearestArea(int x, int y) {
        CellLayout page = getCurrentCellLayout();
        int cellWidth = page != null && page.getCellWidth() > 0 ? page.getCellWidth() : mCellSize;
        int cellHeight = page != null && page.getCellHeight() > 0 ? page.getCellHeight() : mCellSize;
        int col = Math.max(0, Math.min(mGridCountX - 1, x / cellWidth));
        int row = Math.max(0, Math.min(mGridCountY - 1, y / cellHeight));
        if (mIsRtl) {
            col = mGridCountX - 1 - col;
        }
        int rank = getNextPage() * mMaxItemsPerPage + row * mGridCountX + col;
        return Math.min(rank, Math.max(0, mAllocatedContentSize - 1));
    }

    /** Moves the apps between the dragged app's empty slot and the target one place along. */
    public void realTimeReorder(int empty, int target) {
        if (empty == target || empty < 0 || target < 0 || empty >= mViews.size() || target >= mViews.size()) {
            return;
        }
        View moving = mViews.remove(empty);
        mViews.add(target, moving);
        arrangeChildren(mAllocatedContentSize, new ArrayList<>(mViews));
    }

    /** Shows the next page a little (direction 0 left, else right) while a drag waits at the edge. */
    public void showScrollHint(int direction) {
        int delta = (int) (getWidth() * 0.1f) * (direction == 0 ? -1 : 1);
        scrollTo(getScrollForPage(getNextPage()) + delta, getScrollY());
    }

    /** Width of one page's grid at the folder's cell size. */
    public int getDesiredWidth() {
        if (mFixedWidth > 0) {
            return mFixedWidth;
        }
        return getPaddingLeft() + getPaddingRight() + mGridCountX * mCellSize;
    }

    /** Height of the rows the folder uses (all rows once there is more than one page). */
    public int getDesiredHeight() {
        int rows = getPageCount() > 1 ? mGridCountY
                : Math.max(1, Math.min(mGridCountY, (getItemCount() + mGridCountX - 1) / mGridCountX));
        return getPaddingTop() + getPaddingBottom() + rows * mCellSize;
    }

    /** The folder measures the paged view at this size. */
    public void setFixedSize(int width, int height) {
        mFixedWidth = width;
        mFixedHeight = height;
        for (int i = 0; i < getPageCount(); i++) {
            getPageAt(i).requestLayout();
        }
    }

    public String getAccessibilityDescription() {
        return getContext().getString(R.string.folder_opened, mGridCountX, mGridCountY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mFixedWidth > 0 && mFixedHeight > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mFixedWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mFixedHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
