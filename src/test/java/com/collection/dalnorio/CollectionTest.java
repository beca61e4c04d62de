package com.collection.dalnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.collection.dalnorio.billing.PrimeProActivity;
import com.collection.dalnorio.customview.TitleView;
import com.collection.dalnorio.edit.EditActivity;
import com.mi.launcher.cool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.TabFragment;
import unnamed.WidgetConfig2;

/**
 * The widget collection from its start screen: its tabs list the widget styles by kind, a style
 * opens the editor whose Save keeps what was entered, and prime-only styles stay locked.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    private MainActivity main;

    @Before
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        // The first start's guide has been seen.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("first_guide_pref", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** Shows the tab of the category and lays it out; returns its list. */
    private RecyclerView openTab(String category) {
        TabFragment tabs = main.tabFragment;
        int position = Arrays.asList(WidgetConfig2.CATEGORIES).indexOf(category);
        tabs.tabLayout.getTabAt(position).select();
        ShadowLooper.idleMainLooper();
        View root = main.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 4000);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView pager = (RecyclerView) tabs.viewPager.getChildAt(0);
        View page = pager.getLayoutManager().findViewByPosition(position);
        assertNotNull(category + " page shown", page);
        return page.findViewById(R.id.recycler_view);
    }

    private List<String> names(RecyclerView list) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.widget_name)).getText().toString());
        }
        return names;
    }

    /** The list's row of the style, scrolled into view. */
    private View item(RecyclerView list, String name) {
        int position = ((unnamed.WidgetAdapter) list.getAdapter()).items.indexOf(
                unnamed.WidgetRepository.allWidgets.stream()
                        .filter(b -> name.equals(((com.dalnorio.lib.base.bean.WidgetCfgBean) b).getName()))
                        .findFirst().orElse(null));
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void tabsListTheWidgetStylesByKind() {
        assertEquals(WidgetConfig2.CATEGORIES.length, main.tabFragment.tabLayout.getTabCount());
        List<String> clocks = names(openTab("Clock"));
        assertFalse(clocks.isEmpty());
        for (String name : clocks) {
            assertTrue(name + " is a clock style",
                    Arrays.asList(WidgetConfig2.CATEGORY_TABLE.get("Clock")).contains(name));
        }
        List<String> weathers = names(openTab("Weather"));
        assertFalse(weathers.isEmpty());
        assertTrue(Arrays.asList(WidgetConfig2.CATEGORY_TABLE.get("Weather")).containsAll(weathers));
    }

    @Test
    public void aStyleOpensTheEditorAndSaveKeepsTheEnteredTitle() {
        RecyclerView list = openTab("Countdown");
        String style = WidgetConfig2.CATEGORY_TABLE.get("Countdown")[0];
        View item = item(list, style);
        assertNotNull(item);
        item.performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());

        EditActivity edit = Robolectric.buildActivity(EditActivity.class, editor).setup().get();
        TitleView title = findSection(edit.getWindow().getDecorView(), TitleView.class);
        assertNotNull("the countdown editor offers a title", title);
        title.titleEdit.setText("Trip to Rome");
        edit.findViewById(R.id.edit_save).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("Trip to Rome", edit.getConfigStore().prefs().getString("title", null));
        assertEquals(style, edit.getConfigStore().prefs().getString("type", null));
    }

    @Test
    public void cancelLeavesTheEditorWithoutItsSaveAnswer() {
        item(openTab("Countdown"), WidgetConfig2.CATEGORY_TABLE.get("Countdown")[0]).performClick();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.edit_back).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
    }

    @Test
    public void primeOnlyStylesStayLockedWhileUnpaid() {
        RecyclerView list = openTab("Countdown");
        View locked = item(list, "CountDown5");
        assertNotNull(locked);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.widget_lock).getVisibility());
        locked.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PrimeProActivity.class.getName(), started.getComponent().getClassName());

        View free = item(list, "CountDown6");
        assertEquals(View.GONE, free.findViewById(R.id.widget_lock).getVisibility());
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T findSection(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = findSection(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
