/*
 * Binds widgets to the square provider with a type and settings saved in widget_data_<id>
 * preferences. It then asks the registry to draw each one and reads the pushed view from the
 * shadow app widget manager. The cases cover countdowns before, after and without a readable
 * target date, and the to-do widget with its checkbox receiver. They also cover a widget set type,
 * a widget with nothing saved, and a tap that opens the editor and saves back. Memory and battery
 * are faked in setUp because some layouts read them while drawing.
 */
package com.collection.dalnorio.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.collection.dalnorio.edit.EditActivity;
import com.mi.launcher.cool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AppWidgetRegistry;
import unnamed.CheckboxClickReceiver;
import unnamed.SquareWidgetProvider;

/** A widget edited and saved in the collection is placed and draws what was saved. */
@RunWith(RobolectricTestRunner.class)
public class SavedWidgetTest {
    private Context context;
    private ShadowAppWidgetManager shadowManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        shadowManager = shadowOf(AppWidgetManager.getInstance(context));
        // This is 6 GiB total and 2 GiB free, in bytes, computed in long arithmetic so the product
        // does not overflow an int.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = 6L * 1024 * 1024 * 1024;
        memoryInfo.availMem = 2L * 1024 * 1024 * 1024;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 60);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        context.sendStickyBroadcast(battery);
    }

    /**
     * Binds the id and returns an editor with the type already put. Each test adds its own
     * settings to it and must call commit before drawing.
     */
    private SharedPreferences.Editor save(int id, String type) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, SquareWidgetProvider.class);
        shadowManager.addBoundWidget(id, info);
        return context.getSharedPreferences("widget_data_" + id, 0).edit().putString("type", type);
    }

    private View placed(int id) {
        // The registry is called directly, and the test expects the view to exist as soon as
        // updateWidget returns. The assert fails at once if nothing was pushed for the id.
        AppWidgetRegistry.updateWidget(context, id);
        View view = shadowManager.getViewFor(id);
        assertNotNull(view);
        return view;
    }

    /**
     * Relies on findViewById's generic return type, so the result comes back as a TextView without
     * a cast.
     */
    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void countdownDrawsSavedTitleTargetDateColourAndTransparency() {
        Calendar target = Calendar.getInstance();
        // Ten days ahead, saved as yyyyMMdd, makes the expected count 10 on whatever day the test
        // runs.
        target.add(Calendar.DAY_OF_MONTH, 10);
        save(21, "CountDown3")
                .putString("title", "Trip")
                .putString("target_date", new SimpleDateFormat("yyyyMMdd", Locale.US).format(target.getTime()))
                .putInt("font_color", 3)
                .putInt("transparency", 40)
                .commit();
        View view = placed(21);
        assertEquals("Trip", text(view, R.id.widget_title).getText().toString());
        assertEquals("10", text(view, R.id.widget_main).getText().toString());
        assertEquals("days left", text(view, R.id.widget_sub).getText().toString());
        // Colour index 3 is expected to draw as opaque 0xFFE53935. Transparency 40 is expected to
        // give image alpha 102, which equals 255 × 40 / 100.
        assertEquals(0xFFE53935, text(view, R.id.widget_main).getCurrentTextColor());
        assertEquals(102, ((ImageView) view.findViewById(R.id.iv_bg)).getImageAlpha());
    }

    @Test
    public void countdownPastTargetCountsDaysSinceAndUnreadableTargetAsksForOne() {
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -3);
        // Three days back is expected to count up as a positive 3 under a "days since" label, not
        // as a negative number.
        save(22, "CountDown1").putString("target_date", new SimpleDateFormat("yyyyMMdd", Locale.US).format(past.getTime())).commit();
        View view = placed(22);
        assertEquals("3", text(view, R.id.widget_main).getText().toString());
        assertEquals("days since", text(view, R.id.widget_sub).getText().toString());

        // The month and day fields of this target are out of range, so it counts as unreadable.
        // The number then becomes two dashes and the label asks for a date.
        save(23, "CountDown1").putString("target_date", "20261340").commit();
        view = placed(23);
        assertEquals("--", text(view, R.id.widget_main).getText().toString());
        assertEquals("Set a target date", text(view, R.id.widget_sub).getText().toString());
    }

    @Test
    public void aTapOnAPlacedWidgetOpensItsEditorOnWhatItSavedWhichSaveKeeps() {
        save(27, "CountDown3").putString("title", "Trip").putInt("font_color", 3)
                .putString("target_date", "20301224").commit();
        // The click is expected to start the editor. The intent it sent is taken from the
        // application shadow and used to build the editor, so that intent's extras decide what the
        // editor loads.
        placed(27).findViewById(R.id.iv_bg).performClick();
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, editor).setup().get();
        assertEquals("Trip", ((TextView) edit.findViewById(R.id.ed_title)).getText().toString());
        // Saving without changes must write back everything that was loaded, including the date
        // and colour that the screen never showed. The widget must also be redrawn by the time the
        // screen finishes.
        edit.findViewById(R.id.edit_save).performClick();
        assertTrue(edit.isFinishing());
        SharedPreferences saved = context.getSharedPreferences("widget_data_27", 0);
        assertEquals("Trip", saved.getString("title", null));
        assertEquals(3, saved.getInt("font_color", -1));
        assertEquals("20301224", saved.getString("target_date", null));
        View view = shadowManager.getViewFor(27);
        assertEquals("Trip", text(view, R.id.widget_title).getText().toString());
        assertEquals(0xFFE53935, text(view, R.id.widget_main).getCurrentTextColor());
    }

    @Test
    public void todoDrawsSavedItemsChecksAndFontStyleAndACheckboxTapFlipsIt() {
        // Items and tick states are stored as four-entry JSON arrays, with empty strings marking
        // unused rows.
        save(24, "Todo1")
                .putString("edit_todo_list", "[\"Milk\",\"Bread\",\"\",\"\"]")
                .putString("edit_todo_checkbox_state", "[true,false,false,false]")
                .putInt("font_scan", 1)
                .commit();
        View view = placed(24);
        // font style 1 writes the items in bold mathematical letters
        assertEquals("\uD835\uDC0C\uD835\uDC22\uD835\uDC25\uD835\uDC24", text(view, R.id.text1).getText().toString());
        // Row three is saved empty, so it shows the prompt instead of an item.
        assertEquals("Please add to-do", text(view, R.id.text3).getText().toString());
        assertEquals(new SimpleDateFormat("MM.dd E", Locale.US).format(new java.util.Date()),
                text(view, R.id.date_text).getText().toString());
        ImageView first = view.findViewById(R.id.checkbox_1);
        ImageView second = view.findViewById(R.id.checkbox_2);
        assertEquals(R.drawable.todo_1_did, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.todo_1_todo, shadowOf(second.getDrawable()).getCreatedFromResId());

        // The receiver is called directly with the extras a checkbox tap would carry. Index 1 is
        // the second row, which the saved state leaves unticked.
        Intent tap = new Intent(context, CheckboxClickReceiver.class);
        tap.putExtra("widget_id", 24);
        tap.putExtra("checkbox_index", 1);
        tap.putExtra("todo_id", 1);
        new CheckboxClickReceiver().onReceive(context, tap);
        // The flipped state is written back in the same compact JSON form, with no spaces. The
        // widget is then redrawn, so reading the view again shows the done icon on row two.
        assertEquals("[true,true,false,false]",
                context.getSharedPreferences("widget_data_24", 0).getString("edit_todo_checkbox_state", ""));
        view = shadowManager.getViewFor(24);
        assertEquals(R.drawable.todo_1_did, shadowOf(((ImageView) view.findViewById(R.id.checkbox_2)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSavedWidgetSetIsDrawnThroughWidgetSetWidget() {
        // Only the type is saved, so the widget set draws today's date with no other settings.
        save(25, "WidgetSet2").commit();
        View view = placed(25);
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH),
                text(view, R.id.date_tv).getText().toString());
    }

    @Test
    public void aWidgetWithNothingSavedIsLeftAlone() {
        // Bound but given no widget_data preferences, so there is no type to draw. Either no view
        // is pushed, or one without the main text field.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, SquareWidgetProvider.class);
        shadowManager.addBoundWidget(26, info);
        AppWidgetRegistry.updateWidget(context, 26);
        View view = shadowManager.getViewFor(26);
        assertTrue(view == null || view.findViewById(R.id.widget_main) == null);
    }
}
