/*
 * Drives one search path end to end under Robolectric. It installs four apps and starts the
 * launcher as the home activity. It places the search widget on the current workspace page, taps
 * the widget's box, and builds SearchActivity from the intent the launcher started. There it sets
 * three query texts and reads the result adapter's items through labels: a partial match, no match
 * and an upper-case query. Finally it lays out the one remaining row and clicks it to check which
 * package it starts. searchWidget finds the widget by walking the workspace's view tree.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.search.SearchActivity;
import com.mi.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.SearchResultItem;
import unnamed.SearchWidgetView;

/**
 * The search screen from the home screen: a tap on the search widget's box opens it; the text
 * typed lists the installed apps whose names hold it (none for an unmatched text), and a tap on a
 * found app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    private Launcher launcher;

    /**
     * Depth-first search that returns the first SearchWidgetView met in child order. It goes into
     * a nested group before later siblings and returns null when the tree holds none.
     */
    private SearchWidgetView searchWidget(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof SearchWidgetView) {
                return (SearchWidgetView) child;
            }
            if (child instanceof ViewGroup) {
                SearchWidgetView found = searchWidget((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the adapter's current items rather than the list's child views, so results can be read
     * right after setText with no layout pass. Each item must be a SearchResultItem or the cast
     * throws.
     */
    private static List<String> labels(SearchActivity search) {
        List<String> labels = new ArrayList<>();
        for (Object item : search.resultAdapter.items) {
            labels.add(((SearchResultItem) item).label.toString());
        }
        return labels;
    }

    @Test
    public void theSearchWidgetOpensTheSearchScreenWhichFindsInstalledApps() {
        TestApps.install("Mail", "Maps", "Music", "Notes");
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.idleLoader();
        TestApps.clearHomeScreen(launcher);
        // The loader runs a second time after the home screen is cleared, and the workspace page
        // used below is read only after the idle that follows.
        launcher.getModel().startLoader(false, -1);
        TestApps.idleLoader();
        // The widget list's tap on the search widget puts it on the current page this way.
        PendingAddKKWidgetInfo pending = new PendingAddKKWidgetInfo();
        // The pending item is filled in by hand with a custom app widget type and handed to the
        // same drop path the widget list uses.
        pending.info = new LauncherAppWidgetInfo(8081, LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET);
        Workspace workspace = launcher.getWorkspace();
        // The screen id comes from the page currently shown, so the widget lands on the page whose
        // tree searchWidget walks below.
        long screenId = workspace.getIdForScreen((CellLayout) workspace.getChildAt(workspace.getCurrentPage()));
        // Besides the desktop container and screen id, the int array {4, 1} is passed;
        // addKKWidgetFromDrop must return true or the test stops here.
        assertTrue(launcher.addKKWidgetFromDrop(pending, LauncherSettings.Favorites.CONTAINER_DESKTOP, screenId,
                null, new int[]{4, 1}, null));
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide

        SearchWidgetView searchWidget = searchWidget(launcher.getWorkspace());
        assertNotNull(searchWidget);
        View box = searchWidget.findViewById(R.id.search_widget_button_container);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point (5, 5), 50 ms apart, form a tap inside the box. The
        // events go straight to the box, not through the launcher's drag layer.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Two seconds of main-looper time let work posted by the tap run before the started intent
        // is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());

        // The activity is built from the exact intent the launcher started, so any extras it
        // carries reach SearchActivity.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, opened).setup().get();
        search.binding.searchBox.setText("ma");
        List<String> found = labels(search);
        // Sorted because the adapter's order is not part of the check. Matching must ignore case:
        // "ma" finds "Mail" and "Maps", while "Music" and "Notes" hold no "ma".
        java.util.Collections.sort(found);
        assertEquals(List.of("Mail", "Maps"), found);
        search.binding.searchBox.setText("zz");
        assertTrue(labels(search).isEmpty());

        // The upper-case "MUS" must still find "Music". With a single result no sort is needed.
        search.binding.searchBox.setText("MUS");
        assertEquals(List.of("Music"), labels(search));
        View list = search.binding.resultList;
        // A measure and layout pass, 480 wide and at most 800 high, makes the list create its
        // rows; without it getChildAt(0) has no row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        search.binding.resultList.getChildAt(0).performClick();
        // The click is read from the search activity's own started-activity queue and must start
        // an activity in the Music app's package.
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals("com.example.music", started.getComponent().getPackageName());
    }
}
