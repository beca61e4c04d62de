package com.weather.widget;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.AlarmClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import java.util.List;

import unnamed.BackgroundExecutor;
import unnamed.DispatchReceiver;
import unnamed.PaletteProvider;
import unnamed.TypedHolder;
import unnamed.WallpaperPalette;
import unnamed.WidgetBroadcastReceiver;

/**
 * Digital clock with the weather: time, date, temperature and the condition icon. Subclasses give
 * their own layout (getLayoutResourcesID, 0 when the view is inflated from XML with its children).
 * The text colour follows the wallpaper ("Auto") or a fixed dark or light background; the weather
 * comes from the weather preferences and is refreshed from the weather server.
 */
public class LiuDigtalClock extends FrameLayout implements View.OnClickListener {
    /** Preferences of the clock: "time_stamp" is when the weather was last fetched. */
    public static final String PREFS = "liu_digital_clock";
    public static final String KEY_COLOR_MODE = "color_mode";

    public TextView clockTimeTv;
    public TextView temperatureTv;
    public TextView calendarTv;
    public ImageView weatherIv;

    /** Text colour on a dark background (or a dark wallpaper), and on a light one. */
    public int mDarkColor = Color.WHITE;
    public int mLightColor = 0xFF333333;
    /** Draw the live weather's icon from the forecast table instead of the plain condition icon. */
    public boolean userLiveWeatherIcon;

    private boolean mAuto = true;
    private boolean mDark;
    private boolean mLight;
    private WeatherInfo mLiveWeather;

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String mode = getPreferences(this).getString(KEY_COLOR_MODE, "Auto");
        mAuto = "Auto".equals(mode);
        mDark = "Dark".equals(mode);
        mLight = "Light".equals(mode);
        int layout = getLayoutResourcesID();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this, true);
            findClockViews();
        }
    }

    /** The layout inflated into this view, or 0 when the children come from XML. */
    public int getLayoutResourcesID() {
        return R.layout.liu_digital_clock_layout;
    }

    public boolean is24HourFormat() {
        return DateFormat.is24HourFormat(getContext());
    }

    public boolean isSupportChangeTextColor() {
        return true;
    }

    public boolean supportChangeTypeface() {
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findClockViews();
    }

    private void findClockViews() {
        if (clockTimeTv == null) clockTimeTv = findViewById(R.id.liu_clock_time);
        if (temperatureTv == null) temperatureTv = findViewById(R.id.liu_clock_temperature);
        if (calendarTv == null) calendarTv = findViewById(R.id.liu_clock_calendar);
        if (weatherIv == null) weatherIv = findViewById(R.id.liu_clock_weather_icon);
        if (clockTimeTv instanceof TextClock) {
            TextClock clock = (TextClock) clockTimeTv;
            String pattern = is24HourFormat() ? "HH:mm" : "h:mm";
            clock.setFormat12Hour(pattern);
            clock.setFormat24Hour(pattern);
        }
        // A tap goes to ClickHandler kind 7 (onClockClick): the weather screen or the clock app.
        View.OnClickListener click = new unnamed.ClickHandler(7, this);
        if (clockTimeTv != null) clockTimeTv.setOnClickListener(click);
        if (temperatureTv != null) temperatureTv.setOnClickListener(click);
        if (weatherIv != null) weatherIv.setOnClickListener(click);
        updateWeather();
    }

    private DispatchReceiver wallpaperReceiver;
    private WidgetBroadcastReceiver unlockReceiver;

    /**
     * While attached the clock follows wallpaper changes (DispatchReceiver kind 5 recolours it)
     * and screen unlocks (WidgetBroadcastReceiver kind 9 refreshes weather older than 4 hours);
     * with no weather stored it fetches it at once.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        if (wallpaperReceiver == null) {
            wallpaperReceiver = new DispatchReceiver(5, this);
            context.registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
        }
        if (unlockReceiver == null) {
            unlockReceiver = new WidgetBroadcastReceiver(9, this);
            context.registerReceiver(unlockReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
        }
        // Nothing stored yet: ask the weather server now instead of waiting for a stale refresh.
        if (mLiveWeather == null) {
            automaticUpdateWeather(context, this);
        }
        onWallpaperChange();
    }

    @Override
    protected void onDetachedFromWindow() {
        Context context = getContext();
        if (wallpaperReceiver != null) {
            context.unregisterReceiver(wallpaperReceiver);
            wallpaperReceiver = null;
        }
        if (unlockReceiver != null) {
            context.unregisterReceiver(unlockReceiver);
            unlockReceiver = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        handleClick(this, v);
    }

    /** Shows the stored weather: temperature and icon, or the unknown icon when none is stored. */
    public void updateWeather() {
        Context context = getContext();
        WeatherInfo info = WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getPrefs(context), null);
        mLiveWeather = info;
        if (temperatureTv != null) {
            // The stored temperature carries its unit ("59°F").
            temperatureTv.setText(info != null && info.temperature != null ? info.temperature : "--");
        }
        if (weatherIv != null) {
            int icon = info != null ? info.getIconRes() : 0;
            weatherIv.setImageResource(icon != 0 ? icon : R.drawable.weather_unknow);
        }
    }

    /** Colours the texts, when this clock lets its text colour change. */
    public void updateTextColor(int color) {
        if (!isSupportChangeTextColor()) return;
        if (clockTimeTv != null) clockTimeTv.setTextColor(color);
        if (temperatureTv != null) temperatureTv.setTextColor(color);
        if (calendarTv != null) calendarTv.setTextColor(color);
        if (weatherIv != null) weatherIv.setColorFilter(color);
    }

    /** Shows the given weather icon, when there is one. */
    public void updateImageColor(int iconRes) {
        if (weatherIv != null && iconRes != 0) {
            weatherIv.setImageResource(iconRes);
        }
    }

    /**
     * The wallpaper or the colour mode changed: in "Auto" the wallpaper's palette is taken off the
     * main thread and the clock recoloured with it; a fixed background takes its colour at once.
     */
    public void onWallpaperChange() {
        if (mAuto) {
            BackgroundExecutor.execute(() -> {
                WallpaperPalette[] palettes = new WallpaperPalette[1];
                palettes[0] = PaletteProvider.getInstance().extract(getWallpaper(this));
                onPaletteExtracted(this, palettes);
            });
        } else if (mDark || mLight) {
            updateTextColor(mDark ? mDarkColor : mLightColor);
        }
    }

    /** Hands the first palette to the clock's UI thread, which picks the text colour and icon. */
    public static void onPaletteExtracted(LiuDigtalClock clock, WallpaperPalette[] palettes) {
        new TypedHolder(17, clock, palettes).back(null);
    }

    /** The current wallpaper as a bitmap, or null when it cannot be read. */
    public static Bitmap getWallpaper(LiuDigtalClock clock) {
        try {
            Drawable drawable = WallpaperManager.getInstance(clock.getContext()).getDrawable();
            if (drawable == null) return null;
            if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean isAutoColor(LiuDigtalClock clock) {
        return clock.mAuto;
    }

    public static boolean isDarkBackground(LiuDigtalClock clock) {
        return clock.mDark;
    }

    public static boolean isLightBackground(LiuDigtalClock clock) {
        return clock.mLight;
    }

    public static void setAuto(LiuDigtalClock clock, boolean auto) {
        clock.mAuto = auto;
        if (auto) saveColorMode(clock, "Auto");
    }

    public static void setDark(LiuDigtalClock clock, boolean dark) {
        clock.mDark = dark;
        if (dark) saveColorMode(clock, "Dark");
    }

    public static void setLight(LiuDigtalClock clock, boolean light) {
        clock.mLight = light;
        if (light) saveColorMode(clock, "Light");
    }

    private static void saveColorMode(LiuDigtalClock clock, String mode) {
        getPreferences(clock).edit().putString(KEY_COLOR_MODE, mode).apply();
    }

    /** The weather last loaded for this clock, or null when none is stored. */
    public static WeatherInfo getLiveWeather(LiuDigtalClock clock) {
        return clock.mLiveWeather;
    }

    public static Context getContext(LiuDigtalClock clock) {
        return clock.getContext();
    }

    public static SharedPreferences getPreferences(LiuDigtalClock clock) {
        return clock.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Fetches the weather of the chosen city from the weather server off the main thread, stores
     * it and the fetch time, then shows it on the clock. Nothing happens without a chosen city or
     * when the server does not answer.
     */
    public static void automaticUpdateWeather(Context context, LiuDigtalClock clock) {
        final Context app = context.getApplicationContext();
        final String city = WidgetWeatherActivity.getCity(app);
        if (city.isEmpty()) return;
        BackgroundExecutor.execute(() -> {
            String result = WeatherHelper.fetchWeather(app, city);
            if (result == null) return;
            SharedPreferences prefs = WidgetWeatherActivity.getPrefs(app);
            SharedPreferences.Editor editor = prefs.edit();
            WidgetWeatherActivity.saveWeatherResult(result, editor);
            WidgetWeatherActivity.saveUpdateTime(System.currentTimeMillis(), editor);
            editor.apply();
            getPreferences(clock).edit().putLong("time_stamp", System.currentTimeMillis()).apply();
            clock.post(clock::updateWeather);
        });
    }

    /** A tap on the weather opens the weather screen; anywhere else opens the clock app. */
    public static void handleClick(LiuDigtalClock clock, View view) {
        Context context = clock.getContext();
        if (view != null && (view == clock.temperatureTv || view == clock.weatherIv)) {
            WidgetWeatherActivity.launch(context);
            return;
        }
        Intent intent = getClockIntent(context);
        if (intent != null) {
            try {
                context.startActivity(intent);
            } catch (RuntimeException ignored) {
                // the clock app went away between the lookup and the start
            }
        }
    }

    public static void onClockClick(LiuDigtalClock clock, View view) {
        handleClick(clock, view);
    }

    /** An intent that opens the device's clock app at its alarms, or null when there is none. */
    public static Intent getClockIntent(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent alarms = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        List<ResolveInfo> list = pm.queryIntentActivities(alarms, 0);
        if (list == null || list.isEmpty()) return null;
        ResolveInfo info = list.get(0);
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
