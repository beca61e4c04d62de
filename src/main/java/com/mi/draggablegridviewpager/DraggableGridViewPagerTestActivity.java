/*
 * Builds the custom app-drawer ordering screen. It copies the launcher's app list, orders it from
 * saved sort rows (or by name when there are none), and shows it in a paged draggable grid with
 * one indicator marker per page. sortApps runs first in onCreate and calls persistApps.
 * persistApps either queues a SortApps record per app or writes the queued records through
 * DrawerResortManager. The two methods share appsByName, pendingApps, defaultOrder and the max
 * counters, so sortApps must set these before persistApps reads them.
 */
package com.mi.draggablegridviewpager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;

import com.mi.launcher.AppInfo;
import com.mi.launcher.BaseCompatActivity;
import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherAppState;
import com.mi.launcher.LauncherModel;
import com.mi.launcher.cool.R;
import com.mi.launcher.data.DrawerResortManager;
import com.mi.launcher.data.DrawerResortManager$SortApps;
import com.mi.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import unnamed.ClickActionListener;
import unnamed.ClickDispatcher3;
import unnamed.DelegatingHandler;
import unnamed.GridAdapter;
import unnamed.ItemClickListener;
import unnamed.ItemLongClickListener;
import unnamed.PageChangeRelay;
import unnamed.ResortComparator;

public class DraggableGridViewPagerTestActivity extends BaseCompatActivity {

    public DraggableGridViewPager gridView;
    public GridAdapter gridAdapter;
    /**
     * Working copy of the model's app list as AppInfo items; sortApps sorts it in place and
     * onCreate divides it into pages.
     */
    public ArrayList allApps;
    /**
     * SortApps records waiting to be inserted; the default-order branch of persistApps fills it
     * and the other branch empties it after inserting.
     */
    public ArrayList pendingApps;
    public ArrayList folderApps;
    public ArrayList extraApps;
    public Drawable defaultIcon;
    public DrawerResortManager resortManager;
    /**
     * True when no saved sort rows exist; it decides which branch persistApps takes.
     */
    public boolean defaultOrder = false;
    /**
     * Maps a flattened component name to its SortApps record; ResortComparator gets this map to
     * order allApps.
     */
    public HashMap appsByName;
    public int maxSortId = 0;
    public int maxSortIndex = 0;

    /**
     * In default order, builds one SortApps per app with sIndex equal to its position in the
     * name-sorted list and adds it to appsByName and pendingApps; nothing is written in this
     * branch. Otherwise inserts each queued record with id maxSortId + i + 1, so saved ids up to
     * 40 and two queued records give 41 and 42. The returned id is stored in sId; a return of -1
     * leaves sId unchanged.
     */
    public final void persistApps(ArrayList resortApps) {
        int i;
        DrawerResortManager$SortApps sortApps;
        int count = allApps.size();
        if (defaultOrder){
            for (i = 0; i < count; i++) {
                AppInfo item = (AppInfo) allApps.get(i);
                sortApps = new DrawerResortManager$SortApps();
                sortApps.sAppName = item.title.toString();
                sortApps.sComponentName = item.componentName.flattenToString();
                sortApps.sIndex = i;
                appsByName.put(sortApps.sComponentName, sortApps);
                pendingApps.add(sortApps);
            }
        }else {
            int size = resortApps.size();
            // Nothing queued means nothing to write.
            if (pendingApps.isEmpty()){
                return;
            }
            if (resortManager == null) {
                resortManager = DrawerResortManager.getInstance(this);
            }
            if (pendingApps.size() > 0) {
                for (i = 0; i < pendingApps.size(); i++) {
                    sortApps = (DrawerResortManager$SortApps) pendingApps.get(i);
                    long id = resortManager.insert(sortApps, (maxSortId + i) + 1);
                    if (id != -1) {
                        sortApps.sId = (int) id;
                        appsByName.put(sortApps.sComponentName, sortApps);
                    }
                }
                // Clearing keeps the same records from being inserted again on a later call.
                pendingApps.clear();
            }
        }
    }

    /**
     * With no saved rows, sorts by name and queues every app for persisting. With saved rows,
     * rebuilds appsByName from them and records the highest index and id before sorting with
     * ResortComparator.
     */
    public final void sortApps() {
        ArrayList<DrawerResortManager$SortApps> resortApps = resortManager.getSortApps();
        int i;
        DrawerResortManager$SortApps app;
        if (resortApps.size() == 0) {
            defaultOrder = true;
            Collections.sort(allApps, LauncherModel.getAppNameComparator());
            persistApps(resortApps);
            return;
        }
        defaultOrder = false;
        // Saved rows replace any mapping built earlier, so the comparator sees only the persisted
        // order.
        appsByName.clear();
        for (i = 0; i < resortApps.size(); i++) {
            app = resortApps.get(i);
            appsByName.put(app.sComponentName, app);
            // Running maxima over all saved rows; persistApps numbers new rows from maxSortId.
            maxSortIndex = app.sIndex > maxSortIndex ? app.sIndex : maxSortIndex;
            maxSortId = app.sId > maxSortId ? app.sId : maxSortId;
        }
        Collections.sort(allApps, new ResortComparator(appsByName));
        persistApps(resortApps);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.draggable_grid_view_pager_test);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.sort_style_custom);
        }

        LauncherAppState app = LauncherAppState.getInstance(this);
        // ArrayList.clone makes a shallow copy, so sorting here reorders only this list and not
        // the model's.
        allApps = (ArrayList) app.getModel().mBgAllAppsList.data.clone();
        Launcher.hideAndPfolderAppIfNeeds(this, allApps);
        Launcher.folderAppIfNeeds(this, allApps);

        // resort
        pendingApps = new ArrayList<>();
        extraApps = new ArrayList<>();
        folderApps = new ArrayList<>();
        appsByName = new HashMap<>();
        defaultIcon = app.getIconCache().getFullResDefaultActivityIcon();
        resortManager = DrawerResortManager.getInstance(this);
        try {
            sortApps();
        } catch (Exception e) {

        }

        gridView = findViewById(R.id.draggable_grid_view_pager);
        final PageIndicator indicator = findViewById(R.id.page_indicator);
        final int colum = SettingData.getDrawerGridColumn(this);
        final int row = SettingData.getDrawerGridRow(this);
        int total = allApps.size();
        int pageSize = colum * row;
        // Page count is the number of apps divided by cells per page, rounded up: 4 columns by 5
        // rows is 20 cells, so 45 apps need 45 / 20 + 1 = 3 pages and 40 apps need exactly 2.
        int num = (total % pageSize != 0) ? (total / pageSize + 1) : total
                / pageSize;
        for (int i = 0; i< num; i++) {
            PageIndicatorMarker srcChild = null;
            ArrayList childList = indicator.markers;
            // Clamping to the list size appends each marker in order. The markers list and the
            // indicator's children then share indices, which onPageSelected relies on.
            int index = Math.max(0, Math.min(i, childList.size()));
            srcChild = (PageIndicatorMarker)indicator.inflater.inflate(R.layout.drag_page_indicator_marker, indicator, false);
            ImageView marker = srcChild.activeImage;
            if (marker != null) {
                // Every marker starts dimmed; onPageSelected brightens the current one.
                marker.setAlpha(PageIndicator.UNSELECTED_PAGE_ALPHA);
            }
            childList.add(index, srcChild);
            indicator.addView(srcChild, index);
        }
        gridAdapter = new GridAdapter(this, this);
        gridView.setAdapter(gridAdapter);
        gridView.setOnPageChangeListener(new PageChangeRelay(18, indicator));
        gridView.setOnItemClickListener(new ItemClickListener());
        gridView.setOnItemLongClickListener(new ItemLongClickListener());
        gridView.setOnRearrangeListener(new DelegatingHandler(12, this));
        View cancel = findViewById(R.id.cancel);
        View done = findViewById(R.id.done);
        cancel.setOnClickListener(new ClickActionListener(10, this));
        done.setOnClickListener(new ClickDispatcher3(5, this));
    }

    @Override
    public final void onDestroy() {
        appsByName.clear();
        pendingApps.clear();
        folderApps.clear();
        extraApps.clear();
        super.onDestroy();
    }

}
