/*
 * Shows eight fixed {columns, rows} choices as centred text rows, with the picked row highlighted.
 * A click finds the row's current position, marks it selected and rebinds every row. It then
 * writes that choice's column and row counts to the default shared preferences. The owner view
 * only supplies the context for those preferences.
 */
package com.mi.launcher;

import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The home screen grid choices of the edit mode ("4 x 5" ...). Picking one stores it as the
 * desktop's column and row count; the edit mode's OK button then applies it to the home screen.
 */
final class EditModePagedView$ScreenGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** {columns, rows} of each choice. */
    private final int[][] mGrids = {{4, 4}, {4, 5}, {4, 6}, {5, 5}, {5, 6}, {5, 7}, {6, 6}, {6, 7}};
    private final EditModePagedView mOwner;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
     */
    private int mSelectedIndex = -1;

    EditModePagedView$ScreenGridAdapter(EditModePagedView owner) {
        mOwner = owner;
    }

    static int[][] getGrids(EditModePagedView$ScreenGridAdapter adapter) {
        return adapter.mGrids;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previously selected row loses its highlight
     * as the new one gains it.
     */
    static void setSelectedIndex(EditModePagedView$ScreenGridAdapter adapter, int index) {
        adapter.mSelectedIndex = index;
        adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 12 dp in pixels, truncated; at density 2.0 this gives 24 px on every side.
        int pad = (int) (parent.getResources().getDisplayMetrics().density * 12);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        int[] grid = mGrids[position];
        // Columns come first: {5, 6} shows as "5 x 6".
        view.setText(grid[0] + " x " + grid[1]);
        boolean selected = position == mSelectedIndex;
        view.setSelected(selected);
        // Amber marks the selected choice; every other row is white.
        view.setTextColor(selected ? 0xFFFFC107 : 0xFFFFFFFF);
        view.setOnClickListener(v -> {
            // The position is read at click time, not captured at bind time, because rows can move
            // after binding. NO_POSITION means the row is no longer bound, so the click is
            // ignored.
            int index = holder.getBindingAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            setSelectedIndex(this, index);
            // The key names are used as they stand. apply() writes in the background, without
            // waiting.
            PreferenceManager.getDefaultSharedPreferences(mOwner.getContext()).edit()
                    .putInt("pref_desktop_grid_cloumn_size", mGrids[index][0])
                    .putInt("pref_desktop_grid_row_size", mGrids[index][1])
                    .apply();
        });
    }

    @Override
    public int getItemCount() {
        return mGrids.length;
    }
}
