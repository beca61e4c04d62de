/*
 * Calls WidgetSetWidget.create directly for each widget set layout and checks what it draws from
 * the clock, the faked battery level and memory, and saved weather. Each id is bound to
 * BaseWidgets before create runs, so the shadow manager keeps the view pushed for it. The weather
 * case first runs a local weather server and the weather screen, so the widget can show what that
 * screen fetched. A set name without a number is expected to throw NumberFormatException.
 */
package com.collection.dalnorio.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.mi.launcher.cool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class WidgetSetWidgetTest {
    private Context context;
    private AppWidgetManager manager;
    private ShadowAppWidgetManager shadowManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(context);
        shadowManager = shadowOf(manager);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // This is 8 GiB total and 3 GiB free, which the layouts below show as "3G/8G" on one and
        // "3.0" on another.
        memoryInfo.totalMem = 8L * 1024 * 1024 * 1024;
        memoryInfo.availMem = 3L * 1024 * 1024 * 1024;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
    }

    /**
     * Sent sticky so the level is still there when the widget reads it. With a scale of 100, the
     * level is the percent shown.
     */
    private void battery(int level) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        context.sendStickyBroadcast(intent);
    }

    private View place(int id, String widgetSet) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        // Binding the id first lets the shadow manager keep the view that create pushes for it.
        info.provider = new ComponentName(context, BaseWidgets.class);
        shadowManager.addBoundWidget(id, info);
        WidgetSetWidget.create(id, manager, context, widgetSet);
        View view = shadowManager.getViewFor(id);
        assertNotNull(view);
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void widgetSetOneDrawsTodayTheWeekStripBatteryRingAndMemory() {
        battery(45);
        View view = place(7, "WidgetSet1");
        Calendar now = Calendar.getInstance();
        assertEquals((now.get(Calendar.MONTH) + 1) + "." + now.get(Calendar.DAY_OF_MONTH), text(view, R.id.date_tv));
        String[] days = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the minus one into the
        // array. The header adds a dot, e.g. "Mon." on a Monday.
        assertEquals(days[now.get(Calendar.DAY_OF_WEEK) - 1] + ".", text(view, R.id.week_tv));
        // the middle cell of the five-day strip is today, flanked by the days around it
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), text(view, R.id.textView3_day));
        assertEquals(days[now.get(Calendar.DAY_OF_WEEK) - 1], text(view, R.id.textView3_week));
        Calendar before = (Calendar) now.clone();
        before.add(Calendar.DAY_OF_MONTH, -2);
        // The first cell is two days back, so it can fall in the previous month. On the 1st it
        // shows 30 after a 31-day month.
        assertEquals(String.valueOf(before.get(Calendar.DAY_OF_MONTH)), text(view, R.id.textView1_day));
        assertEquals(days[before.get(Calendar.DAY_OF_WEEK) - 1], text(view, R.id.textView1_week));
        assertEquals("45%", text(view, R.id.power_tv));
        Bitmap ring = ((BitmapDrawable) ((ImageView) view.findViewById(R.id.iv_arc6)).getDrawable()).getBitmap();
        // The battery ring is drawn into a bitmap that is expected to be 112 pixels wide.
        assertEquals(112, ring.getWidth());
        // whole gigabytes free of total on this layout
        assertEquals("3G/8G", text(view, R.id.RAM));
        // Days left in the year are split into digits. In a 365-day year on day 100, 265 days
        // remain, giving 5 in the last cell and 2 in the first.
        int daysLeft = now.getActualMaximum(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR);
        assertEquals(String.valueOf(daysLeft % 10), text(view, R.id.NewYear_3));
        assertEquals(String.valueOf(daysLeft / 100), text(view, R.id.NewYear_1));
    }

    @Test
    public void widgetSetThreeHidesBatteryBarsByLevelAndShowsMonth() {
        battery(40);
        View view = place(8, "WidgetSet3");
        Calendar now = Calendar.getInstance();
        assertEquals((now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH), text(view, R.id.date_tv));
        String[] months = {"January", "February", "March", "April", "May", "June", "July", "August",
                "September", "October", "November", "December"};
        assertEquals(months[now.get(Calendar.MONTH)], text(view, R.id.month_tv));
        assertEquals("40%", text(view, R.id.power_tv));
        // 26 to 50 percent hides the first three bars and keeps the fourth
        assertEquals(View.INVISIBLE, view.findViewById(R.id.battery_1).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.battery_3).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.battery_4).getVisibility());
        // free memory to one decimal on the other layouts
        assertEquals("3.0", text(view, R.id.RAM));
    }

    @Test
    public void widgetSetTwoShowsTheFullDate() {
        battery(90);
        View view = place(9, "WidgetSet2");
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH),
                text(view, R.id.date_tv));
    }

    @Test
    public void widgetSetTwoShowsTheWeatherFetchedOnTheWeatherScreenWithItsMinusSign() throws Exception {
        com.weather.widget.WeatherServer server = new com.weather.widget.WeatherServer();
        // The screen is expected to show -4°F, so this negative value checks that the minus sign
        // survives from the fetch into the widget.
        server.setWeather("Oslo", "Norway", 16, -4, "Snow");
        server.start();
        try {
            // Pointing the preference at the local server sends the screen's fetch there instead
            // of to the default address.
            android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString(com.weather.widget.WeatherHelper.PREF_SERVER_URL, server.url()).commit();
            com.weather.widget.WidgetWeatherActivity screen = org.robolectric.Robolectric
                    .buildActivity(com.weather.widget.WidgetWeatherActivity.class).setup().get();
            screen.cityView.setText("Oslo");
            screen.refreshButton.performClick();
            // The fetch completes off the main thread. Each pass sleeps 20 ms and then runs queued
            // main-looper work so the result can reach the view, for at most 500 passes, about 10
            // seconds.
            for (int i = 0; i < 500 && !"-4°F".contentEquals(screen.temperatureView.getText()); i++) {
                Thread.sleep(20);
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
            assertEquals("-4°F", screen.temperatureView.getText().toString());
        } finally {
            // Stopped in finally so that a failed wait or assertion does not leave the server
            // listening.
            server.stop();
        }
        battery(50);
        View view = place(11, "WidgetSet2");
        assertEquals("Oslo", text(view, R.id.location_tv));
        // The widget shows the bare number without the unit, keeping its minus sign.
        assertEquals("-4", text(view, R.id.temperature_tv));
    }

    @Test(expected = NumberFormatException.class)
    public void aWidgetSetNameWithoutNumberIsRefused() {
        battery(50);
        // No id is bound here; the name alone is expected to throw before anything is drawn.
        WidgetSetWidget.create(10, manager, context, "WidgetSetX");
    }
}
