/*
 * Builds one home-screen widget and pushes it, all inside the constructor. It picks one of three
 * layouts from the number in the set name and binds weather. It then wires launcher buttons to
 * system apps and fills battery, date, time-left, days-left and memory readouts before handing the
 * views to AppWidgetManager. Each readout checks the layout number again, and progress images are
 * made by clipping a drawable to a level and rendering it to a bitmap. Last, it schedules a
 * weather refresh when the stored update time is more than two hours old.
 */
package com.collection.dalnorio.widgets;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.mi.launcher.cool.R;
import com.weather.widget.WeatherUtils;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.model.WeatherData;

import tasks.WidgetUpdater;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * An instance does all its work in its constructor, and create builds one and keeps no reference,
 * so these fields serve only that single render.
 */
public class WidgetSetWidget extends BaseWidgets {
    private int widgetId;
    private android.content.Context context;
    private AppWidgetManager appWidgetManager;
    /**
     * Fixed from the set name; numbers other than 1 to 3 get layout 1 but match none of the
     * per-layout branches below, so they get no battery text and no date text.
     */
    final private int widgetType;
    private RemoteViews views;
    /**
     * Filled by bindWeather as the source for the forecast lists.
     */
    private ArrayList forecastList;

    public WidgetSetWidget(int appWidgetId, AppWidgetManager appWidgetManager, Context context, String widgetSet) {

        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.widgetId = appWidgetId;

        context.getSharedPreferences("widget_data_" + appWidgetId, Context.MODE_PRIVATE);
        // "WidgetSet3" becomes 3; a remainder that is not an integer throws NumberFormatException
        // out of the constructor, and nothing is pushed.
        widgetType = Integer.parseInt(widgetSet.replace("WidgetSet", ""));

        switch (widgetType) {
            case 1:
                views = new RemoteViews(context.getPackageName(), R.layout.widget_set_1);
                break;
            case 2:
                views = new RemoteViews(context.getPackageName(), R.layout.widget_set_2_widget);
                break;
            case 3:
                views = new RemoteViews(context.getPackageName(), R.layout.widget_set_3_widget);
                break;
            default:
                views = new RemoteViews(context.getPackageName(), R.layout.widget_set_1);
                break;
        }

        // A ParseException only cuts weather binding short; the rest of the widget is still built
        // and pushed.
        try {
            bindWeather(views);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final Intent i = new Intent(context, DateService.class);
        // The service intent carries the layout number, not an id, under the "widgetIds" key, so
        // DateService can fill the calendar grid for that layout.
        i.putExtra("widgetIds", widgetType);
        views.setRemoteAdapter(R.id.calendar_grid, i);
        // Every button uses request code 0 with FLAG_IMMUTABLE. They stay separate PendingIntents
        // only because each intent differs in action or data; two equal intents would share one
        // PendingIntent and open the same app.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_DIAL), PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.Phone, contentIntent);
        Uri uri = Uri.parse("https://www.baidu.com");
        contentIntent = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, uri), PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.Browser, contentIntent);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        contentIntent = PendingIntent.getActivity(context, 0, captureIntent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.Camera, contentIntent);
        Intent audioIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        contentIntent = PendingIntent.getActivity(context, 0, audioIntent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.Photo, contentIntent);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("content://media/external/audio/media"), "audio/*");
        contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.Music, contentIntent);
        contentIntent = PendingIntent.getActivity(context, 0, new Intent(AlarmClock.ACTION_SHOW_ALARMS), PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.clock, contentIntent);
        contentIntent = PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.Settings, contentIntent);
        // A geo URI with a search query, which any installed map app that handles geo views can
        // open.
        Uri location = Uri.parse("geo:0,0?q=latitude,longitude(label)");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);
        contentIntent = PendingIntent.getActivity(context, 0, mapIntent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.Map, contentIntent);
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Passing a null receiver returns the last sticky battery broadcast without registering
        // anything, so there is nothing to unregister.
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level 57 on scale 100 gives 57; the percentage is integer-truncated.
        int batteryPct = level * 100 / scale;
        // Integer math runs before the cast, so 57% gives 20520 / 100 = 205 degrees.
        float sweepAngle = (float) (360 * batteryPct / 100);
        String power = batteryPct + "%";
        // Layout 3 shows battery bars. All bars are shown first, as a host reapplies these views
        // onto the ones it shows: 80% and above hides none, 76 to 79 hides bar 1, 51 to 75 hides
        // bars 1 and 2, 26 to 50 hides bars 1 to 3, and 25 or less hides bars 1 to 4.
        if (widgetType != 1) {
            // Only layout 3 gets the text and the bars; layout 2 shows neither.
            if (widgetType == 3) {
                views.setTextViewText(R.id.power_tv, power);
                views.setViewVisibility(R.id.battery_1, View.VISIBLE);
                views.setViewVisibility(R.id.battery_2, View.VISIBLE);
                views.setViewVisibility(R.id.battery_3, View.VISIBLE);
                views.setViewVisibility(R.id.battery_4, View.VISIBLE);
                if (batteryPct > 75 && batteryPct < 80) {
                    views.setViewVisibility(R.id.battery_1, View.INVISIBLE);
                } else if (batteryPct <= 75 && batteryPct > 50) {
                    views.setViewVisibility(R.id.battery_1, View.INVISIBLE);
                    views.setViewVisibility(R.id.battery_2, View.INVISIBLE);
                } else if (batteryPct <= 50 && batteryPct > 25) {
                    views.setViewVisibility(R.id.battery_1, View.INVISIBLE);
                    views.setViewVisibility(R.id.battery_2, View.INVISIBLE);
                    views.setViewVisibility(R.id.battery_3, View.INVISIBLE);
                } else if (batteryPct <= 25) {
                    views.setViewVisibility(R.id.battery_1, View.INVISIBLE);
                    views.setViewVisibility(R.id.battery_2, View.INVISIBLE);
                    views.setViewVisibility(R.id.battery_3, View.INVISIBLE);
                    views.setViewVisibility(R.id.battery_4, View.INVISIBLE);
                }
            }
        } else {
            views.setTextViewText(R.id.power_tv, power);
            // A 112-pixel square with the arc inset 8 pixels, so the 14-pixel stroke (7 each side)
            // spans 1 to 111 and is never cut off.
            Bitmap mutableBitmap = Bitmap.createBitmap(112, 112, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mutableBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#67DDC3"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(14);
            float left = 8;
            float top = 8;
            float right = 104;
            float bottom = 104;
            // Starts at -90 degrees, which is twelve o'clock, and sweeps clockwise by the battery
            // share.
            canvas.drawArc(new RectF(left, top, right, bottom), -90, sweepAngle, false, paint);
            views.setImageViewBitmap(R.id.iv_arc6, mutableBitmap);
        }
        Calendar calendar = Calendar.getInstance();
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR); // 今天是全年的第几天
        // getActualMaximum follows the real year length, so on day 100 of a 365-day year this is
        // 265, and 266 in a leap year.
        int daysRemaining = calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - dayOfYear; // 全年剩余天数

        int year = calendar.get(Calendar.YEAR); // 当前年份
        int month = calendar.get(Calendar.MONTH); // 当前月份（从0开始，0表示1月）
        int day = calendar.get(Calendar.DAY_OF_MONTH); // 今天是本月的第几天
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK); // 今天是本周的第几天
        // 获取当前日期

        String slashDate = year + "/" + (month + 1) + "/" + day;
        // MONTH is zero-based, hence the +1: March 5 gives "3.5" here, "3-5" below and year/3/5
        // above.
        String date = (month + 1) + "." + day;
        String dashDate = (month + 1) + "-" + day;
        String[] monthsArray = new String[]{
                "January", "February", "March", "April", "May", "June",
                "July", "August", "September", "October", "November", "December"
        };
        String[] daysOfWeek = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        switch (widgetType) {
            case 1:
                views.setTextViewText(R.id.date_tv, date);
                // DAY_OF_WEEK runs from 1 for Sunday, hence the -1 index; the first three letters
                // plus a dot give e.g. "Wed.".
                views.setTextViewText(R.id.week_tv, daysOfWeek[dayOfWeek - 1].substring(0, 3) + ".");

                // The calendar walks to today +1 and +2, then back 3 to yesterday and back 1 more
                // to two days ago. Adding whole days rolls across month ends, so on the 31st
                // tomorrow reads 1.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                // 明天
                int tomorrow = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                // 后天
                int afterTomorrow = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.add(Calendar.DAY_OF_MONTH, -2);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                // 昨天
                int yesterday = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                int dayBeforeYesterday = calendar.get(Calendar.DAY_OF_MONTH);
                // Weekday names start two days ago and step one day at a time, lining up with the
                // five day numbers; adding to DAY_OF_WEEK moves the date, so the calendar ends on
                // the day after tomorrow.
                int dayOfWeek2 = calendar.get(Calendar.DAY_OF_WEEK);
                calendar.add(Calendar.DAY_OF_WEEK, 1);
                int dayOfWeek3 = calendar.get(Calendar.DAY_OF_WEEK);
                calendar.add(Calendar.DAY_OF_WEEK, 1);
                int dayOfWeek4 = calendar.get(Calendar.DAY_OF_WEEK);
                calendar.add(Calendar.DAY_OF_WEEK, 1);
                int dayOfWeek5 = calendar.get(Calendar.DAY_OF_WEEK);
                calendar.add(Calendar.DAY_OF_WEEK, 1);
                int dayOfWeek6 = calendar.get(Calendar.DAY_OF_WEEK);
                views.setTextViewText(R.id.textView1_day, String.valueOf(dayBeforeYesterday));
                views.setTextViewText(R.id.textView2_day, String.valueOf(yesterday));
                views.setTextViewText(R.id.textView3_day, String.valueOf(day));
                views.setTextViewText(R.id.textView4_day, String.valueOf(tomorrow));
                views.setTextViewText(R.id.textView5_day, String.valueOf(afterTomorrow));
                views.setTextViewText(R.id.textView1_week, daysOfWeek[dayOfWeek2 - 1].substring(0, 3));
                views.setTextViewText(R.id.textView2_week, daysOfWeek[dayOfWeek3 - 1].substring(0, 3));
                views.setTextViewText(R.id.textView3_week, daysOfWeek[dayOfWeek4 - 1].substring(0, 3));
                views.setTextViewText(R.id.textView4_week, daysOfWeek[dayOfWeek5 - 1].substring(0, 3));
                views.setTextViewText(R.id.textView5_week, daysOfWeek[dayOfWeek6 - 1].substring(0, 3));
                break;
            case 2:
                views.setTextViewText(R.id.date_tv, slashDate);
                break;
            case 3:
                views.setTextViewText(R.id.date_tv, dashDate);
                views.setTextViewText(R.id.month_tv, monthsArray[month]);
                views.setTextViewText(R.id.week_tv, daysOfWeek[dayOfWeek - 1].substring(0, 3));
                break;
        }
        // Hour and minute still match now, since the calendar moved only by whole days.
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        // This value is minutes left in the day. At 14:30 it is 1440 - 870 = 570, shown
        // as 9h 30m.
        int remainingMinutes = 24 * 60 - (hours * 60 + minutes);
        int hoursRemaining = remainingMinutes / 60;
        int minutesRemaining = remainingMinutes % 60;
        // The days left split into three digits: 265 gives 2, 6 and 5, and values under 100 show a
        // leading 0.
        int hundreds = daysRemaining / 100;
        int tens = (daysRemaining / 10) % 10;
        int ones = daysRemaining % 10;
        views.setTextViewText(R.id.NewYear_1, String.valueOf(hundreds));
        views.setTextViewText(R.id.NewYear_2, String.valueOf(tens));
        views.setTextViewText(R.id.NewYear_3, String.valueOf(ones));
        String remaintime = hoursRemaining + "h " + minutesRemaining + "m";
        String remainHours = hoursRemaining + "h ";
        views.setTextViewText(R.id.remain_times_tv, remaintime);
        if (widgetType == 1) {
            // The greeting comes from hours left, not the clock hour. 18 or more left means 06:00
            // or earlier, 12 to 17 means up to noon, 6 to 11 means up to 18:00, and the rest is
            // evening; at 14:30, 9 are left, giving "Good Afternoon".
            if (hoursRemaining >= 18) {
                views.setTextViewText(R.id.time_description, "Good Night");
            } else if (hoursRemaining >= 12 && hoursRemaining < 18) {
                views.setTextViewText(R.id.time_description, "Good Morning");
            } else if (hoursRemaining >= 6 && hoursRemaining < 12) {
                views.setTextViewText(R.id.time_description, "Good Afternoon");
            } else if (hoursRemaining >= 0 && hoursRemaining < 6) {
                views.setTextViewText(R.id.time_description, "Good Evening");
            }
            // Layout 1 overwrites the "9h 30m" form with hours only, e.g. "9h ".
            views.setTextViewText(R.id.remain_times_tv, remainHours);
        }
        Drawable theme = ContextCompat.getDrawable(context, R.drawable.widget_wallpaper1_4);
        final ClipDrawable mDrawable = new ClipDrawable(theme,
                Gravity.LEFT, ClipDrawable.HORIZONTAL);
        // ClipDrawable levels run 0 to 10000; 9 hours left gives 90000 / 24 = 3750, so the left
        // 37.5% of the image shows.
        final int mLevels = hoursRemaining * 10000 / 24;
        mDrawable.setLevel(mLevels);
        // 将ClipDrawable对象转换为Bitmap对象
        Bitmap mutableBitmap = toBitmap(mDrawable);
        // 设置ImageView的Bitmap对象
        views.setImageViewBitmap(R.id.jindutiao_time, mutableBitmap);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 获取运存信息
        activityManager.getMemoryInfo(memoryInfo);

// 获取总内存和可用内存
        long totalMemory = memoryInfo.totalMem;
        long availableMemory = memoryInfo.availMem;

// 将总内存和可用内存转换成GB
        double totalMemoryInGB = (double) totalMemory / (1024 * 1024 * 1024); // 1024^3 bytes = 1GB
        double availableMemoryInGB = (double) availableMemory / (1024 * 1024 * 1024);
        // Sizes are rounded to tenths of a gigabyte before dividing: 7.64 GB gives 76 and then
        // 7.6. The int casts below then truncate, so 7.6 becomes 7.
        double totalTenths = Math.round(totalMemoryInGB * 10);
        double availableTenths = Math.round(availableMemoryInGB * 10);

        double ram = (availableTenths / 10);
        int exRAM = (int) (totalTenths / 10);
        int freeRAM = (int) (availableTenths / 10);

        // Other layouts show available memory with one decimal; layout 1 replaces it with whole
        // numbers such as "3G/7G".
        views.setTextViewText(R.id.RAM, String.valueOf(ram));
        if (widgetType == 1) {
            views.setTextViewText(R.id.RAM, freeRAM + "G" + "/" + exRAM + "G");
        }
        Drawable theme1 = ContextCompat.getDrawable(context, R.drawable.widget_wallpaper1_6);
        final ClipDrawable mDrawable1 = new ClipDrawable(theme1,
                Gravity.BOTTOM, ClipDrawable.VERTICAL);

        // Uses the truncated whole numbers, so 3 of 7 gives 4285 and the image fills about 43%
        // from the bottom.
        final int mLevels1 = freeRAM * 10000 / exRAM;

        mDrawable1.setLevel(mLevels1);
        // 将ClipDrawable对象转换为Bitmap对象
        Bitmap mutableBitmap1 = toBitmap(mDrawable1);

        // 设置ImageView的Bitmap对象
        views.setImageViewBitmap(R.id.iv_RAM, mutableBitmap1);
        // The views are pushed only after every readout is set, because a later change to views
        // would not reach the host without another update.
        appWidgetManager.updateAppWidget(this.widgetId, views);
        appWidgetManager.updateAppWidget(appWidgetId, views);

        SharedPreferences weatherPrefs = context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE);
        long lastUpdate = WidgetWeatherActivity.lastUpdateTime(weatherPrefs, -1L);
        long now = System.currentTimeMillis();
        long diff = now - lastUpdate;
        // Two hours in milliseconds is 7,200,000, which fits in an int before widening to long.
        long ms2hour = 1000 * 60 * 60 * 2;
        if (diff > ms2hour) {
            // if should refresh weather
            WidgetUpdater.schedule(context, new WeatherRefreshTask(context, appWidgetId));

        }
    }

    /**
     * Reads the chosen city and its stored weather. When no data loads, the views keep their
     * layout defaults and the forecast field stays unset.
     */
    private void bindWeather(@NonNull RemoteViews views) throws ParseException {
        final String cityId = WidgetWeatherActivity.getCity(context);
        final WeatherData data = WidgetWeatherActivity.loadWeather(cityId, null);
        if (data != null) {
            views.setTextViewText(R.id.location_tv, data.getLocation());
            WeatherUtils.prepare();
            WeatherUtils.prepare();
            forecastList = new ArrayList();
            ArrayList dayOfWeeks = new ArrayList();
            ArrayList highTemps = new ArrayList();
            ArrayList lowTemps = new ArrayList();
            ArrayList<String> selected = new ArrayList();

            ArrayList humidities = new ArrayList();
            dayOfWeeks.add("Tmr");
            if (forecastList != null) {
                // forecasts after today, at most seven
                for (int i = 0; i < 7 && i + 1 < forecastList.size(); i++) {
                    dayOfWeeks.add(((WeatherUtils.DailyForecast) forecastList.get(i + 1)).day);
                    highTemps.add(WidgetWeatherActivity.toDisplayText((((WeatherUtils.DailyForecast) forecastList.get(i + 1)).high)));
                    lowTemps.add(WidgetWeatherActivity.toDisplayText(((WeatherUtils.DailyForecast) forecastList.get(i + 1)).low));

                    // An empty humidity counts as 0, and every value is capped at 48.
                    humidities.add(Math.min(48, TextUtils.isEmpty(((WeatherUtils.DailyForecast) forecastList.get(i + 1)).humidity)
                            ? 0
                            : Integer.parseInt(((WeatherUtils.DailyForecast) forecastList.get(i + 1)).humidity)));
                    selected.add(null);
                }
            }


            // This uses only the first icon, drawn into a bitmap whatever its drawable type.
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), data.getIcons().get(0).getIconRes(), null)
                    .mutate();
            Bitmap bitmap = unnamed.ReceiverUtils.toBitmap(drawable, 0, 0, 3);

            // Both forms are kept: the full text is set first, and layout 2 then replaces it with
            // the digits-only form.
            String temperature = data.getTemperature();
            // This keeps digits only, e.g. "23°C" becomes "23". A minus sign is kept.
            String Temperature = temperature.replaceAll("[^0-9-]", "");
            views.setImageViewBitmap(R.id.today_iv_1, bitmap);
            views.setTextViewText(R.id.temperature_tv, temperature);
            if (widgetType == 2) {
                views.setTextViewText(R.id.temperature_tv, Temperature);
            }
        }
    }


    /**
     * Renders a ClipDrawable at the wrapped drawable's intrinsic size. Its bounds are set to the
     * whole canvas before drawing, so the current level clips the right share of the image. A
     * drawable with no intrinsic size reports -1, which createBitmap rejects.
     */
    private static Bitmap toBitmap(ClipDrawable clipDrawable) {
        if ((Object) clipDrawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) (Object) clipDrawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(clipDrawable.getIntrinsicWidth(), clipDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        clipDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        clipDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * The constructor renders and pushes the widget, so the new object is not kept.
     */
    public static void create(int appWidgetId, AppWidgetManager appWidgetManager, Context context, String widgetSet) {
        new WidgetSetWidget(appWidgetId, appWidgetManager, context, widgetSet);
    }

    /**
     * All four lifecycle callbacks only pass through to BaseWidgets, and final stops subclasses
     * from changing that.
     */
    @Override
    public final void onDisabled(@NonNull Context context) {
        super.onDisabled(context);
    }

    @Override
    public final void onEnabled(@NonNull Context context) {
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(@NonNull Context context, @NonNull Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public final void onUpdate(@NonNull Context context, @NonNull AppWidgetManager appWidgetManager, @NonNull int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
