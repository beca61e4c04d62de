/*
 * Builds one process-wide sidebar configuration on first use from the application context:
 * density, the window manager, thumbnail dimensions and shared preferences. Handle sizes are dp
 * values multiplied by density, and the handle's start position and height come from preferences
 * chosen by orientation. Later calls return the cached instance and ignore their context, so
 * preference or resource changes after the first call are not picked up.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;

public final class SidebarConfig {
    public static SidebarConfig instance;
    public int handleColor;
    public int handleHeight;
    public int handleOffset;
    public int handlePosStart;
    public int handleSize;
    public int hotseatHeight;
    public float density;
    public int sidebarHotseatHeight;
    public int thumbnailWidth;
    public int thumbnailHeight;
    public WindowManager windowManager;

    public static SidebarConfig getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the cached instance from holding a reference to the
            // caller's context.
            Context applicationContext = context.getApplicationContext();
            SidebarConfig config = new SidebarConfig();
            config.hotseatHeight = 60;
            config.sidebarHotseatHeight = -1;
            String themeFilePath = SettingData.THEME_FILE_PATH;
            // -1 means no stored value; loadHandlePosition subtracts this, so with -1 the default
            // start is computed from one pixel more than the screen height.
            config.sidebarHotseatHeight = PreferenceManager.getDefaultSharedPreferences(applicationContext).getInt("pref_sidebar_hotseat_height", -1);
            config.density = applicationContext.getResources().getDisplayMetrics().density;
            config.windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            config.windowManager.getDefaultDisplay().getSize(point);
            config.handleColor = applicationContext.getResources().getColor(R.color.sidebar_color_transparent);
            // 60 dp rounded to the nearest pixel: at density 2.0 this is (int)(120 + 0.5) = 120,
            // later used as the default handle height.
            config.handleOffset = (int) (60 * config.density + 0.5);
            Math.round(5 * config.density);
            // 80 dp rounded; at density 2.75 this gives 220 pixels.
            config.handleSize = Math.round(80 * config.density);
            Math.round(40 * config.density);
            Math.round(100 * config.density);
            Math.round(60 * config.density);
            Math.round(60 * config.density);
            Math.round(60 * config.density);
            // If either dimension lookup throws, the exception is swallowed and the thumbnail
            // width and height stay 0.
            try {
                config.thumbnailWidth = applicationContext.getResources().getDimensionPixelSize(R.dimen.thumbnail_width);
                config.thumbnailHeight = applicationContext.getResources().getDimensionPixelSize(R.dimen.thumbnail_height);
            } catch (Exception e) {
            }
            SizedColorDrawable placeholder = new SizedColorDrawable(Color.BLACK);
            placeholder.width = config.thumbnailWidth;
            placeholder.height = config.thumbnailHeight;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            sharedPreferences.getInt("drag_handle_location_new", 1);
            sharedPreferences.getBoolean("animate", true);
            config.hotseatHeight = Integer.valueOf("60");
            sharedPreferences.getBoolean("show_rambar", false);
            // Must run after density, handleOffset, sidebarHotseatHeight and windowManager are
            // set, because loadHandlePosition reads all of them.
            config.loadHandlePosition(applicationContext, sharedPreferences);
            Math.round((config.hotseatHeight + 8) * config.density);
            Math.round((config.hotseatHeight + 24) * config.density);
            sharedPreferences.getInt("drag_handle_color", config.handleColor);
            sharedPreferences.getInt("drag_handle_opacity", 30);
            sharedPreferences.getBoolean("auto_hide_handle", false);
            sharedPreferences.getBoolean("drag_handle_enable", false);
            Integer.valueOf("0").getClass();
            Math.round(config.density * 20.0f);
            // The instance is stored only after it is fully built, so later calls skip all of the
            // above.
            instance = config;
        }
        return instance;
    }

    /**
     * Queries the display on every call, so the result follows the current rotation; needs
     * windowManager, which getInstance sets first.
     */
    public final int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public final void loadHandlePosition(Context context, SharedPreferences sharedPreferences) {
        int defaultHeight = this.handleOffset;
        // default start position, as a percentage of the screen height
        int defaultPosStart = ((getScreenHeight() - this.sidebarHotseatHeight) - (defaultHeight / 2)) / (getScreenHeight() / 100);
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean transposeHotseat = context.getResources().getBoolean(R.bool.hotseat_transpose_layout_with_orientation);
        // Landscape keys apply only when the device is landscape and the resource says the hotseat
        // transposes; otherwise the portrait keys are read, even in landscape.
        if (isLandscape && transposeHotseat) {
            this.handlePosStart = sharedPreferences.getInt("handle_pos_start_relative_land", defaultPosStart);
            this.handleHeight = sharedPreferences.getInt("handle_height_land", defaultHeight);
            return;
        }
        this.handlePosStart = sharedPreferences.getInt("handle_pos_start_relative_port", defaultPosStart);
        this.handleHeight = sharedPreferences.getInt("handle_height_port", defaultHeight);
    }
}
