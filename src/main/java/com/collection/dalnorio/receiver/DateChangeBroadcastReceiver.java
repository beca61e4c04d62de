/*
 * On each broadcast, makes sure the shared AppWidgetRegistry instance exists and reloads its
 * widget ids. It then schedules a DATE_CHANGE_ACTION broadcast limited to this package, first for
 * the next midnight and then for the start of the next hour. Both schedules use an equal
 * PendingIntent, so the second replaces the first, and the next-hour alarm is the one left
 * pending.
 */
package com.collection.dalnorio.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import java.util.Calendar;

import unnamed.AppWidgetRegistry;

public class DateChangeBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Created lazily with the receiver's context on the first broadcast and kept in a static
        // field for later ones.
        if (AppWidgetRegistry.instance == null) {
            AppWidgetRegistry.instance = new AppWidgetRegistry(context);
        }
        AppWidgetRegistry.instance.reloadWidgetIds();

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        // Midnight at the start of today, plus 24 h, minus now gives the delay until the next
        // midnight. At 22:30 that is 86,400,000 − 81,000,000 = 5,400,000 ms.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long alarmTriggerTime = calendar.getTimeInMillis() + 86400000L - System.currentTimeMillis();
        Intent alarmIntent = new Intent("DATE_CHANGE_ACTION");
        alarmIntent.setPackage(context.getPackageName());
        // Request code 0 with an equal intent gives the same PendingIntent each time, so cancel
        // removes any earlier alarm tied to it.
        PendingIntent dailyAlarmIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        try {
            alarmMgr.cancel(dailyAlarmIntent);
            // ELAPSED_REALTIME counts from boot and does not wake the device. From API 23,
            // setAndAllowWhileIdle lets the alarm fire during Doze. The delay is added to the
            // current elapsed time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmMgr.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + alarmTriggerTime, dailyAlarmIntent);
            } else {
                alarmMgr.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + alarmTriggerTime, dailyAlarmIntent);
            }
        } catch (Exception ignored) {
        }

        // Schedule the same broadcast for the start of the next hour
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        calendar = Calendar.getInstance();
        // Adds the minutes left in the hour: at 14:25 it adds 35 to reach 15:00, and at 14:00 it
        // adds a full 60.
        calendar.add(Calendar.MINUTE, 60 - calendar.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        alarmTriggerTime = calendar.getTimeInMillis() - System.currentTimeMillis();
        alarmIntent = new Intent("DATE_CHANGE_ACTION");
        alarmIntent.setPackage(context.getPackageName());
        // This PendingIntent equals the midnight one, so the cancel and set below replace the
        // alarm scheduled just above.
        dailyAlarmIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        try {
            alarmMgr.cancel(dailyAlarmIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmMgr.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + alarmTriggerTime, dailyAlarmIntent);
            } else {
                alarmMgr.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + alarmTriggerTime, dailyAlarmIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
