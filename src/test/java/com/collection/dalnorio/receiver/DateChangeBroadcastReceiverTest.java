/*
 * Checks that a date-change broadcast redraws each bound widget from the type saved in its
 * widget_data_<id> preferences. It also checks that the receiver stores the bound ids in one
 * comma-joined string and schedules one follow-up alarm. Memory and battery values are faked
 * first, because the drawn layouts are expected to read them. Redraws run on the background
 * executor's pool, so the test waits for that pool before reading views from the shadow app widget
 * manager.
 */
package com.collection.dalnorio.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AppWidgetRegistry;
import unnamed.BackgroundExecutor;
import unnamed.SquareWidgetProvider;
import unnamed.WideWidgetProvider;

/** A date change redraws every placed widget that shows a date and waits for the next hour. */
@RunWith(RobolectricTestRunner.class)
public class DateChangeBroadcastReceiverTest {

    @Before
    public void forgetRegistryOfEarlierApplication() {
        // Robolectric gives each test a new application, so clearing the static field keeps this
        // test from starting with a registry set up in an earlier one.
        AppWidgetRegistry.instance = null;
    }

    @Test
    public void dateChangeRedrawsPlacedWidgetsSavesTheirIdsAndSetsTheNextAlarm() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // This is 4 GiB total and 1 GiB free, in bytes. The L suffix keeps the product a long,
        // because 4 × 1024³ is 4294967296 and would overflow an int.
        memoryInfo.totalMem = 4L * 1024 * 1024 * 1024;
        memoryInfo.availMem = 1L * 1024 * 1024 * 1024;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 80);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        // Sent sticky so that the level, 80 of a scale of 100, can be read later without waiting
        // for a new broadcast.
        context.sendStickyBroadcast(battery);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        AppWidgetProviderInfo square = new AppWidgetProviderInfo();
        square.provider = new ComponentName(context, SquareWidgetProvider.class);
        AppWidgetProviderInfo wide = new AppWidgetProviderInfo();
        wide.provider = new ComponentName(context, WideWidgetProvider.class);
        // Widget 31 is bound to the square provider and 32 to the wide one. The saved types then
        // decide which layout each is drawn with.
        widgets.addBoundWidget(31, square);
        widgets.addBoundWidget(32, wide);
        context.getSharedPreferences("widget_data_31", 0).edit().putString("type", "Calendar2").commit();
        context.getSharedPreferences("widget_data_32", 0).edit().putString("type", "Todo2").commit();

        new DateChangeBroadcastReceiver().onReceive(context, new Intent("DATE_CHANGE_ACTION"));
        // The loop waits until the pool has completed as many tasks as were submitted, polling
        // every 20 ms. It gives up after 20 seconds, so a stuck task fails the assertions instead
        // of hanging the run.
        long deadline = System.currentTimeMillis() + 20000;
        while (BackgroundExecutor.THREAD_POOL.getCompletedTaskCount() < BackgroundExecutor.THREAD_POOL.getTaskCount()
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }

        Calendar now = Calendar.getInstance();
        View calendar = widgets.getViewFor(31);
        assertNotNull(calendar);
        // The calendar widget's main text is today's day of month without padding, e.g. "7" on the
        // 7th.
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)),
                ((TextView) calendar.findViewById(R.id.widget_main)).getText().toString());
        View todo = widgets.getViewFor(32);
        assertNotNull(todo);
        // The to-do widget's date line is two-digit month, dot, two-digit day and a short US
        // weekday, e.g. "03.07 Fri" for a Friday the 7th of March.
        assertEquals(new SimpleDateFormat("MM.dd E", Locale.US).format(now.getTime()),
                ((TextView) todo.findViewById(R.id.date_text)).getText().toString());

        // the ids are kept square first, then wide, without a trailing comma
        assertEquals("31,32", context.getSharedPreferences("WidgetConfigPreferences", 0).getString("savedWidgetId", null));

        // one alarm stays: the same broadcast at the start of the next hour
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        // triggerAtTime is measured against elapsed real time, so the alarm is expected on that
        // clock. The gap must fall above zero and at most one hour.
        long due = alarms.getNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime();
        assertTrue(due > 0 && due <= TimeUnit.HOURS.toMillis(1));
    }

    @Test
    public void onlySquareWidgetsStillSaveTheirIdsWithoutATrailingComma() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetProviderInfo square = new AppWidgetProviderInfo();
        square.provider = new ComponentName(context, SquareWidgetProvider.class);
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(41, square);
        // There is no wait for the pool here, so the stored ids are expected to be written before
        // onReceive returns, even with no widget_data preferences.
        new DateChangeBroadcastReceiver().onReceive(context, new Intent("DATE_CHANGE_ACTION"));
        assertEquals("41", context.getSharedPreferences("WidgetConfigPreferences", 0).getString("savedWidgetId", null));
    }
}
