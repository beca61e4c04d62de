package com.mi.launcher.setting;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Feeds the dock preview grid with one cell per entry in the icon map, where the map key is the
 * adapter position. Positions marked true in the folder map show their icon as the image view
 * background with no top margin. All other positions show it as the text view's top compound
 * drawable.
 */
public final class DockPreviewAdapter extends RecyclerView.Adapter {
    private final DockBgSettingActivity mContext;
    private final Map<Integer, Drawable> mIcons;
    private Map<Integer, Boolean> mDockFolders;

    /**
     * The icon map is used as given, keyed by position from 0. Folders start empty, so until
     * setFolders is called every position renders as a plain icon.
     */
    public DockPreviewAdapter(DockBgSettingActivity dockBgSettingActivity, Map map) {
        mDockFolders = new HashMap<Integer, Boolean>();
        mContext = dockBgSettingActivity;
        mIcons = map;
    }

    @Override
    public final int getItemCount() {
        return mIcons.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder dockPreviewHolder, int pos) {
        // A position counts as a folder only if the folder map has it and its value is true.
        if (mDockFolders.containsKey(pos) && mDockFolders.get(pos) == true) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) DockPreviewAdapter$DockPreviewHolder.getPreviewContent((DockPreviewAdapter$DockPreviewHolder) dockPreviewHolder).getLayoutParams();
            // Converting 0 dp always gives 0 px, so folder cells lose any top margin from the
            // layout.
            params.topMargin = Utilities.pxFromDp(0, mContext.getResources().getDisplayMetrics());
            DockPreviewAdapter$DockPreviewHolder.getPreviewContent((DockPreviewAdapter$DockPreviewHolder) dockPreviewHolder).setLayoutParams(params);
            DockPreviewAdapter$DockPreviewHolder.getPreviewIcon((DockPreviewAdapter$DockPreviewHolder) dockPreviewHolder).setBackgroundDrawable(mIcons.get(Integer.valueOf(pos)));
        } else {
            // setCompoundDrawables draws the drawable with whatever bounds it already has, unlike
            // the WithIntrinsicBounds variant, so the icon has to have its bounds set for it to
            // appear.
            DockPreviewAdapter$DockPreviewHolder.getPreviewTextIcon((DockPreviewAdapter$DockPreviewHolder) dockPreviewHolder).setCompoundDrawables(null, mIcons.get(Integer.valueOf(pos)), null, null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new DockPreviewAdapter$DockPreviewHolder(LayoutInflater.from(mContext).inflate(R.layout.dock_preview_item, viewGroup, false));
    }

    /**
     * Replaces the folder map instead of merging into it; it must not be null, because
     * onBindViewHolder calls containsKey on it.
     */
    public final void setFolders(Map<Integer, Boolean> folders) {
        mDockFolders = folders;
    }
}
