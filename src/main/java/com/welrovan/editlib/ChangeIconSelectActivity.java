/*
 * Shows the icons of the launcher activities the package manager returns, in a grid, and returns
 * the tapped one's component to the caller. onCreate fills gridItems before building the grid, and
 * the adapter and the click listener both read that list by position, casting each entry to
 * ResolveInfo.
 */
package com.welrovan.editlib;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user choose another icon for an item: a grid of the launchable apps' icons. Tapping one
 * returns RESULT_OK with the chosen app's component under "icon_component".
 */
public class ChangeIconSelectActivity extends AppCompatActivity {
    private final ArrayList<Object> gridItems = new ArrayList<>();

    /** The grid's items: the launchable apps (ResolveInfo), in the package manager's order. */
    public List<Object> getGridItems() {
        return gridItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Cleared before filling, so the list holds only this query's results, one entry per
        // matching activity.
        gridItems.clear();
        gridItems.addAll(pm.queryIntentActivities(launcher, 0));
        // The cell size is 56 dp in pixels: at density 2.0 it is 112 px. It serves as both the
        // column width and each icon's square size.
        int size = Math.round(56 * getResources().getDisplayMetrics().density);
        GridView grid = new GridView(this);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth(size);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return gridItems.size();
            }

            @Override
            public Object getItem(int position) {
                return gridItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled view when the grid hands back an ImageView, and makes a new
                // one otherwise.
                ImageView icon = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                icon.setLayoutParams(new GridView.LayoutParams(size, size));
                icon.setImageDrawable(((ResolveInfo) gridItems.get(position)).loadIcon(pm));
                return icon;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            ResolveInfo info = (ResolveInfo) gridItems.get(position);
            Intent result = new Intent();
            // Names the activity itself (package and class), not only the package.
            result.putExtra("icon_component",
                    new android.content.ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            // Set before finish so the caller receives RESULT_OK and the extra; leaving without a
            // tap keeps the default canceled result.
            setResult(RESULT_OK, result);
            finish();
        });
        setContentView(grid);
    }
}
