package com.mi.launcher;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The rows of the drawer's category list: apps and drawer folders grouped in titled sections (a
 * letter, or an install-time group), each section cut into rows of as many icons as the drawer has
 * columns. The list pins the title of the section at its top beside the rows.
 */
public final class CategoryAdapter extends BaseAdapter implements SectionIndexer {
    /** Pinned header states: none, shown in place, pushed up by the next section's title. */
    static final int PINNED_HEADER_GONE = 0;
    static final int PINNED_HEADER_VISIBLE = 1;
    static final int PINNED_HEADER_PUSHED_UP = 2;

    private final Launcher mLauncher;
    private final LinkedHashMap<String, ArrayList<ItemInfo>> mCategories = new LinkedHashMap<>();
    private final ArrayList<String> mSectionTitles = new ArrayList<>();
    /** Per row: its section and its items. */
    private final ArrayList<Integer> mRowSections = new ArrayList<>();
    private final ArrayList<ArrayList<ItemInfo>> mRows = new ArrayList<>();
    /** Every item in list order, to find an item's row by its place among all items. */
    private final ArrayList<ItemInfo> mAllItems = new ArrayList<>();
    private final ArrayList<Integer> mItemRows = new ArrayList<>();
    private int mColumns = 4;
    private int mCellHeight;

    public CategoryAdapter(Launcher launcher) {
        mLauncher = launcher;
    }

    /** Adds items to the section of that title (a new section goes after the existing ones). */
    public void addCategory(String title, ArrayList<? extends ItemInfo> items) {
        ArrayList<ItemInfo> list = mCategories.get(title);
        if (list == null) {
            list = new ArrayList<>();
            mCategories.put(title, list);
        }
        list.addAll(items);
    }

    public void addCategory(String title, ItemInfo item) {
        ArrayList<ItemInfo> one = new ArrayList<>();
        one.add(item);
        addCategory(title, one);
    }

    /** Cuts the sections into rows; call after the last addCategory. Empty sections are dropped. */
    public void makeSections() {
        mSectionTitles.clear();
        mRowSections.clear();
        mRows.clear();
        mAllItems.clear();
        mItemRows.clear();
        for (Map.Entry<String, ArrayList<ItemInfo>> entry : mCategories.entrySet()) {
            ArrayList<ItemInfo> items = entry.getValue();
            if (items.isEmpty()) {
                continue;
            }
            int section = mSectionTitles.size();
            mSectionTitles.add(entry.getKey());
            for (int i = 0; i < items.size(); i += mColumns) {
                ArrayList<ItemInfo> row = new ArrayList<>(items.subList(i, Math.min(items.size(), i + mColumns)));
                for (ItemInfo item : row) {
                    mAllItems.add(item);
                    mItemRows.add(mRows.size());
                }
                mRows.add(row);
                mRowSections.add(section);
            }
        }
        notifyDataSetChanged();
    }

    /** Takes the drawer's number of columns from the device profile. */
    public void setCellDimensions(DeviceProfile grid) {
        if (grid.allAppsNumCols > 0) {
            mColumns = grid.allAppsNumCols;
        }
    }

    public void setCellHeight(int cellHeight) {
        if (mCellHeight != cellHeight) {
            mCellHeight = cellHeight;
            notifyDataSetChanged();
        }
    }

    /** The row that holds the item at this place among all items. */
    public int getSectionForChild(int childPosition) {
        if (childPosition < 0 || childPosition >= mItemRows.size()) {
            return 0;
        }
        return mItemRows.get(childPosition);
    }

    /** The item at this place among all items. */
    public Object getSectionChild(int childPosition) {
        if (childPosition < 0 || childPosition >= mAllItems.size()) {
            return null;
        }
        return mAllItems.get(childPosition);
    }

    public String getSectionTitle(int section) {
        return mSectionTitles.get(section);
    }

    /** The first row of the section with that title, or -1. */
    public int getSectionForString(String title) {
        int section = mSectionTitles.indexOf(title);
        return section < 0 ? -1 : getPositionForSection(section);
    }

    @Override
    public Object[] getSections() {
        return mSectionTitles.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        return Math.max(0, mRowSections.indexOf(section));
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= mRowSections.size()) {
            return -1;
        }
        return mRowSections.get(position);
    }

    /** Whether the list pins a header at this row, and whether the next section pushes it up. */
    public int getPinnedHeaderState(int position) {
        if (position < 0 || position >= mRows.size()) {
            return PINNED_HEADER_GONE;
        }
        int next = position + 1;
        if (next < mRows.size() && !mRowSections.get(next).equals(mRowSections.get(position))) {
            return PINNED_HEADER_PUSHED_UP;
        }
        return PINNED_HEADER_VISIBLE;
    }

    /** Shows the title of the row's section in the pinned header, at that alpha (0..255). */
    public void configurePinnedHeader(View header, int position, int alpha) {
        int section = getSectionForPosition(position);
        if (section < 0 || !(header instanceof TextView)) {
            return;
        }
        TextView title = (TextView) header;
        title.setText(mSectionTitles.get(section));
        int color = title.getCurrentTextColor();
        title.setTextColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    /** The list places the pinned header itself; the rows need no change while scrolling. */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public int getCount() {
        return mRows.size();
    }

    @Override
    public Object getItem(int position) {
        return mRows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView
                : new LinearLayout(parent.getContext());
        row.removeAllViews();
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The pinned section title sits at the start of the rows.
        row.setPaddingRelative(parent.getWidth() / (mColumns * 2 + 1), 0, 0, 0);
        int height = mCellHeight > 0 ? mCellHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        for (ItemInfo item : mRows.get(position)) {
            View icon;
            if (item instanceof FolderInfo) {
                icon = FolderIcon.fromXml(R.layout.folder_icon, mLauncher, row, (FolderInfo) item);
            } else {
                PagedViewIcon appIcon = (PagedViewIcon) mLauncher.getLayoutInflater()
                        .inflate(R.layout.apps_customize_application, row, false);
                appIcon.applyFromApplicationInfo((AppInfo) item, null);
                icon = appIcon;
            }
            icon.setOnClickListener(mLauncher);
            icon.setOnLongClickListener(mLauncher);
            row.addView(icon, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Short rows keep their icons at the column width.
        for (int i = mRows.get(position).size(); i < mColumns; i++) {
            row.addView(new View(parent.getContext()), new LinearLayout.LayoutParams(0, 1, 1f));
        }
        return row;
    }
}
