package com.mi.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.mi.launcher.cool.R;

/**
 * The bar at the top of the home screen. While an item is dragged it shows the drop targets
 * (remove); when the drag ends it hides them again. Otherwise it shows the search box while the
 * desktop setting "Search bar on the desktop" (pref_persistent_search_bar) is on.
 */
public class SearchDropTargetBar extends FrameLayout implements DragController.DragListener {
    private View mDropTargetBar;
    private ButtonDropTarget mDeleteDropTarget;
    private View mSearchBar;

    public SearchDropTargetBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchDropTargetBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mDropTargetBar = findViewById(R.id.drag_target_bar);
        mDeleteDropTarget = (ButtonDropTarget) mDropTargetBar.findViewById(R.id.delete_target_text);
        mDropTargetBar.setVisibility(INVISIBLE);
        mSearchBar = findViewById(R.id.qsb_search_bar);
    }

    /** The search box (tapped, it opens the search; long pressed, it asks to be removed). */
    public View getSearchBarView() {
        return mSearchBar;
    }

    /** Shows the search box, in the search bar style of the settings, when the setting wants it. */
    public void showSearchBar() {
        Context context = getContext();
        boolean show = com.mi.launcher.setting.data.SettingData.getShowSearchBar(context);
        if (show) {
            mSearchBar.setBackground(new com.mi.launcher.setting.SearchDrawable(context,
                    com.mi.launcher.setting.data.SettingData.getSearchBarBg(context),
                    com.mi.launcher.setting.data.SettingData.getSearchBarColor(context),
                    android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                            .getInt("pref_search_bar_logo", 0)));
        }
        mSearchBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void hideSearchBar() {
        mSearchBar.setVisibility(GONE);
    }

    /** Registers the bar and its targets with the drag controller. */
    public void setup(Launcher launcher, DragController dragController) {
        dragController.addDragListener(this);
        dragController.addDragListener(mDeleteDropTarget);
        dragController.addDropTarget(mDeleteDropTarget);
        mDeleteDropTarget.setLauncher(launcher);
        // The edit target (opens the editor of an app dragged out of the drawer).
        ButtonDropTarget edit = (ButtonDropTarget) mDropTargetBar.findViewById(R.id.edit_target_text);
        dragController.addDragListener(edit);
        dragController.addDropTarget(edit);
        edit.setLauncher(launcher);
    }

    @Override
    public void onDragStart(DragSource source, Object info) {
        hideSearchBar();
        mDropTargetBar.setVisibility(VISIBLE);
    }

    @Override
    public void onDragEnd() {
        mDropTargetBar.setVisibility(INVISIBLE);
        showSearchBar();
    }
}
