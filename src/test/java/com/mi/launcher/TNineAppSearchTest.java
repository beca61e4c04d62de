package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.mi.launcher.cool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The T9 search panel, opened by the drawer's T9 button: keypad presses find installed apps by the
 * keypad digits of their names, an empty or unmatched query shows no app, delete and back edit and
 * close it, and tapping a result starts the app.
 */
@RunWith(RobolectricTestRunner.class)
public class TNineAppSearchTest {
    private static final String[] APPS = {"Mail", "Maps", "Music", "Notes", "Photos", "Clock"};

    private Launcher launcher;
    private TNineAppSearch panel;
    private GridView grid;
    private EditText input;

    @Before
    public void startLauncherWithPanel() {
        TestApps.install(APPS);
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        AppsDrawerTest.putAllAppsIconInDock(launcher);
        AppsDrawerTest.openDrawer(launcher).findViewById(R.id.apps_customize_tnine_button).performClick();
        panel = launcher.findViewById(R.id.tnine_search);
        assertEquals(View.VISIBLE, panel.getVisibility());
        grid = panel.findViewById(R.id.tnine_gridview);
        input = panel.findViewById(R.id.tnine_input_text);
        settleLoader();
    }

    /** Lets the search loader run on its background thread and deliver to the grid. */
    private void settleLoader() {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private void press(int id) {
        panel.findViewById(id).performClick();
        settleLoader();
    }

    private List<String> shown() {
        ListAdapter adapter = grid.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((AppInfo) adapter.getItem(i)).title.toString());
        }
        return titles;
    }

    @Test
    public void keypadDigitsFindAppsAndTapStartsOne() {
        // The launcher gave the panel its apps; with no query the grid is empty.
        assertTrue(launcher.mDrawerShowApps.size() >= APPS.length);
        assertEquals(new ArrayList<String>(), shown());

        // 6 2: "Mail" (6245) and "Maps" (6277) begin with it and come first; "Clock" (25625) and
        // this launcher itself (5286237) hold it further in.
        press(R.id.tnine_six);
        press(R.id.tnine_two);
        assertEquals("62", input.getText().toString());
        List<String> found = shown();
        assertEquals(found.toString(), 4, found.size());
        assertTrue(found.subList(0, 2).containsAll(List.of("Mail", "Maps")));
        assertTrue(found.subList(2, 4).containsAll(List.of("Clock", "Launcher")));

        // 6 2 7 keeps only "Maps"; tapping it starts the app.
        press(R.id.tnine_seven);
        assertEquals(List.of("Maps"), shown());
        View item = grid.getAdapter().getView(0, null, grid);
        grid.performItemClick(item, 0, 0);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(new ComponentName("com.example.maps", "com.example.maps.MainActivity"),
                started.getComponent());
    }

    @Test
    public void unmatchedQueryDeleteAndBack() {
        // No name has a 1 or 0 on the keypad: nothing is found.
        press(R.id.tnine_one);
        press(R.id.tnine_zero);
        assertEquals("10", input.getText().toString());
        assertEquals(new ArrayList<String>(), shown());

        // Delete takes the last digit off; deleting everything empties the grid again.
        press(R.id.tnine_delete);
        press(R.id.tnine_delete);
        assertEquals("", input.getText().toString());
        press(R.id.tnine_six);
        press(R.id.tnine_eight);
        // "Music" (68742) begins with 6 8; "Notes" (66837) and "Photos" (746867) hold it.
        List<String> found = shown();
        assertEquals("Music", found.get(0));
        assertEquals(3, found.size());
        assertTrue(found.containsAll(List.of("Notes", "Photos")));
        press(R.id.tnine_delete);
        assertEquals("6", input.getText().toString());
        assertTrue(shown().contains("Notes"));

        // Back clears the query and hides the panel.
        press(R.id.tnine_back);
        assertEquals("", input.getText().toString());
        assertEquals(new ArrayList<String>(), shown());
        assertEquals(View.GONE, panel.getVisibility());
        assertSame(panel, launcher.findViewById(R.id.tnine_search));
    }
}
