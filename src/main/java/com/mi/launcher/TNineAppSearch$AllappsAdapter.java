/*
 * Supplies the cells of the T9 search result grid from the current list of matching apps. setData
 * replaces that list. getView builds each cell from the application layout as a BubbleTextView and
 * caches its holder in viewMap, keyed by grid position. Every call, cached or new, binds the app
 * now at that position before returning the cell.
 */
package com.mi.launcher;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.HashMap;

final class TNineAppSearch$AllappsAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    /**
     * Starts empty, so getCount is 0 and the grid shows nothing until the first search result
     * arrives.
     */
    private ArrayList<AppInfo> selectedApp = new ArrayList<AppInfo>();
    /**
     * One cached cell per position; once a position has an entry, later calls return that same
     * view and ignore convertView.
     */
    private final HashMap<Integer, TNineAppSearch$ViewHolder> viewMap;

    public TNineAppSearch$AllappsAdapter(TNineAppSearch tNineAppSearch) {
        mInflater = LayoutInflater.from(tNineAppSearch.getContext());
        viewMap = new HashMap<Integer, TNineAppSearch$ViewHolder>();
    }

    @Override
    public final int getCount() {
        return selectedApp.size();
    }

    @Override
    public final Object getItem(int position) {
        return selectedApp.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every item reports id 0; the grid's click handler reads the clicked view's tag instead
        // of the id.
        return 0;
    }
    /*
    * 构造GridView里面每一个结点显示的内容
    */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        TNineAppSearch$ViewHolder viewHolder;
        View backView = convertView;

        // A position that already has a cell reuses it; the rebind below still shows the right app
        // after a new search changes the list.
        if (viewMap.containsKey(Integer.valueOf(position))
                && viewMap.get(position) != null) {
            viewHolder = viewMap.get(position);
            backView = viewHolder.mAppIconTitleIntent;
        } else {
            backView = mInflater.inflate(R.layout.application, null);
            viewHolder = new TNineAppSearch$ViewHolder();
            viewHolder.mAppIconTitleIntent = (BubbleTextView) backView;
            viewHolder.mAppIconTitleIntent.applyFromApplicationInfo(selectedApp.get(position));
            Intent mIntent = selectedApp.get(position).intent;
            viewMap.put(Integer.valueOf(position), viewHolder);
        }

        viewHolder.mAppIconTitleIntent.applyFromApplicationInfo(selectedApp
                .get(position));
        viewHolder.mAppIconTitleIntent.setFocusable(false);

        return backView;
    }

    public final void setData(ArrayList<AppInfo> result) {
        // Keeps the caller's list itself; the caller must then call notifyDataSetChanged, as
        // onLoadFinished does.
        selectedApp = result;
    }

}
