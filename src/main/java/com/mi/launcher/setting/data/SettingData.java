/*
 * Static read and write helpers for launcher settings, most kept in the default SharedPreferences,
 * with drawer groups in their own preferences file and a few values going through PreferenceStore.
 * Getters read one key and fall back to a literal, an Android resource or another stored "default"
 * key, so callers get a value even before anything has been saved. Setters write through an editor
 * and usually call commit, which writes before it returns; several then send a broadcast limited
 * to the launcher package so running components reload the value. Three values live only in static
 * fields and are lost when the process dies: the desktop unlock timestamp, the cached theme
 * package name and the automatic drawer label color. restorePrefValue resets a large set of keys
 * in one batch, and several getters here read the keys it rewrites or removes.
 */
package com.mi.launcher.setting.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.midelor.compat.ComponentKey;
import com.mi.launcher.Folder;
import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherApplication;
import com.mi.launcher.LauncherProvider;
import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.fragment.NotificationPreFragment;
import com.mi.slidingmenu.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.AdaptiveIconShape;
import unnamed.FragmentUtils;
import unnamed.LayoutInflaterUtils;
import unnamed.PreferenceStore;
import unnamed.ReceiverUtils;
import unnamed.StringUtils2;
import unnamed.TransitionEffect;

/**
 * Abstract, with only static members, so it is used through the class and never instantiated.
 */
public abstract class SettingData {
    /**
     * Largest folder grid used as a fallback and written back on reset: index 0 is the row count
     * and index 1 the column count, as read by getMaxFolderGridRow and getMaxFolderGridColumn.
     */
    private static final int[] folderSize = {4, 4};
    /**
     * Worked out once, when the class loads, from the external storage root plus a hidden
     * directory name, and stays public and mutable.
     */
    public static String THEME_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ThemePlay/";
    /**
     * Time in milliseconds of the last desktop unlock; -1 means no unlock is active, and it is
     * never saved to preferences.
     */
    private static long lastUnlockTimes = -1L;
    /**
     * Returned by getDrawerIconLabelColor while auto-fit is on; it holds -1 until other code
     * assigns it.
     */
    public static int sDrawerLabelAutoTextColor = -1;
    /**
     * In-memory cache of the theme package name; an empty string means it has not been loaded yet.
     */
    private static String S_THEME_PKG = "";

    public static int getAppsSort(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 is the marker for "no legacy int value", so a stored int of -1 cannot be told apart
        // from a missing key and goes straight to the string key.
        int sort = defaultSharedPreferences.getInt("pref_apps_sort_new", -1);
        if (sort == -1) {
            // The string key holds the sort mode as decimal text; a non-numeric value makes
            // parseInt throw NumberFormatException, which reaches the caller.
            return Integer.parseInt(defaultSharedPreferences.getString("pref_apps_sort_new_second", "0"));
        }
        // Move the old int value over to the string-based key.
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        // Example: a legacy int of 2 is removed, "2" is written to the string key and 2 is
        // returned; on the next call the int key reads -1, so the string "2" is parsed instead.
        edit.remove("pref_apps_sort_new").commit();
        SharedPreferences.Editor edit2 = defaultSharedPreferences.edit();
        edit2.putString("pref_apps_sort_new_second", "" + sort).commit();
        return sort;
    }

    public static String getColorMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_color_mode", "auto");
    }

    public static String getCommonChangeUnlockPattern(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_change_unlock_pattern", "");
    }

    public static String getCommonPrivateFolderApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_enable_private_folder_apps", "");
    }

    public static int getDesktopEditmodeStyle(Context context) {
        // LayoutInflaterUtils.getIntFromString is given the key and the string default "2"; 2, 3
        // and 4 are the styles that change the swipe-up defaults in getGuestureSwipeUp and
        // restorePrefValue.
        return LayoutInflaterUtils.getIntFromString(context, "pref_desktop_editmode_style", "2");
    }

    public static boolean getDesktopHideNotificationBar(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_hide_notification_bar", false);
    }

    public static int getDesktopIconLabelColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_icon_label_color", -1);
    }

    public static float getDesktopIconScale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_desktop_icon_scale", 1.0f);
    }

    public static boolean getDesktopLockDesktop(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_lock_desktop", false);
    }

    public static boolean getDesktopUnLockDesktop() {
        // No unlock has been recorded since process start, or the last one has already expired and
        // been cleared.
        if (lastUnlockTimes == -1) {
            return false;
        }
        // An unlock stays valid for five minutes.
        if (System.currentTimeMillis() - lastUnlockTimes <= 300000) {
            return true;
        }
        lastUnlockTimes = -1L;
        return false;
    }

    public static int getDockBgColor(Context context) {
        // The fallback color is resolved from a color resource each time the key is missing.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_dock_background_color", ReceiverUtils.getColor(context, R.color.hotseat_bg));
    }

    public static boolean getDockBgEnable(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_dock_background_enable", context.getResources().getBoolean(R.bool.dock_bg_enable));
    }

    public static boolean getDockEnableIconLabel(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_dock_enable_icon_label", context.getResources().getBoolean(R.bool.pref_dock_icon_label));
    }

    /**
     * The count is stored as a string (setDockIconNum writes it that way), so it has to be parsed.
     */
    public static int getDockIconNum(Context context) {
        try {
            return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_dock_icons", "" + context.getResources().getInteger(R.integer.config_dock_num)));
        } catch (Exception e) {
            // A stored value that is not numeric, such as "abc", ends up here and the integer
            // resource is used instead, so this overload never throws for bad stored text.
            return Integer.parseInt("" + context.getResources().getInteger(R.integer.config_dock_num));
        }
    }

    public static int getDockIconNum(Context context, long dockId) {
        // Each known dock id maps to its own key and resource default: 1000 to pref_dock_icons,
        // 1100 to pref_second_dock_icons, 1200 to pref_third_dock_icons.
        if (dockId == 1000) {
            return getDockIconNum(context);
        }
        if (dockId == 1100) {
            try {
                return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_second_dock_icons", "" + context.getResources().getInteger(R.integer.config_second_dock_num)));
            } catch (Exception e) {
                return Integer.parseInt("" + context.getResources().getInteger(R.integer.config_second_dock_num));
            }
        }
        // Any other dock id reads no preference and always gets 1.
        if (dockId != 1200) {
            return 1;
        }
        try {
            return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_third_dock_icons", "" + context.getResources().getInteger(R.integer.config_third_dock_num)));
        } catch (Exception e2) {
            return Integer.parseInt("" + context.getResources().getInteger(R.integer.config_third_dock_num));
        }
    }

    public static float getDockIconSize(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_dock_icon_size", 1.0f);
    }

    public static int getDockWidthMargin(Context context) {
        // Two layers of fallback: pref_dock_width_margin, then pref_dock_width_margin_default,
        // then "-1". Example: neither key is set, so "-1" is parsed, turned back into text and
        // parsed again, giving -1. Unlike getDockIconNum there is no catch here, so non-numeric
        // text in either key throws NumberFormatException to the caller.
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_dock_width_margin", "" + Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_dock_width_margin_default", "-1"))));
    }

    public static boolean getDrawerBlurWallpaper(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_drawer_blur_wallpaper", context.getResources().getBoolean(R.bool.pref_drawer_blur_default));
    }

    /**
     * Reads any int key from the default preferences and returns 0 when it is missing; the drawer
     * grid getters below use it for their second-level fallback.
     */
    public static int getDrawerDefaultSize(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    public static int getDrawerGridColumn(Context context) {
        // The fallback key is the column key with "pref_default_size" glued on, so the lookup
        // order is the user value, then that stored default, then 0. restorePrefValue removes the
        // user key, so after a reset this falls through to the stored default.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_grid_cloumn_size", getDrawerDefaultSize(context, "pref_drawer_grid_cloumn_sizepref_default_size"));
    }

    public static int getDrawerGridRow(Context context) {
        // Same two-level lookup as the column getter, using the row key with "pref_default_size"
        // appended.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_grid_row_size", getDrawerDefaultSize(context, "pref_drawer_grid_row_sizepref_default_size"));
    }

    public static String getDrawerGroupsEnable(Context context) {
        String packageName = context.getPackageName();
        // For three fixed package names the stored value is ignored and the built-in default is
        // returned. For every other package the value is read from a separate preferences file
        // opened with mode 4 (Context.MODE_MULTI_PROCESS); its default is four entries of four
        // semicolon-terminated fields each.
        return (TextUtils.equals("com.welrovan.notelauncher", packageName) || TextUtils.equals("com.welrovan.o.plus", packageName) || TextUtils.equals("com.welrovan.s.plus", packageName)) ? "GROUP1;Group1;0;1;GROUP2;Group2;0;1;GROUP3;Group3;0;1;GROUP4;Group4;0;1;" : context.getSharedPreferences("drawer_groups_shared_preferences", 4).getString("pref_drawer_groups_enable", "GROUP1;Group1;0;1;GROUP2;Group2;0;1;GROUP3;Group3;0;1;GROUP4;Group4;0;1;");
    }

    public static int getDrawerIconBgColor(Context context) {
        // -16777216 is 0xFF000000, opaque black as an Android ARGB color int.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_iconbg_color", -16777216);
    }

    public static int getDrawerIconLabelColor(Context context) {
        // Auto-fit is on by default, and while it is on the stored color is ignored and the static
        // sDrawerLabelAutoTextColor is returned; only with auto-fit off is
        // pref_drawer_icon_label_color read, with -1 (opaque white) as its default.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_drawer_icon_label_color_auto_fit_by_bg", true) ? sDrawerLabelAutoTextColor : PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_icon_label_color", -1);
    }

    public static float getDrawerIconScale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_drawer_icon_scale", 1.0f);
    }

    public static String getDrawerOrientation(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_slide_orientation", context.getResources().getString(R.string.pref_drawer_orientation_default_value));
    }

    public static int getFolderIconLabelColor(Context context) {
        // The default depends on the folder style: with mi_style it is -1 (white), otherwise
        // -16777216 (black), so changing the style changes the label color only while no color has
        // been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_folder_icon_label_color", isFolderMiStyle(context) ? -1 : -16777216);
    }

    public static float getFolderIconScale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_folder_icon_scale", 1.0f);
    }

    public static int getFolderPreviewStyle(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        BitmapDrawable bitmapDrawable = Launcher.sBackgroundIconBelow;
        // The default "line" maps to 5; restorePrefValue writes the same string back.
        String string = defaultSharedPreferences.getString("pref_key_folder_preview_style", "line");
        if (!"stack".equals(string)) {
            if ("fan".equals(string)) {
                return 1;
            }
            if ("grid2".equals(string)) {
                return 2;
            }
            if ("grid2x3".equals(string)) {
                return 3;
            }
            if ("grid3".equals(string)) {
                return 4;
            }
            if ("line".equals(string)) {
                return 5;
            }
            if ("clip".equals(string)) {
                return 6;
            }
        }
        // "stack" and any unrecognised name both end up here and give 0.
        return 0;
    }

    public static Set<String> getFolderSortSet(Context context) {
        // When the key is absent a new empty HashSet is returned; setFolderSortSet removes the key
        // for an empty set, so both paths give an empty result.
        return PreferenceManager.getDefaultSharedPreferences(context).getStringSet("pref_sort_folder_set", new HashSet());
    }

    public static float getFolderTextSize(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_folder_text_size", 1.0f);
    }

    public static int getGuesturePinchIn(Context context) {
        // Each gesture getter reads its action code through LayoutInflaterUtils.getIntFromString
        // with a fixed string default; pinch-in defaults to "8", the other two-finger and
        // pinch-out gestures to "0".
        return LayoutInflaterUtils.getIntFromString(context, "pref_guesture_pinch_in", "8");
    }

    public static int getGuesturePinchOut(Context context) {
        return LayoutInflaterUtils.getIntFromString(context, "pref_guesture_pinch_out", "0");
    }

    public static int getGuestureSwipeDown(Context context) {
        return LayoutInflaterUtils.getIntFromString(context, "pref_guesture_swipe_down", "1");
    }

    public static int getGuestureSwipeUp(Context context) {
        String fallback;
        // The fallback for this gesture depends on the current desktop edit-mode style, so it is
        // read first.
        int desktopEditmodeStyle = getDesktopEditmodeStyle(context);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Edit styles 2, 3 and 4 give the default "4"; any other style gives "8". restorePrefValue
        // writes "13" for the same styles, so after a reset the stored value wins over this
        // fallback.
        if (desktopEditmodeStyle == 2 || desktopEditmodeStyle == 4 || desktopEditmodeStyle == 3) {
            fallback = "4";
        } else {
            BitmapDrawable bitmapDrawable = Launcher.sBackgroundIconBelow;
            fallback = "8";
        }
        // Unlike the other gesture getters this one parses the string directly, so stored text
        // that is not a number throws NumberFormatException.
        return Integer.parseInt(defaultSharedPreferences.getString("pref_guesture_swipe_up", fallback));
    }

    public static int getGuestureTwoFingersDown(Context context) {
        return LayoutInflaterUtils.getIntFromString(context, "pref_guesture_two_fingers_down", "0");
    }

    public static int getGuestureTwoFingersRotateCCW(Context context) {
        return LayoutInflaterUtils.getIntFromString(context, "pref_guesture_two_fingers_rotate_ccw", "0");
    }

    public static int getGuestureTwoFingersRotateCW(Context context) {
        return LayoutInflaterUtils.getIntFromString(context, "pref_guesture_two_fingers_rotate_cw", "0");
    }

    public static int getGuestureTwoFingersUp(Context context) {
        return LayoutInflaterUtils.getIntFromString(context, "pref_guesture_two_fingers_up", "0");
    }

    public static String getHideAppsPkg(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_hide_apps", "");
    }

    /**
     * NONE is both the result when icon shapes are switched off and the default for any unknown
     * shape name.
     */
    public static AdaptiveIconShape getIconShape() {
        AdaptiveIconShape adaptiveIconShape = AdaptiveIconShape.NONE;
        PreferenceStore instance = PreferenceStore.getInstance(LauncherApplication.getContext());
        // The on/off flag is checked first, so a stored shape name has no effect while
        // use_icon_shape is false.
        if (!isUseIconShape(LauncherApplication.getContext())) {
            return adaptiveIconShape;
        }
        // The shape name comes from PreferenceStore under the current store name, not from the
        // default SharedPreferences.
        String string = instance.getString(PreferenceStore.getStoreName(LauncherApplication.getContext()));
        switch (string) {
            case "teardrop":
                return AdaptiveIconShape.TEARDROP;
            case "octagon":
                return AdaptiveIconShape.ICON_SHAPE_OCTAGON;
            case "circle":
                return AdaptiveIconShape.CIRCLE;
            case "shape1":
                return AdaptiveIconShape.ICON_SHAPE_1;
            case "shape2":
                return AdaptiveIconShape.ICON_SHAPE_2;
            case "shape3":
                return AdaptiveIconShape.ICON_SHAPE_3;
            case "shape4":
                return AdaptiveIconShape.ICON_SHAPE_4;
            case "shape5":
                return AdaptiveIconShape.ICON_SHAPE_5;
            case "shape6":
                return AdaptiveIconShape.ICON_SHAPE_6;
            case "shape7":
                return AdaptiveIconShape.ICON_SHAPE_7;
            case "shape8":
                return AdaptiveIconShape.ICON_SHAPE_8;
            case "shape9":
                return AdaptiveIconShape.ICON_SHAPE_9;
            case "square":
                return AdaptiveIconShape.SQUARE;
            case "squircle":
                return AdaptiveIconShape.SQUIRCLE;
            case "hive":
                return AdaptiveIconShape.ICON_SHAPE_HIVE;
            // "none" does not give NONE: it shares the IOS_SQUARE branch with "ios_roundsq".
            case "none":
            case "ios_roundsq":
                return AdaptiveIconShape.IOS_SQUARE;
            case "star":
                return AdaptiveIconShape.ICON_SHAPE_STAR;
            case "round_pentagon":
                return AdaptiveIconShape.ICON_SHAPE_ROUND_PENTAGON;
            case "amber":
                return AdaptiveIconShape.ICON_SHAPE_AMBER;
            case "heart":
                return AdaptiveIconShape.ICON_SHAPE_HEART;
            case "lemon":
                return AdaptiveIconShape.ICON_SHAPE_LEMON;
            case "stamp":
                return AdaptiveIconShape.ICON_SHAPE_STAMP;
            case "hexagon":
                return AdaptiveIconShape.ICON_SHAPE_HEXAGON;
            case "square_small_corner":
                return AdaptiveIconShape.ICON_SHAPE_SQUARE_SMALL_ROUND;
            case "round_rectangle":
                return AdaptiveIconShape.ICON_SHAPE_ROUND_RECTANGLE;
            case "round_square":
                return AdaptiveIconShape.ICON_SHAPE_IOS;
            case "customize":
                // "customize" is the only case that builds its shape at call time, by loading the
                // user's custom shape through the application context.
                return AdaptiveIconShape.loadCustomShape(LauncherApplication.getContext());
            case "shape10":
                return AdaptiveIconShape.ICON_SHAPE_10;
            case "shape11":
                return AdaptiveIconShape.ICON_SHAPE_11;
            case "shape12":
                return AdaptiveIconShape.ICON_SHAPE_12;
            case "shape13":
                return AdaptiveIconShape.ICON_SHAPE_13;
            case "shape14":
                return AdaptiveIconShape.ICON_SHAPE_14;
            case "shape15":
                return AdaptiveIconShape.ICON_SHAPE_15;
            default:
                return adaptiveIconShape;
        }
    }

    public static boolean getIsVerticalOrientation(Context context) {
        // The default orientation comes from a string resource when nothing is stored.
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_slide_orientation", context.getResources().getString(R.string.pref_drawer_orientation_default_value));
        // True only when the stored value equals entry 1, 2 or 3 of the orientation values array
        // and is not equal to entry 0; entry 0, or any value not in the array, gives false.
        return (TextUtils.equals(context.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[1], string) || TextUtils.equals(context.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[2], string) || TextUtils.equals(context.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[3], string)) && !TextUtils.equals(context.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[0], string);
    }

    public static int getMaxFolderGridColumn(Context context) {
        // Index 1 of folderSize (4) is the column fallback; restorePrefValue writes the same
        // values back.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_max_folder_grid_column_size", folderSize[1]);
    }

    public static int getMaxFolderGridRow(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_max_folder_grid_row_size", folderSize[0]);
    }

    /**
     * The key is dereferenced straight away, so it must not be null. Each known key is read back
     * with a key-specific default, and unknown keys return null.
     */
    public static String getNotificationAppsPkg(Context context, String key) {
        if (key.equals("pref_more_missed_call_count_string")) {
            // The missed-call and unread-SMS entries fall back to the stored dock default
            // component, which has its own literal default; the values are package and activity
            // names, each ending in a semicolon.
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_missed_call_count_string", getNotificationDockDefaultPhoneCom(context));
        }
        if (key.equals("pref_more_unread_sms_count_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_unread_sms_count_string", getNotificationDockDefaultMessageCom(context));
        }
        if (key.equals("pref_more_unread_gmail_count_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_unread_gmail_count_string", "com.google.android.gm;com.google.android.gm.ConversationListActivityGmail;");
        }
        if (key.equals("pref_guesture_swipe_down_string")) {
            // The gesture "_string" entries have no default and return null until
            // setNotificationAppsPkg stores one.
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_swipe_down_string", null);
        }
        if (key.equals("pref_guesture_swipe_up_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_swipe_up_string", null);
        }
        if (key.equals("pref_guesture_pinch_in_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_pinch_in_string", null);
        }
        if (key.equals("pref_guesture_pinch_out_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_pinch_out_string", null);
        }
        if (key.equals("pref_guesture_desktop_double_tap_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_desktop_double_tap_string", null);
        }
        if (key.equals("pref_guesture_long_press_menu_button_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_long_press_menu_button_string", null);
        }
        if (key.equals("pref_guesture_two_fingers_up_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_two_fingers_up_string", null);
        }
        if (key.equals("pref_guesture_two_fingers_down_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_two_fingers_down_string", null);
        }
        if (key.equals("pref_guesture_two_fingers_rotate_ccw_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_two_fingers_rotate_ccw_string", null);
        }
        // The last known key is handled inline; any key not listed in this method returns null.
        return key.equals("pref_guesture_two_fingers_rotate_cw_string") ? PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_two_fingers_rotate_cw_string", null) : null;
    }

    public static String getNotificationDockDefaultMessageCom(Context context) {
        // Set by setNotificationDockDefaultMessageCom; restorePrefValue copies the current value
        // into pref_more_unread_sms_count_string.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_unread_sms_count_dock_default", "com.android.mms;com.android.mms.ui.ConversationList;");
    }

    public static String getNotificationDockDefaultPhoneCom(Context context) {
        // Set by setNotificationDockDefaultPhoneCom; restorePrefValue copies the current value
        // into pref_more_missed_call_count_string.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_more_missed_call_count_dock_default", "com.android.contacts;com.android.contacts.activities.DialtactsActivity;");
    }

    public static int getSearchBarBg(Context context) {
        // The default background index comes from an integer resource; restorePrefValue overwrites
        // it with a literal.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_search_bar_background", context.getResources().getInteger(R.integer.search_bar_default_bg));
    }

    public static int getSearchBarColor(Context context) {
        // The default color is resolved through the application context returned by
        // LauncherApplication.getContext, not through the context passed in.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_search_bar_color", LauncherApplication.getContext().getResources().getColor(R.color.search_bar_default_color));
    }

    /**
     * The key is keyPrefix with "_shortcut_intent" appended. When absent, the result is the URI of an
     * Intent that opens Launcher itself, so callers always receive a parseable intent URI.
     */
    public static String getShortcutIntent(Context context, String keyPrefix) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(StringUtils2.appendSuffix(keyPrefix, "_shortcut_intent"), new Intent(context, Launcher.class).toURI());
    }

    public static String getShowBadgeApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_show_badge_app", "");
    }

    public static boolean getShowSearchBar(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_persistent_search_bar", false);
    }

    public static String getSidebarStyle(Context context) {
        // removed by restorePrefValue, so after a reset the string resource default applies again.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_sidebar_style", context.getResources().getString(R.string.pref_sidebar_style_default));
    }

    /**
     * Reverse lookup: returns the first "choose_apps_*" key, in the order listed, whose stored id
     * equals id, or null when none match. -1 doubles as the "unset" marker, so id == -1 matches the
     * first unset key, e.g. "choose_apps_browser" when the browser choice was never stored.
     */
    public static String getSuggestItem(Context context, long id) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (defaultSharedPreferences.getLong("choose_apps_browser", -1) == id) {
            return "choose_apps_browser";
        }
        if (defaultSharedPreferences.getLong("choose_apps_sms", -1) == id) {
            return "choose_apps_sms";
        }
        if (defaultSharedPreferences.getLong("choose_apps_camera", -1) == id) {
            return "choose_apps_camera";
        }
        if (defaultSharedPreferences.getLong("choose_apps_phone", -1) == id) {
            return "choose_apps_phone";
        }
        if (defaultSharedPreferences.getLong("choose_apps_contact", -1) == id) {
            return "choose_apps_contact";
        }
        return defaultSharedPreferences.getLong("choose_apps_gallery", -1) == id ? "choose_apps_gallery" : null;
    }

    public static int getThemeAppOpenAnimationStyle(Launcher launcher) {
        // Animation names map to codes: system 0, slide up 1, circle 2, ripple 3; any other name
        // also gives 0.
        String string = PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_theme_app_open_animation", "system");
        if (!"system".equals(string)) {
            if ("slide up".equals(string)) {
                return 1;
            }
            if ("circle".equals(string)) {
                return 2;
            }
            if ("ripple".equals(string)) {
                return 3;
            }
        }
        return 0;
    }

    public static String getThemeFileName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("theme_file_name", "");
    }

    public static float getThemeIconScale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_icon_scale", 1.0f);
    }

    public static String getThemePackageName(Context context) {
        boolean atLeastS = Utilities.ATLEAST_S;
        // The stored value is read only while the cache is empty. Once a non-empty name is cached,
        // later reads return it even if the preference changes elsewhere; setThemePackageName
        // updates the cache so it stays in step. An empty stored value makes every call read
        // preferences again.
        if (TextUtils.isEmpty(S_THEME_PKG)) {
            S_THEME_PKG = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_theme_package_name", "com.mi.launcher.androidN_1");
        }
        return S_THEME_PKG;
    }

    public static String getToolboxFolderAdPkgURLName(Launcher launcher, int i) {
        // Index 0 to 3 select one of four stored strings, each with an empty default; any other
        // index returns an empty string without reading preferences.
        if (i == 0) {
            return PreferenceManager.getDefaultSharedPreferences(launcher).getString("kk_toolbox_ad_1", "");
        }
        if (i == 1) {
            return PreferenceManager.getDefaultSharedPreferences(launcher).getString("kk_toolbox_ad_2", "");
        }
        if (i == 2) {
            return PreferenceManager.getDefaultSharedPreferences(launcher).getString("kk_toolbox_ad_3", "");
        }
        return i == 3 ? PreferenceManager.getDefaultSharedPreferences(launcher).getString("kk_toolbox_ad_4", "") : "";
    }

    /**
     * Maps a stored effect name to a TransitionEffect constant by exact, case-sensitive match on
     * names such as "Standard", "Accordian" and "TouchWiz".
     */
    public static int getTransitionEffect(String effectName) {
        int effect;
        if ("Standard".equals(effectName)) {
            effect = TransitionEffect.STANDARD;
        } else if ("Tablet".equals(effectName)) {
            effect = TransitionEffect.TABLET;
        } else if ("ZoomIn".equals(effectName)) {
            effect = TransitionEffect.ZOOM_IN;
        } else if ("ZoomOut".equals(effectName)) {
            effect = TransitionEffect.ZOOM_OUT;
        } else if ("RotateUp".equals(effectName)) {
            effect = TransitionEffect.ROTATE_UP;
        } else if ("RotateDown".equals(effectName)) {
            effect = TransitionEffect.ROTATE_DOWN;
        } else if ("CylinderIn".equals(effectName)) {
            effect = TransitionEffect.CYLINDER_IN;
        } else if ("CylinderOut".equals(effectName)) {
            effect = TransitionEffect.CYLINDER_OUT;
        } else if ("CubeIn".equals(effectName)) {
            effect = TransitionEffect.CUBE_IN;
        } else if ("CubeOut".equals(effectName)) {
            effect = TransitionEffect.CUBE_OUT;
        } else if ("Flip".equals(effectName)) {
            effect = TransitionEffect.FLIP;
        } else if ("Stack".equals(effectName)) {
            effect = TransitionEffect.STACK;
        } else if ("Accordian".equals(effectName)) {
            effect = TransitionEffect.ACCORDION;
        } else if ("Wave".equals(effectName)) {
            effect = TransitionEffect.WAVE;
        } else if ("InAndOut".equals(effectName)) {
            effect = TransitionEffect.IN_AND_OUT;
        } else if ("TouchWiz".equals(effectName)) {
            effect = TransitionEffect.TOUCH_WIZ;
        } else {
            effect = TransitionEffect.NONE;
            // Only the exact name "None" gives NONE; every other unknown value, including null,
            // gives STANDARD. Example: "cube" does not match "CubeIn" or "CubeOut", so it returns
            // STANDARD.
            if (!"None".equals(effectName)) {
                return TransitionEffect.STANDARD;
            }
        }
        return effect;
    }

    public static boolean isFolderEmuiStyle(Context context) {
        // All three folder-style checks read the same key with the same resource default and
        // compare it to one literal each, so at most one of them is true at a time.
        return TextUtils.equals(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_style", context.getResources().getString(R.string.folder_default_style)), "emui_style");
    }

    public static boolean isFolderGalaxyStyle(Context context) {
        return TextUtils.equals(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_style", context.getResources().getString(R.string.folder_default_style)), "note9_style");
    }

    public static boolean isFolderMiStyle(Context context) {
        return TextUtils.equals(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_style", context.getResources().getString(R.string.folder_default_style)), "mi_style");
    }

    public static boolean isUseIconShape(Context context) {
        PreferenceStore instance = PreferenceStore.getInstance(context);
        // The flag is read from PreferenceStore under the current store name; its default comes
        // from a boolean resource read through the store's own context.
        return instance.getBoolean(PreferenceStore.getStoreName(context), "use_icon_shape", instance.context.getResources().getBoolean(R.bool.use_icon_shape));
    }

    /**
     * Writes every reset value into one editor and commits once, so readers see either the old set
     * of values or the new one, not a mix. Keys that are removed rather than written fall back to
     * the getters' defaults on the next read.
     */
    public static void restorePrefValue(Activity activity) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        // The desktop grid goes back to the stored *_default values when present, otherwise to the
        // integer resources.
        edit.putInt("pref_desktop_grid_row_size", PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_desktop_grid_row_size_default", activity.getResources().getInteger(R.integer.config_desktop_grid_row)));
        edit.putInt("pref_desktop_grid_cloumn_size", PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_desktop_grid_cloumn_size_default", activity.getResources().getInteger(R.integer.config_desktop_grid_column)));
        edit.putBoolean("pref_persistent_search_bar", false);
        edit.putString("pref_search_page_style", "native_search_page");
        edit.putInt("pref_search_bar_color", -1);
        edit.putInt("pref_search_bar_logo", 0);
        // The drawer grid keys are removed instead of written, so getDrawerGridRow and
        // getDrawerGridColumn fall back to their stored default-size keys.
        edit.remove("pref_drawer_grid_row_size");
        edit.remove("pref_drawer_grid_cloumn_size");
        edit.remove("pref_drawer_landscape_grid_row_size");
        edit.remove("pref_drawer_landscape_grid_cloumn_size");
        // Editor put methods return the same editor, so these chained calls all add to the same
        // batch.
        SharedPreferences.Editor putInt = edit.putInt("pref_max_folder_grid_row_size", folderSize[0]);
        int[] iArr = folderSize;
        putInt.putInt("pref_max_folder_grid_column_size", iArr[1]);
        edit.putInt("pref_iconbg_transparent", 127);
        edit.putInt("pref_drawer_iconbg_color", -16777216);
        edit.putFloat("pref_dock_icon_size", 1.0f);
        edit.putString("pref_dock_icons", "" + activity.getResources().getInteger(R.integer.config_dock_num));
        edit.putString("pref_app_drawer_icon_position", "1");
        edit.putBoolean("pref_enable_wallpaper_scrolling", true);
        edit.putFloat("pref_desktop_text_size", 1.0f);
        edit.putFloat("pref_drawer_text_size", 1.0f);
        edit.putFloat("pref_folder_text_size", 1.0f);
        edit.putFloat("pref_theme_all_text_size", 1.0f);
        edit.putFloat("pref_icon_scale", 1.0f);
        edit.putFloat("pref_desktop_icon_scale", 1.0f);
        edit.putFloat("pref_drawer_icon_scale", 1.0f);
        edit.putFloat("pref_folder_icon_scale", 1.0f);
        edit.putBoolean("pref_show_search_bar", false);
        edit.putBoolean("pref_destop_enable_infinite_scrolling", false);
        edit.putBoolean("pref_drawer_enable_infinite_scrolling", true);
        // The missed-call and unread-SMS toggles go back to their stored *_default flags, not to a
        // fixed literal.
        edit.putBoolean("pref_more_missed_call_count", PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_more_missed_call_count_default", false));
        edit.putBoolean("pref_more_unread_sms_count", PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_more_unread_sms_count_default", false));
        edit.putBoolean("pref_more_unread_gmail_count", false);
        // The component strings are copied from the current dock defaults, which this reset leaves
        // untouched.
        edit.putString("pref_more_missed_call_count_string", getNotificationDockDefaultPhoneCom(activity));
        edit.putString("pref_more_unread_sms_count_string", getNotificationDockDefaultMessageCom(activity));
        edit.putString("pref_more_unread_gmail_count_string", "com.google.android.gm;com.google.android.gm.ConversationListActivityGmail;");
        edit.putBoolean("pref_key_persistent", true);
        edit.putString("pref_dock_pages", "1");
        edit.putBoolean("pref_drawer_reset_position", false);
        edit.putString("pref_desktop_horizontal_margin", "1");
        edit.putString("pref_desktop_vertical_margin", "1");
        edit.putBoolean("pref_desktop_lock_desktop", false);
        edit.putBoolean("pref_desktop_hide_notification_bar", false);
        edit.putString("pref_guesture_swipe_down", "1");
        // The edit-mode style is not reset here, so the current stored style decides the swipe-up
        // value written below.
        int desktopEditmodeStyle = getDesktopEditmodeStyle(activity);
        String swipeUp;
        // Styles 2, 3 and 4 store "13", other styles "8"; getGuestureSwipeUp parses this text
        // directly.
        if (desktopEditmodeStyle == 2 || desktopEditmodeStyle == 4 || desktopEditmodeStyle == 3) {
            swipeUp = "13";
        } else {
            BitmapDrawable bitmapDrawable = Launcher.sBackgroundIconBelow;
            swipeUp = "8";
        }
        edit.putString("pref_guesture_swipe_up", swipeUp);
        edit.putString("pref_guesture_pinch_in", "0");
        edit.putString("pref_guesture_pinch_out", "0");
        edit.putString("pref_guesture_desktop_double_tap", "0");
        edit.putString("pref_guesture_two_fingers_down", "0");
        edit.putString("pref_guesture_two_fingers_up", "0");
        edit.putString("pref_guesture_two_fingers_rotate_ccw", "0");
        edit.putString("pref_guesture_two_fingers_rotate_cw", "0");
        edit.putString("pref_guesture_long_press_menu_button", "0");
        edit.putBoolean("pref_desktop_hide_desktop_indicator", false);
        edit.putBoolean("pref_dock_enable_dock", true);
        BitmapDrawable bitmapDrawable2 = Launcher.sBackgroundIconBelow;
        edit.putString("pref_desktop_transition_effect", "Standard");
        edit.putBoolean("pref_desktop_hide_shadow", true);
        edit.putString("pref_drawer_transition_effect", "Standard");
        edit.putString("pref_drawer_transition_animation", "Zoom");
        edit.putString("pref_folder_transition_animation", "Zoom");
        edit.putBoolean("pref_dock_allow_widgets_in_dock", false);
        // A null value passed to putString on an Android editor removes the key, the same as
        // calling remove.
        edit.putString("pref_dock_app_up_and_down", null);
        edit.putBoolean("pref_dock_app_up_and_down_enable", false);
        edit.putBoolean("pref_desktop_transparent_status_bar_clone", false);
        edit.putBoolean("pref_desktop_show_notification", false);
        edit.putInt("pref_desktop_icon_label_color", -1);
        edit.putInt("pref_drawer_icon_label_color", -1);
        edit.putInt("pref_folder_background_color", -1);
        edit.putInt("pref_folder_icon_label_color", Folder.S_SAMSUNG_STYLE ? -1 : -16777216);
        edit.putInt("pref_folder_icon_label_color", Folder.Mi_STYLE ? -1 : -16777216);
        edit.putBoolean("pref_desktop_hide_icon_label", false);
        edit.putString("pref_key_folder_preview_background", "1");
        edit.putString("pref_theme_scroll_speed", "100");
        edit.putString("pref_theme_screen_orientation", "0");
        edit.putString("pref_key_folder_preview_style", "line");
        // Removing the orientation key makes getDrawerOrientation and getIsVerticalOrientation use
        // the resource default.
        edit.remove("pref_drawer_slide_orientation");
        edit.putString("pref_desktop_style_to_select_wallpaper", "0");
        // With the string key removed and the legacy int key absent, getAppsSort then returns 0.
        edit.remove("pref_apps_sort_new_second");
        edit.putString("pref_desktop_minimum_desktop_number", "1");
        edit.putString("pref_theme_animation_speed", "100");
        edit.putBoolean("pref_desktop_enable_side_bar", false);
        edit.putBoolean("pref_drawer_display_label_as_two_lines", false);
        edit.putBoolean("pref_enable_allow_swipe_left_default", true);
        edit.remove("pref_theme_ui_size_mode");
        edit.remove("pref_theme_all_icon_font");
        edit.remove("pref_drawer_enable_quick_A_Z_bar");
        edit.remove("pref_side_bar_background_color");
        edit.remove("pref_side_bar_inlauncher_background_color");
        edit.remove("pref_dock_height");
        // The dock width margin is reset to the stored default margin, parsed and turned back into
        // text, so non-numeric text in that default key makes this reset throw before anything is
        // committed.
        SharedPreferences.Editor putString = edit.putString("pref_dock_width_margin", "" + Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_dock_width_margin_default", "-1")));
        // The whole chain adds to the same editor, so these puts and the remove are committed with
        // the rest.
        putString.putBoolean("pref_desktop_unlock_desktop", false).putString("pref_side_bar_favorite_app_pkg", "").putBoolean("pref_side_bar_popular_app_light_state", false).remove("pref_desktop_widget_padding").putBoolean("pref_more_unread_k9mail_count", false);
        edit.putBoolean("pref_more_unread_samsung_email_count", false);
        edit.putString("pref_theme_select_font", "DEFAULT;NORMAL;system;null;null;");
        edit.putInt("drag_handle_opacity", 30);
        edit.putBoolean("pref_drag_handle_transparent", false);
        edit.putBoolean("drag_handle_enable", false);
        edit.putBoolean("pref_dock_enable_vibration", false);
        edit.putBoolean("pref_dock_enable_editing", true);
        edit.putInt("pref_desktop_kk_color_wallpaper", 16777215);
        edit.putBoolean("pref_guesture_drawer_enable_swipe_down_to_search", true);
        edit.putBoolean("pref_drawer_hide_menu", false);
        edit.putString("pref_theme_app_open_animation", "system");
        edit.putBoolean("pref_more_enable_accessibility", false);
        edit.putBoolean("pref_guesture_enable_reachability_gesture", false);
        edit.putBoolean("pref_theme_enable_font_shadows", false);
        // Removing the sidebar style makes getSidebarStyle fall back to its string resource
        // default.
        SharedPreferences.Editor remove = edit.putInt("pref_drawer_card_color", -1).remove("pref_sidebar_style");
        remove.putBoolean("pref_desktop_new_adding_widget_ui", false).putBoolean("pref_drawer_enable_app_recent_history", true).putBoolean("pref_dock_navigation_bar_enable", false);
        edit.putInt("pref_dock_background_shape", 2);
        edit.putInt("pref_dock_background_color", ReceiverUtils.getColor(activity, R.color.hotseat_bg));
        edit.putInt("pref_dock_background_alpha", 80);
        edit.putBoolean("pref_dock_background_enable", false);
        if (TextUtils.equals("com.mi.launcher.cool", "com.welrovan.o.plus")) {
            edit.putInt("pref_search_bar_background", 3);
        } else {
            edit.putInt("pref_search_bar_background", 1);
        }
        // commit writes to disk before it returns, so the provider call below already sees the
        // reset values.
        edit.commit();
        try {
            // Runs after the commit; any exception it throws is caught and dropped, so the
            // committed reset stays in place even if this step fails.
            LauncherProvider.preSetDefaultPreferences(activity, true);
        } catch (Exception e) {
        }
    }

    public static void setAppsSort(Context context, int sort) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Stored as text under the string key that getAppsSort reads and parses.
        edit.putString("pref_apps_sort_new_second", "" + sort).commit();
    }

    public static void setColorMode(Activity activity, String colorMode) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        edit.putString("pref_color_mode", colorMode).commit();
    }

    public static void setDesktopIconLabelColor(Activity activity, int color) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        edit.putInt("pref_desktop_icon_label_color", color).commit();
    }

    public static void setDesktopUnLockDesktop() {
        // Starts the five-minute window checked by getDesktopUnLockDesktop; the timestamp stays in
        // memory only.
        lastUnlockTimes = System.currentTimeMillis();
    }

    /**
     * Stores the count as text under the key for the given dock id; any id other than 1000, 1100
     * or 1200 writes nothing.
     */
    public static void setDockIconNum(int num, long dockId, Context context) {
        if (dockId == 1000) {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putString("pref_dock_icons", "" + num).commit();
        } else if (dockId == 1100) {
            SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit2.putString("pref_second_dock_icons", "" + num).commit();
        } else if (dockId == 1200) {
            SharedPreferences.Editor edit3 = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit3.putString("pref_third_dock_icons", "" + num).commit();
        }
    }

    public static void setDrawerDefaultSize(Context context, int size, String key) {
        LayoutInflaterUtils.setIntPreference(context, size, key);
    }

    public static void setDrawerGroupsEnable(Context context, String enable) {
        SharedPreferences.Editor edit = context.getSharedPreferences("drawer_groups_shared_preferences", 4).edit();
        // Written to the same separate file, opened with mode 4, that getDrawerGroupsEnable reads.
        edit.putString("pref_drawer_groups_enable", enable).commit();
        // The broadcast goes out after the commit, so receivers that reload the groups read the
        // new value; setPackage keeps the intent inside the launcher package.
        context.sendBroadcast(new Intent("com.mi.launcher.ACTION_GROUPS_CHANGE").setPackage("com.mi.launcher.cool"));
    }

    public static void setDrawerIconLabelColor(Activity activity, int color) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        edit.putInt("pref_drawer_icon_label_color", color).commit();
    }

    public static void setFolderIconLabelColor(Context context, int color) {
        LayoutInflaterUtils.setIntPreference(context, color, "pref_folder_icon_label_color");
    }

    public static void setFolderIconPreviewStyle(Context context, String style) {
        FragmentUtils.putStringPreference(context, "pref_key_folder_preview_style", style);
    }

    public static void setFolderMakeCoverKey(Context context, String key) {
        // The static flag is true only for a non-empty key; null and "" clear it, and the key is
        // stored in either case.
        Launcher.isGuesturesMakeCover = (key == null || key.isEmpty()) ? false : true;
        FragmentUtils.putStringPreference(context, "pref_folder_make_cover_key", key);
    }

    public static void setFolderPreviewBackground(Context context, String background) {
        FragmentUtils.putStringPreference(context, "pref_key_folder_preview_background", background);
    }

    public static void setFolderSortSet(Context context, Set<String> set) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The set must not be null. An empty set removes the key instead of storing an empty set,
        // and getFolderSortSet then returns a new empty HashSet.
        if (set.size() > 0) {
            defaultSharedPreferences.edit().putStringSet("pref_sort_folder_set", set).commit();
        } else {
            defaultSharedPreferences.edit().remove("pref_sort_folder_set").commit();
        }
    }

    public static void setIconShapeString(Context context, String shape) {
        // Writes the shape name under "internal_icon_shape" in the current PreferenceStore store.
        PreferenceStore instance = PreferenceStore.getInstance(context);
        instance.putString(PreferenceStore.getStoreName(context), "internal_icon_shape", shape);
    }

    /**
     * Writes value under the matching key; any key not listed here is ignored and nothing is
     * written.
     */
    public static void setNotificationAppsPkg(Context context, String value, String key) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (key.equals("pref_more_missed_call_count_string")) {
            defaultSharedPreferences.edit().putString("pref_more_missed_call_count_string", value).commit();
            // Besides storing the component, the missed-call and SMS branches tick static
            // checkboxes on NotificationPreFragment, so those fields must be set whenever these
            // two keys are used.
            NotificationPreFragment.mMissedCallCount.setChecked(true);
        } else if (key.equals("pref_more_unread_sms_count_string")) {
            defaultSharedPreferences.edit().putString("pref_more_unread_sms_count_string", value).commit();
            NotificationPreFragment.mUnreadSMSCount.setChecked(true);
        } else if (key.equals("pref_guesture_swipe_down_string")) {
            defaultSharedPreferences.edit().putString("pref_guesture_swipe_down_string", value).commit();
        } else if (key.equals("pref_guesture_swipe_up_string")) {
            defaultSharedPreferences.edit().putString("pref_guesture_swipe_up_string", value).commit();
        } else if (key.equals("pref_guesture_pinch_in_string")) {
            defaultSharedPreferences.edit().putString("pref_guesture_pinch_in_string", value).commit();
        } else if (key.equals("pref_guesture_pinch_out_string")) {
            defaultSharedPreferences.edit().putString("pref_guesture_pinch_out_string", value).commit();
        } else if (key.equals("pref_guesture_desktop_double_tap_string")) {
            defaultSharedPreferences.edit().putString("pref_guesture_desktop_double_tap_string", value).commit();
        } else if (key.equals("pref_guesture_long_press_menu_button_string")) {
            defaultSharedPreferences.edit().putString("pref_guesture_long_press_menu_button_string", value).commit();
        } else if (key.equals("pref_guesture_two_fingers_up_string")) {
            defaultSharedPreferences.edit().putString("pref_guesture_two_fingers_up_string", value).commit();
        } else if (key.equals("pref_guesture_two_fingers_down_string")) {
            defaultSharedPreferences.edit().putString("pref_guesture_two_fingers_down_string", value).commit();
        } else if (key.equals("pref_guesture_two_fingers_rotate_ccw_string")) {
            defaultSharedPreferences.edit().putString("pref_guesture_two_fingers_rotate_ccw_string", value).commit();
        } else if (key.equals("pref_guesture_two_fingers_rotate_cw_string")) {
            defaultSharedPreferences.edit().putString("pref_guesture_two_fingers_rotate_cw_string", value).commit();
        }
    }

    public static void setNotificationDockDefaultMessageCom(Context context, String component) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        defaultSharedPreferences.edit().putString("pref_more_unread_sms_count_dock_default", component).commit();
        // Committed before the broadcast so unread-count receivers in the launcher package read
        // the new default component.
        context.sendBroadcast(new Intent("com.mi.launcher.ACTION_UPDATE_UNREAD").setPackage("com.mi.launcher.cool"));
    }

    public static void setNotificationDockDefaultPhoneCom(Context context, String component) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        defaultSharedPreferences.edit().putString("pref_more_missed_call_count_dock_default", component).commit();
        // Same order as the message default: commit first, then the package-limited
        // ACTION_UPDATE_UNREAD broadcast.
        context.sendBroadcast(new Intent("com.mi.launcher.ACTION_UPDATE_UNREAD").setPackage("com.mi.launcher.cool"));
    }

    public static void setPageIndicatorColor(Activity activity, int color) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        edit.putInt("pref_weather_widget_color", color).commit();
    }

    public static void setSearchBarColor(Activity activity, int color) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        edit.putInt("pref_search_bar_color", color).commit();
    }

    /**
     * Every element of the raw list must be a ComponentKey, or the loop throws ClassCastException.
     */
    public static void setSideBarFavoriteAppsPkg(BaseActivity baseActivity, ArrayList arrayList) {
        StringBuilder sb = new StringBuilder();
        for (ComponentKey componentKey : (ArrayList<ComponentKey>) arrayList) {
            // Separators go only between entries, so there is none at the end. Example: two keys
            // stored as "a" and "b" become "a;b"; an empty list stores "".
            if (sb.length() != 0) {
                sb.append(";");
            }
            sb.append(componentKey.toStorageString(baseActivity));
        }
        PreferenceStore instance = PreferenceStore.getInstance(baseActivity);
        // Saved through PreferenceStore under the current store name, the same key that
        // restorePrefValue clears to "" in the default preferences.
        instance.putString(PreferenceStore.getStoreName(baseActivity), "pref_side_bar_favorite_app_pkg", sb.toString());
    }

    public static void setThemeAppName(Context context, String appName) {
        FragmentUtils.putStringPreference(context, "pref_theme_app_name", appName);
    }

    public static void setThemePackageName(Context context, String packageName) {
        // The cache is set before the preference is written, so getThemePackageName returns the
        // new name at once without reading preferences.
        S_THEME_PKG = packageName;
        FragmentUtils.putStringPreference(context, "pref_theme_package_name", packageName);
    }

    public static void setWallpaperIsLight(Activity activity, boolean isLight) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        try {
            // Any exception from the edit or commit is printed and ignored, so a failed write
            // leaves the old value without the caller being told.
            defaultSharedPreferences.edit().putBoolean("pref_wallpaper_is_light", isLight).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setWeatherWidgetColor(Activity activity, int color) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        edit.putInt("pref_weather_widget_color", color).commit();
    }
}
