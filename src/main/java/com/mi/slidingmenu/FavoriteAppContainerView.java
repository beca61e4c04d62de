package com.mi.slidingmenu;

import android.content.Context;
import android.widget.GridView;

/**
 * The favourite apps page of the sidebar: a grid of the apps the user pinned; in the full
 * screen sidebar style the grid has more columns.
 */
public class FavoriteAppContainerView extends BaseContainer {
    public final boolean fullScreen;
    public final GridView grid;
    /** The load of the favourite apps in progress, null when none runs. */
    public unnamed.LoadFavoriteAppsTask loadTask;

    public FavoriteAppContainerView(Context context, boolean fullScreen) {
        super(context);
        this.fullScreen = fullScreen;
        grid = new GridView(context);
        grid.setNumColumns(fullScreen ? 5 : 4);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
