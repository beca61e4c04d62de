/*
 * Computes the launcher's pixel sizes for icons, label text, workspace cells, the dock, folders
 * and the app drawer grid from resources, shared preferences and the screen size, and applies them
 * to the launcher's views as layout params and padding. The context constructor interpolates a
 * label text size from reference profiles (built with the eight-argument constructor) and calls
 * updateFromConfiguration. It then shrinks the icons until the grid fits the available space.
 * layout() and resetWorkspaceLayout() take a rect from getWorkspacePadding and pass it to
 * secondSetWorkspacePadding, which overwrites the rect and can zero shared fields such as
 * hotseatBarHeightPx and pageIndicatorHeightPx, so later calls see the changed values. Registered
 * container views are told when layout() finishes.
 */
package com.mi.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.mi.launcher.cool.R;
import com.mi.launcher.data.UserFonts;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.ErrorLogger;
import unnamed.FragmentUtils;
import unnamed.LayoutInflaterUtils;
import unnamed.PreferenceStore;

/**
 * Instances play two roles: reference profiles, where the interpolation reads only minWidthDps,
 * minHeightDps and iconTextSize, and the live device profile, whose package-visible fields are
 * written by the constructor, updateFromConfiguration, layout and secondSetWorkspacePadding.
 */
public final class DeviceProfile {

    // Device properties
    final float minWidthDps;
    /**
     * These two dp values are the coordinates used for nearest-profile interpolation: the live
     * profile's own point is compared against each reference profile's point.
     */
    final float minHeightDps;

    public float iconSize;
    public int iconSizePx;
    /**
     * Holds a size in sp: the sample value in a reference profile, and the interpolated value
     * times the "pref_theme_all_text_size" factor in the live profile; iconTextSizePx is its
     * rounded pixel form.
     */
    public final float iconTextSize;
    public int iconTextSizePx;
    /**
     * Density bucket picked from iconSizePx before the fit-to-screen shrink, so it is not
     * recomputed when the icons shrink later in the constructor.
     */
    public int fillResIconDpi;

    public float numRows;
    /**
     * Stored as floats but read from integer preferences; they serve both as multipliers and as
     * divisors when the constructor shrinks icons to fit.
     */
    public float numColumns;

    /**
     * In a reference profile this must be odd, because the eight-argument constructor rejects even
     * counts.
     */
    public final float numHotseatIcons;
    float hotseatIconSize;
    int hotseatIconSizePx;
    /**
     * Integer half of the column count, e.g. 5 columns gives 2 and 4 columns gives 2.
     */
    int hotseatAllAppsRank;

    public int folderNumRows;
    public int folderNumColumns;

    // Workspace search bar
    public int edgeMarginPx;
    /**
     * Twice the edge margin; on phones the widget host's default side padding is subtracted from
     * it to get the workspace side padding.
     */
    int desiredWorkspaceLeftRightMarginPx;
    public int searchBarHeightPx;
    int searchBarSpaceMaxWidthPx;
    /**
     * The search bar space is as wide as the screen but capped at the maximum width resource, and
     * as tall as the bar plus one edge margin above and below.
     */
    int searchBarSpaceWidthPx;
    int searchBarSpaceHeightPx;
    /**
     * Falls back to an empty rect when the platform lacks the padding query; getWorkspacePadding
     * and secondSetWorkspacePadding subtract its sides from the phone side margins.
     */
    Rect defaultWidgetPadding;

    // Page indicator
    int pageIndicatorHeightPx;
    /**
     * Set once in the constructor; secondSetWorkspacePadding zeroes it, together with
     * pageIndicatorHeightPx, when the desktop indicator is hidden, and nothing else in this class
     * restores either value.
     */
    int hotseatPageIndicatorHeightPx;

    // Workspace icons
    public int cellWidthPx;
    public int cellHeightPx;

    // Hotseat
    int hotseatBarHeightPx;
    int hotseatCellWidthPx;
    public int hotseatCellHeightPx;

    /**
     * Maps the dock width margin setting through getHotseatWidthMarginScale: 0 gives 0, 1 gives
     * 0.5, 2 and unknown values give 1, 3 gives 1.5.
     */
    float hotseatWidthMarginScale;

    /**
     * From a resource flag; only when it is set does landscape move the search bar to the left and
     * the dock to the right.
     */
    boolean transposeLayoutWithOrientation;

    // Folder
    public int folderCellWidthPx;
    public int folderCellHeightPx;
    public int folderIconPreviewPadding;
    /**
     * Set to the negated edge margin, so folderIconSizePx = iconSizePx + 2 * edgeMarginPx; it is
     * still 0 during the constructor's first updateFromConfiguration call.
     */
    int folderBackgroundOffset;
    int folderIconSizePx;

    // Drawer
    int allAppsNumCols;
    /**
     * Derived in updateFromConfiguration from the available space; landscape divides height by a
     * full cell, portrait uses numRows + 1.
     */
    int allAppsNumRows;
    public int allAppsPortraitGridNumRows;
    public int allAppsPortraitGridNumCols;
    public int allAppsLandscapeGridNumRows;
    /**
     * Filled only when updateFromConfiguration runs with updateDrawerDefaults and at least one
     * stored drawer default is 0; otherwise they keep their previous values.
     */
    public int allAppsLandscapeGridNumCols;

    // Desktop text size
    public float desktopTextSize;
    // Folder text size
    public float folderTextSize;

    // Drawer text size
    float drawerTextSize;
    /**
     * drawerTextSmall is 90% of drawerTextSize; the other field keeps an unscaled copy of
     * drawerTextSize.
     */
    float drawerTextSmall;
    float drawerTextDefautl;

    // Fonts
    public Typeface typeface;
    public int typefaceStyle;

    // Widget
    public final PointF appWidgetScale = new PointF(1.0f, 1.0f);

    // Insets
    private final Rect mInsets = new Rect();

    /**
     * Subtracted from top paddings; layout() sets it to 0 or 2 * edgeMarginPx, then
     * secondSetWorkspacePadding may replace it with the status bar height, or with 0 on Android P
     * and later.
     */
    int statusBarHeightDifference;
    /**
     * Set in the constructor to the status bar height minus one edge margin only when the
     * notification bar is hidden and the transparent clone preference is on; otherwise 0. Added to
     * top paddings.
     */
    int showTransparentStatusBarH;

    // Whether the hotseat is currently verticalBarLayout
    public final boolean isVerticalBarLayout() {
        // True only in landscape on configurations whose resource flag transposes the dock to a
        // side column.
        return isLandscape && transposeLayoutWithOrientation;
    }

    public int availableWidthPx;
    public int availableHeightPx;

    /**
     * Kept free of duplicates by the add and remove methods; layout() calls them last-registered
     * first.
     */
    private final ArrayList<BaseContainerView> mListeners = new ArrayList<BaseContainerView>();

    public int widthPx;
    public int heightPx;
    public boolean isLandscape;
    boolean isTablet;
    /**
     * Both come from resource booleans and are refreshed on every updateFromConfiguration call.
     */
    boolean isLargeTablet;

    /**
     * Plain Euclidean distance; the constructor's sort uses it to order reference profiles by
     * closeness in dp.
     */
    public static float distance(PointF point1, PointF point2) {
        float deltaX = point2.x - point1.x;
        float deltaY = point2.y - point1.y;
        return (float) Math.sqrt(deltaY * deltaY + deltaX * deltaX);
    }

    /**
     * inProfiles are the reference profiles; minWidth and minHeight place this device in dp, wPx
     * and hPx are the full screen size, and awPx and ahPx the space left for the launcher.
     */
    public DeviceProfile(Context context, ArrayList<DeviceProfile> inProfiles,
                         float minWidth, float minHeight, int wPx, int hPx,
                         int awPx, int ahPx, Resources res) {
        DisplayMetrics dm = res.getDisplayMetrics();
        ArrayList<DeviceProfileQuery> points = new ArrayList<DeviceProfileQuery>();

        transposeLayoutWithOrientation =
                res.getBoolean(R.bool.hotseat_transpose_layout_with_orientation);
        minWidthDps = minWidth;
        minHeightDps = minHeight;
        // The component name is only passed to the widget padding query below.
        ComponentName cn = new ComponentName(context.getPackageName(),
                this.getClass().getName());

        // Get the default paddings for a widget
        try {
            defaultWidgetPadding = AppWidgetHostView.getDefaultPaddingForWidget(context, cn, null);
        } catch (NoSuchMethodError e) {
            // Older platforms lack this method and throw NoSuchMethodError, so the phone
            // side-margin maths falls back to zero widget padding.
            defaultWidgetPadding = new Rect(0, 0, 0, 0);
        }

        // Interpolate the rest of the device profile constants.
        edgeMarginPx = res.getDimensionPixelSize(R.dimen.dynamic_grid_edge_margin);
        desiredWorkspaceLeftRightMarginPx = 2 * edgeMarginPx;
        pageIndicatorHeightPx = res.getDimensionPixelSize(R.dimen.dynamic_grid_page_indicator_height);
        hotseatPageIndicatorHeightPx = res.getDimensionPixelSize(R.dimen.dynamic_hotseat_page_indicator_height);

        String file = SettingData.THEME_FILE_PATH;
        // Lookup has three steps: the user's row preference, then a stored default preference,
        // then the resource integer; the column lookup below follows the same chain.
        numRows = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_grid_row_size",
                PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_grid_row_size_default",
                        context.getResources().getInteger(R.integer.config_desktop_grid_row)));
        numColumns = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_grid_cloumn_size",
                PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_grid_cloumn_size_default",
                        context.getResources().getInteger(R.integer.config_desktop_grid_column)));

        float iconSizeRes = res.getInteger(R.integer.config_icon_size);
        // Icon size in dp is the theme icon scale times the resource base size.
        iconSize = SettingData.getThemeIconScale(context) * iconSizeRes;
        boolean atLeastS = Utilities.ATLEAST_S;
        isTablet = res.getBoolean(R.bool.is_tablet);

        //add for all screen
        float s = (float) (Math.sqrt(wPx * wPx + hPx * hPx) / dm.xdpi);
        if (!isTablet) {
            // The two 1.12 factors can stack on a large Nexus or Pixel phone on Android O or
            // later: 48 dp becomes 48 × 1.2544, about 60.2 dp.
            if (s > 5.5f) {
                iconSize = (float) (iconSize * 1.12);
            }
            if (android.os.Build.MODEL != null &&
                    (android.os.Build.MODEL.startsWith("Nexus")
                            || android.os.Build.MODEL.startsWith("Pixel")) &&
                    android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                iconSize = (float) (iconSize * 1.12);
            }
        }

        // The density bucket is chosen from this pre-shrink pixel size.
        iconSizePx = DynamicGrid.pxFromDp(iconSize, dm);
        fillResIconDpi = getLauncherIconDensity(iconSizePx);

        // Populate every single point for now.
        points.clear();
        // Each reference profile contributes its dp point and its text size as a sample; with an
        // empty list both weighting loops do nothing and the text size comes out as 0.
        for (int i = 0; i < inProfiles.size(); ++i) {
            float widthDps = inProfiles.get(i).minWidthDps;
            float heightDps = inProfiles.get(i).minHeightDps;
            float value = inProfiles.get(i).iconTextSize;
            DeviceProfileQuery query = new DeviceProfileQuery();
            query.value = value;
            query.dimens = new PointF(widthDps, heightDps);
            points.add(query);
        }
        final PointF interpolatedDPs = new PointF(minWidthDps, minHeightDps);

        // The comparator truncates the difference of distances to int, so points whose distances
        // differ by less than 1 dp compare equal, and the stable sort keeps their list order.
        Collections.sort(points, new Comparator() {
            public int compare(Object obj1, Object obj2) {
                DeviceProfileQuery query1 = (DeviceProfileQuery) obj1;
                DeviceProfileQuery query2 = (DeviceProfileQuery) obj2;
                PointF point1 = query1.dimens;
                PointF point2 = query2.dimens;
                return (int) (distance(interpolatedDPs, point1) - distance(interpolatedDPs, point2));
            }
        });

        // Inverse distance weighting over the three nearest profiles
        float totalWeight = 0;
        float theStepSum = 0;
        boolean exactMatch = false;
        for (int i = 0; i < points.size(); ++i) {
            DeviceProfileQuery nearestPoint = points.get(i);
            if (i < 3.0f) {
                PointF dimens = nearestPoint.dimens;
                float deltaX = dimens.x - interpolatedDPs.x;
                float deltaY = dimens.y - interpolatedDPs.y;
                float dist = (float) Math.sqrt(deltaY * deltaY + deltaX * deltaX);
                float weight;
                // A reference point at exactly this device's dp point gets infinite weight; its
                // value is taken as is and the weighted pass below is skipped.
                if (dist == 0.0f) {
                    weight = Float.POSITIVE_INFINITY;
                } else {
                    weight = (float) (1.0 / Math.pow(dist, 5.0));
                }
                if (weight == Float.POSITIVE_INFINITY) {
                    theStepSum = nearestPoint.value;
                    exactMatch = true;
                    break;
                }
                // totalWeight must be the full sum over the three nearest points before the second
                // loop starts, because every addWeighted call receives it.
                totalWeight += weight;
            }
        }

        if (!exactMatch) {
            theStepSum = 0;
            for (int i = 0; i < points.size(); ++i) {
                DeviceProfileQuery nearestPoint = points.get(i);
                if (i < 3.0f) {
                    PointF dimens = nearestPoint.dimens;
                    float deltaX = dimens.x - interpolatedDPs.x;
                    float deltaY = dimens.y - interpolatedDPs.y;
                    float dist = (float) Math.sqrt(deltaY * deltaY + deltaX * deltaX);
                    float weight;
                    if (dist == 0.0f) {
                        weight = Float.POSITIVE_INFINITY;
                    } else {
                        weight = (float) (1.0 / Math.pow(dist, 5.0));
                    }
                    // Each call gets the point's weight, its text size, the total weight from the
                    // first loop and the running sum, and returns the new running sum.
                    theStepSum = FragmentUtils.addWeighted(weight, nearestPoint.value, totalWeight, theStepSum);
                }
            }
        }

        iconTextSize = PreferenceManager.getDefaultSharedPreferences(context)
                .getFloat("pref_theme_all_text_size", 1.0f) * theStepSum;
        // Converts the scaled sp size to pixels with the display metrics and rounds to the nearest
        // pixel.
        iconTextSizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, iconTextSize, dm));

        numHotseatIcons = SettingData.getDockIconNum(context);
        // Seeds the dock width margin only when its stored default is still -1: "2" for fewer than
        // 7 dock icons, else "0". commit() writes synchronously, so the value is there when
        // getDockWidthMargin is read.
        if (LayoutInflaterUtils.getIntFromStringPref(context, "pref_dock_width_margin_default", "-1") == -1) {
            if (numHotseatIcons < 7) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_dock_width_margin_default", "2").commit();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString("pref_dock_width_margin", "2").commit();
            } else {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_dock_width_margin_default", "0").commit();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString("pref_dock_width_margin", "0").commit();
            }
        }
        float dockSizeRes = res.getInteger(R.integer.config_dock_size);
        // Dock icons get the same base scaling and the same large-screen and Nexus/Pixel 1.12
        // factors as workspace icons, but start from the dock size setting and resource.
        hotseatIconSize = SettingData.getDockIconSize(context) * dockSizeRes;
        boolean atLeastSDock = Utilities.ATLEAST_S;
        if (!isTablet) {
            if (s > 5.5f) {
                hotseatIconSize = (float) (hotseatIconSize * 1.12);
            }
            if (android.os.Build.MODEL != null &&
                    (android.os.Build.MODEL.startsWith("Nexus")
                            || android.os.Build.MODEL.startsWith("Pixel")) &&
                    android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                hotseatIconSize = (float) (hotseatIconSize * 1.12);
            }
        }

        hotseatIconSizePx = DynamicGrid.pxFromDp(hotseatIconSize, dm);
        hotseatAllAppsRank = (int) (numColumns / 2);
        // Runs before the cell sizes and folderBackgroundOffset are set, so the folder sizes it
        // derives here are provisional and are recomputed below; it sets the search bar space only
        // in portrait, hence the unconditional block that follows.
        updateFromConfiguration(res, wPx, hPx, awPx, ahPx, context, false);

        // Calculate the remaining vars
        searchBarSpaceMaxWidthPx = res.getDimensionPixelSize(R.dimen.dynamic_grid_search_bar_max_width);
        searchBarHeightPx = res.getDimensionPixelSize(R.dimen.dynamic_grid_search_bar_height);
        searchBarSpaceWidthPx = Math.min(searchBarSpaceMaxWidthPx, widthPx);
        // Set here so the fit-to-screen check below has a top padding in landscape, where
        // updateFromConfiguration leaves these fields untouched.
        searchBarSpaceHeightPx = searchBarHeightPx + 2 * edgeMarginPx;


        Paint p = new Paint();
        p.setTextSize(iconTextSizePx);
        Paint.FontMetrics fm = p.getFontMetrics();

        cellWidthPx = iconSizePx;
        // A cell is one icon wide and one icon plus one label line tall; the line height is the
        // font metrics span (bottom minus top) at the label pixel size, rounded up.
        cellHeightPx = iconSizePx + (int) Math.ceil(fm.bottom - fm.top);

        // Shrink the icons when the grid does not fit the available space
        final Rect invDpPaddings = getWorkspacePadding(isLandscape ? 0 : 1);
        int contentHeight = (int) (cellHeightPx * numRows) + invDpPaddings.top + invDpPaddings.bottom;
        if (contentHeight > availableHeightPx) {
            iconSizePx = iconSizePx - (int) Math.ceil((contentHeight - availableHeightPx) / numRows);
            iconSize = DynamicGrid.dpiFromPx(iconSizePx, dm);
            cellWidthPx = iconSizePx;
            cellHeightPx = iconSizePx + (int) Math.ceil(fm.bottom - fm.top);
        }

        float contentWidth = cellWidthPx * numColumns + invDpPaddings.left + invDpPaddings.right;
        float width = (float) availableWidthPx;

        // Runs after the height check on the already shrunk cells, and keeps the smaller of the
        // two dp sizes so a width shrink never enlarges iconSize.
        if (contentWidth > width) {
            iconSizePx = iconSizePx - (int) Math.ceil((contentWidth - width) / numColumns);
            iconSize = Math.min(iconSize, DynamicGrid.dpiFromPx(iconSizePx, dm));
            cellWidthPx = iconSizePx;
            cellHeightPx = iconSizePx + (int) Math.ceil(fm.bottom - fm.top);
        }

        // Preference value 3 triples and 2 doubles the dock's vertical edge padding; any other
        // value keeps 1.
        float dock_height_scale = 1f;
        int dock_height_type = LayoutInflaterUtils.getIntFromStringPref(context, "pref_dock_height", "2");
        switch (dock_height_type) {
            case 3:
                dock_height_scale = 3.0f;
                break;
            case 2:
                dock_height_scale = 2.0f;
                break;
        }
        // With labels, e.g. 36 px text, 150 px icon, 16 px margin and scale 2 gives 36 + 150 + 128
        // = 314 px; without labels it is 150 + 64 = 214 px. This formula has no landscape or
        // all-screen case; later updateFromConfiguration calls replace it.
        if (SettingData.getDockEnableIconLabel(context)) {
            hotseatBarHeightPx = (int) (iconTextSizePx + iconSizePx + (edgeMarginPx * 4 * dock_height_scale)); // edgeMarginPx * 2 * 2 = cellYPadding * 2
            hotseatCellWidthPx = iconSizePx;
            hotseatCellHeightPx = iconSizePx + (int) Math.ceil(fm.bottom - fm.top);
        } else {
            hotseatBarHeightPx = (int) (iconSizePx + (edgeMarginPx * 2 * dock_height_scale)); // edgeMarginPx * 2 = cellYPadding * 2
            hotseatCellWidthPx = iconSizePx;
            hotseatCellHeightPx = iconSizePx;
        }

        // Stores the dock height plus both indicator heights and two edge margins as an int
        // preference.
        LayoutInflaterUtils.putIntPref(context, hotseatBarHeightPx + pageIndicatorHeightPx + hotseatPageIndicatorHeightPx + edgeMarginPx * 2,
                "pref_sidebar_hotseat_height");

        // Folder cells
        folderCellWidthPx = cellWidthPx + (int) (2 * Resources.getSystem()
                .getDisplayMetrics().density) + 3 * edgeMarginPx;
        folderCellHeightPx = cellHeightPx + (int) (1.5f * edgeMarginPx);
        folderBackgroundOffset = -edgeMarginPx;
        folderIconSizePx = iconSizePx - 2 * folderBackgroundOffset;

        desktopTextSize = iconTextSize * PreferenceManager.getDefaultSharedPreferences(context).getFloat(
                "pref_desktop_text_size", 1.0f);

        // Drawer text is one sp smaller than the label size before the drawer size factor is
        // applied.
        drawerTextSize = (iconTextSize - 1.0f) * PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_drawer_text_size", 1.0f);
        drawerTextSmall = drawerTextSize * 0.9f;
        drawerTextDefautl = drawerTextSize;
        folderTextSize = iconTextSize * SettingData.getFolderTextSize(context);

        float folderScale = SettingData.getFolderIconScale(context);
        // The folder icon scale only ever enlarges folder cells here; scales at or below 1 leave
        // them as computed.
        if (folderScale > 1.0f) {
            folderCellWidthPx = (int) (folderCellWidthPx * folderScale);
            folderCellHeightPx = (int) (folderCellHeightPx * folderScale);
        }

        // Move the legacy icon font setting over to the selected font preference
        int font = LayoutInflaterUtils.getIntFromStringPref(context, "pref_theme_all_icon_font", "0");
        String fontString = "DEFAULT;NORMAL;system;null;null;";
        // A non-zero legacy value is mapped to a font string (values other than 1 to 3 map to the
        // default string), saved as the selected font, and the legacy preference is reset to "0"
        // so this runs once.
        if (font != 0) {
            switch (font) {
                case 1:
                    fontString = "SANS_SERIF;Light;system;null;null;";
                    break;
                case 2:
                    fontString = "SANS_SERIF;Condensed;system;null;null;";
                    break;
                case 3:
                    fontString = "SANS_SERIF;Thin;system;null;null;";
                    break;
            }
            PreferenceStore.getInstance(context).putValue(PreferenceStore.getDefaultName(context), "pref_theme_select_font", fontString);
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_theme_all_icon_font", "0").commit();
        }
        typeface = UserFonts.getTypefaceFromPref(context);
        typefaceStyle = UserFonts.getTypefaceStyleFromPref(context);

        showTransparentStatusBarH = 0;
        // Both the hidden notification bar and the transparent clone preference must be on;
        // otherwise the extra top offset stays 0.
        if (SettingData.getDesktopHideNotificationBar(context)) {
            boolean status_bar_icon = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "pref_desktop_transparent_status_bar_clone", false);
            if (status_bar_icon)
                showTransparentStatusBarH = UIUtil.getStatusBarHeight(context) - edgeMarginPx;
        }
    }

    /**
     * In vertical bar layout getWorkspacePadding(0) returns the early transposed rect, so the
     * result is {searchBarSpaceHeightPx - insets.left, hotseatBarHeightPx + insets.left}; all
     * other layouts get {0, 0}.
     */
    public final int[] getContainerPadding() {
        int[] padding = new int[2];
        if (isVerticalBarLayout()) {
            Rect workspacePadding = getWorkspacePadding(0);
            padding[0] = workspacePadding.left - mInsets.left;
            padding[1] = workspacePadding.right + mInsets.left;
        } else {
            padding[0] = 0;
            padding[1] = 0;
        }
        return padding;
    }


    /**
     * Updates the insets to adjust padding within this device profile.
     */
    public final void updateInsets(Rect insets) {
        // Copies the values, so the caller may reuse its rect afterwards.
        mInsets.set(insets);
    }

    public final Rect getInsets() {
        return mInsets;
    }

    /**
     * Returns the workspace padding in the specified orientation.
     */
    public final Rect getWorkspacePadding(int orientation) {
        Rect padding = new Rect();
        int edgeMarginPx = this.edgeMarginPx;
        // Transposed landscape: the search bar space pads the left and the dock pads the right,
        // with one edge margin top and bottom.
        if (orientation == 0 && transposeLayoutWithOrientation) {
            padding.set(searchBarSpaceHeightPx, edgeMarginPx, hotseatBarHeightPx, edgeMarginPx);
            return padding;
        }

        if (isTablet) {
            float gapScaleLocal = 1;
            int width = orientation == 0 ? Math.max(widthPx, heightPx) :
                    Math.min(widthPx, heightPx);
            // Centres the columns on tablets; e.g. width 2560, margin 16, 6 columns of 200 px
            // gives (2560 - 32 - 1200) / 14 = 94, so each side gets 110 px.
            int paddingWidth = (int) ((width - 2 * edgeMarginPx
                    - (numColumns * cellWidthPx)) / (2 * (numColumns + gapScaleLocal)));
            padding.set(edgeMarginPx + paddingWidth,
                    searchBarSpaceHeightPx,
                    edgeMarginPx + paddingWidth,
                    hotseatBarHeightPx + pageIndicatorHeightPx + hotseatPageIndicatorHeightPx);
        } else {
            int paddingBottom = hotseatBarHeightPx + pageIndicatorHeightPx
                    + hotseatPageIndicatorHeightPx;

            // Pad the top and bottom of the workspace with search/hotseat bar sizes
            padding.set(desiredWorkspaceLeftRightMarginPx - defaultWidgetPadding.left,
                    searchBarSpaceHeightPx,
                    desiredWorkspaceLeftRightMarginPx - defaultWidgetPadding.right,
                    paddingBottom);
        }
        return padding;
    }

    /**
     * Updates this DeviceProfile for the given Launcher instance. Note that this is a heavy
     * operation so should be called sparingly.
     */
    public final void layout(Launcher launcher, boolean notifyListeners) {
        FrameLayout.LayoutParams lp;
        boolean hasVerticalBarLayout = isVerticalBarLayout();
        // Reset on every call, so a stale value from an earlier secondSetWorkspacePadding call
        // does not carry over.
        statusBarHeightDifference=0;
        boolean hideStatusBarLauncher = SettingData.getDesktopHideNotificationBar(launcher);
        final int edgeMarginPx = this.edgeMarginPx;
        if (hideStatusBarLauncher) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                statusBarHeightDifference = 0;
            } else {
                statusBarHeightDifference = edgeMarginPx * 2;
            }
        }

        // Search bar background setting values 3 and 4 remove horizontal padding from the portrait
        // workspace and the search bar below.
        boolean hideDockBarBg = SettingData.getSearchBarBg(launcher) == 3 || (SettingData.getSearchBarBg(launcher) == 4);

        // Layout the search bar space
        boolean isSearchBarVisible = SettingData.getShowSearchBar(launcher);
        View searchBar = launcher.getSearchBar();
        lp = (FrameLayout.LayoutParams) searchBar.getLayoutParams();
        int statusbarHide = showTransparentStatusBarH;
        if (hasVerticalBarLayout) {
            lp.gravity = Gravity.LEFT | Gravity.TOP;
            lp.width = searchBarSpaceHeightPx;
            lp.height = LayoutParams.MATCH_PARENT;

            // E.g. margin 16 with the status bar hidden before Android P gives 32 - 32 + 0 = 0 px
            // of top padding.
            int totalStatusBarH = (2 * edgeMarginPx - statusBarHeightDifference) + statusbarHide;
            searchBar.setPadding(0, totalStatusBarH, 0, 2 * edgeMarginPx);
        } else {
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            lp.width = searchBarSpaceWidthPx ;
            lp.height = searchBarSpaceHeightPx + statusbarHide;

            Rect workspacePadding = getWorkspacePadding(isLandscape ? 0 : 1);

            // In this case only the right padding is kept, with no top offset for the status bar.
            if (hideDockBarBg && isSearchBarVisible && !isLandscape) {
                searchBar.setPadding(0, 0, workspacePadding.right, 0);
            } else {
                searchBar.setPadding(workspacePadding.left,
                        (2 * edgeMarginPx - statusBarHeightDifference) + statusbarHide,
                        workspacePadding.right, statusBarHeightDifference);
            }
        }
        searchBar.setLayoutParams(lp);

        // Layout the search bar content
        View searchBarContent = launcher.getQsbBar();
        ViewGroup.LayoutParams contentLp = searchBarContent.getLayoutParams();
        contentLp.width = LayoutParams.MATCH_PARENT;
        contentLp.height = LayoutParams.MATCH_PARENT;

        searchBarContent.setLayoutParams(contentLp);

        View voiceButtonProxy = launcher.findViewById(R.id.voice_button_proxy);
        int iconSizePx = this.iconSizePx;
        if (voiceButtonProxy != null) {
            if (!hasVerticalBarLayout) {
                // Layout the voice proxy
                lp = (FrameLayout.LayoutParams) voiceButtonProxy.getLayoutParams();
                lp.gravity = Gravity.END | Gravity.TOP;
                // Covers two icons plus the half of the screen width that lies beside the centred
                // search bar space on one side.
                lp.width = iconSizePx * 2 + (widthPx - searchBarSpaceWidthPx) / 2;
                lp.height = searchBarSpaceHeightPx;
            }
        }

        // Layout the workspace and hotseat
        View workspace = launcher.findViewById(R.id.workspace);
        lp = (FrameLayout.LayoutParams) workspace.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        // secondSetWorkspacePadding must run before the padding is applied: it overwrites the
        // rect, can change the layout margins, and can zero hotseatBarHeightPx and the indicator
        // heights that the dock and indicator steps below use.
        Rect workspacePadding = getWorkspacePadding(isLandscape ? 0 : 1);
        secondSetWorkspacePadding(isLandscape ? 0 : 1, workspacePadding,
                launcher, lp);

        workspace.setPadding(workspacePadding.left, workspacePadding.top,
                workspacePadding.right, workspacePadding.bottom);
        // Overrides the padding set just above with zero sides while keeping top and bottom.
        if (!isLandscape && hideDockBarBg) {
            workspace.setPadding(0, workspacePadding.top, 0, workspacePadding.bottom);
        }
        workspace.setLayoutParams(lp);

        final Hotseat hotseat = (Hotseat) launcher.findViewById(R.id.hotseat);
        // Only hides the dock; nothing in layout() makes it visible again when the preference is
        // turned back on.
        if (!PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_dock_enable_dock", true)) {
            hotseat.setVisibility(View.GONE);
        }
        lp = (FrameLayout.LayoutParams) hotseat.getLayoutParams();

        hotseatWidthMarginScale = getHotseatWidthMarginScale(SettingData.getDockWidthMargin(launcher));
        ViewConfiguration.get(launcher).hasPermanentMenuKey();
        // In transposed landscape the dock becomes a right-hand column as wide as the dock height.
        if (hasVerticalBarLayout) {

            lp.width = hotseatBarHeightPx;
            lp.height = LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.RIGHT;
        } else {
            if (isTablet) {
                // Gap between the hotseat icons matching the last workspace column; not applied
                int width = widthPx;
                int reductionSize = width - 2 * edgeMarginPx;
                float cellsWidth = numColumns * cellWidthPx;
                int lastColumnX = (int) ((reductionSize - cellsWidth) / ((numColumns + 1) * 2));
                int lastColumnStartPx = (int) ((numColumns - 1) * lastColumnX + cellsWidth);
                Math.max(0.0f, (lastColumnStartPx - hotseatCellWidthPx * numHotseatIcons) / (numHotseatIcons - 1));
                lp.gravity = Gravity.BOTTOM;
                lp.width = LayoutParams.MATCH_PARENT;
                lp.height = hotseatBarHeightPx;
                hotseat.setPadding(0, 0, 0, edgeMarginPx * 2);
            } else {
                lp.gravity = Gravity.BOTTOM;
                lp.width = LayoutParams.MATCH_PARENT;
                lp.height = hotseatBarHeightPx ;
            }
        }
        hotseat.setLayoutParams(lp);


        // Hiding uses a 0 by 0 size rather than visibility; otherwise the indicator sits above the
        // dock, whose height may already be 0 if the dock is disabled.
        View pageIndicator  = launcher.findViewById(R.id.page_indicator);
        if (pageIndicator != null) {
            lp = (FrameLayout.LayoutParams) pageIndicator.getLayoutParams();
            if (PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_desktop_hide_desktop_indicator", false)) {
                lp.width = 0;
                lp.height = 0;
            } else {
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                lp.width = LayoutParams.WRAP_CONTENT;
                lp.height = LayoutParams.WRAP_CONTENT;
                if (!hasVerticalBarLayout) {
                    BitmapDrawable backgroundIconBelow = Launcher.sBackgroundIconBelow;
                    lp.bottomMargin = hotseatBarHeightPx;
                }
            }
            pageIndicator.setLayoutParams(lp);
        }

        View hotseatPageIndicator = launcher.findViewById(R.id.hotseat_page_indicator);
        if (hotseatPageIndicator != null) {
            if (!PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_dock_enable_dock", true)) {
                hotseatPageIndicator.setVisibility(View.GONE);
            }
            // The dock page indicator is hidden in vertical bar layout as well as when the dock is
            // disabled, and otherwise sits 3 px above the bottom.
            if (hasVerticalBarLayout) {
                hotseatPageIndicator.setVisibility(View.GONE);
            } else {
                lp = (FrameLayout.LayoutParams) hotseatPageIndicator.getLayoutParams();
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                lp.width = LayoutParams.MATCH_PARENT;
                lp.height = LayoutParams.WRAP_CONTENT;
                lp.bottomMargin = 3;
                hotseatPageIndicator.setLayoutParams(lp);
            }
        }

        if (!isLandscape) {

            // Layout the overview panel
            View overviewPanel = launcher.findViewById(R.id.overview_panel);
            int hotseatHeight = hotseatBarHeightPx;
            Resources r = launcher.getResources();

            // Looks up framework dimensions by name; a missing resource leaves the height at 0.
            int resId = r.getIdentifier("status_bar_height", "dimen", "android");
            int statusHeight = 0;
            if (resId > 0) {
                statusHeight = r.getDimensionPixelSize(resId);
            }
            int heightWithoutBars = heightPx - hotseatHeight - statusHeight;

            int navResId = r.getIdentifier("navigation_bar_height", "dimen", "android");
            int navHeight = 0;
            if (navResId > 0) {
                int showNavResId = r.getIdentifier("config_showNavigationBar", "bool", "android");
                boolean hasNavBar = showNavResId > 0 && r.getBoolean(showNavResId);
                // The emulator property overrides the framework setting
                try {
                    Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                    String mainKeys = (String) systemProperties.getMethod("get", String.class)
                            .invoke(systemProperties, "qemu.hw.mainkeys");
                    if ("1".equals(mainKeys)) {
                        hasNavBar = false;
                    } else if ("0".equals(mainKeys)) {
                        hasNavBar = true;
                    }
                } catch (Exception ignored) {
                }
                if (hasNavBar) {
                    navHeight = r.getDimensionPixelSize(navResId);
                }
            }

            int workspaceAvailableHeight = heightWithoutBars - navHeight - pageIndicatorHeightPx;
            float scale = (r.getInteger(R.integer.config_workspaceOverviewEditModeShrinkPercentage) / 100f);
            // The shrink percentage resource becomes a fraction of the workspace height left after
            // the status bar, dock, navigation bar and page indicator.
            int scaledOverviewWorkspaceHeight = (int) (scale * workspaceAvailableHeight);
            int heightDiffOfWorkspaceAndOverviewPanel = (workspaceAvailableHeight
                    - scaledOverviewWorkspaceHeight) / 2;
            // E.g. a 2340 px screen with a 1379 px scaled workspace, a 100 px offset and an 80 px
            // status bar gives 100 - 480 + 80 = -300.
            int workspaceChildTopMargin = r.getDimensionPixelSize(R.dimen.overview_mode_page_offset)
                    - (heightPx - scaledOverviewWorkspaceHeight) / 2 + statusHeight;

            // With the dock disabled the offset is 1.5 times the margin using integer halves, e.g.
            // -300 becomes -450.
            int offSet = !PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_dock_enable_dock", true)
                    ? workspaceChildTopMargin + workspaceChildTopMargin / 2 : workspaceChildTopMargin;
            // E.g. a 295 px height difference, 250 px dock, 150 px icon and offset -300 give (295
            // + 250 - 150 + 150) / 2 = 272 px above and below.
            int totalLast = (heightDiffOfWorkspaceAndOverviewPanel + hotseatHeight - iconSizePx - offSet / 2) / 2;
            overviewPanel.setPadding(0,totalLast,0,totalLast);
        }

        if (notifyListeners) {
            // Update listeners
            for (int i = mListeners.size() - 1; i >= 0; i--) {
                mListeners.get(i).onLauncherLayoutChanged();
            }
        }
    }

    /**
     * Every branch overwrites all four sides of padding; it also reads preferences and can change
     * lp margins, hotseatBarHeightPx, the indicator heights and statusBarHeightDifference, which
     * persist for later calls.
     */
    private void secondSetWorkspacePadding(int orientation, Rect padding, Launcher launcher,
                                           FrameLayout.LayoutParams lp) {
        int pblot = 0;
        boolean hasVerticalBarLayout = orientation == 0 && transposeLayoutWithOrientation;

        boolean isSearchBarVisible = SettingData.getShowSearchBar(launcher);

        // Integer.parseInt throws on a non-numeric stored value, and nothing here catches it.
        float gapScaleLeftRight = ( 0+ (Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_desktop_horizontal_margin", "1"))));
        float gapScaleTopBottom = ( 0 + (Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_desktop_vertical_margin", "1"))));

        // Values other than 0 and 2 are treated as 1; the formulas below square these, so margins
        // scale by 0, 1 or 4.
        switch ((int) (gapScaleLeftRight)) {
            case 0:
                gapScaleLeftRight = 0;
                break;
            case 2:
                gapScaleLeftRight = 2;
                break;
            default:
                gapScaleLeftRight = 1;
                break;
        }

        switch ((int) (gapScaleTopBottom)) {
            case 0:
                gapScaleTopBottom = 0;
                break;
            case 2:
                gapScaleTopBottom = 2;
                break;
            default:
                gapScaleTopBottom = 1;
                break;
        }

        // Shrinks the bottom gap unless both the dock and the page indicator are hidden
        float bottomGapOffset = 0;

        // Once zeroed, the indicator heights stay 0 for this profile even if the preference is
        // turned off again.
        if (PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean( "pref_desktop_hide_desktop_indicator", false)) {
            pageIndicatorHeightPx = 0;
            hotseatPageIndicatorHeightPx = 0;
        }
        if (!PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_dock_enable_dock", true)) {
            // These margin changes are applied to the current margins, so each call moves them by
            // another third of the dock height.
            if (hasVerticalBarLayout) {
                lp.rightMargin =  lp.rightMargin - (hotseatBarHeightPx/3);
                lp.leftMargin =  lp.leftMargin + (hotseatBarHeightPx/3);
            }
            // updateFromConfiguration recomputes this from the icon size, so the dock height comes
            // back on the next configuration update.
            hotseatBarHeightPx = 0;
            if (!PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_desktop_hide_desktop_indicator", false)) {
                bottomGapOffset = -1;
            }
        } else {
            bottomGapOffset = -1;
        }

        // Only when the notification bar is hidden and no search bar is shown does the top padding
        // drop by the full status bar height; on Android P and later the value is reset to 0.
        if (SettingData.getDesktopHideNotificationBar(launcher) && !SettingData.getShowSearchBar(launcher)) {
            statusBarHeightDifference= UIUtil.getStatusBarHeight(launcher);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                statusBarHeightDifference = 0;
            }
        }

        final int edgeMarginPx = this.edgeMarginPx;
        int statusbarHide = showTransparentStatusBarH;
        if (hasVerticalBarLayout) {
            try {
                final Resources res = launcher.getResources();
                // Added to the right padding on phones only; if the lookup throws, the extra stays
                // 0.
                int statusBarR = res.getDimensionPixelSize(R.dimen.navigation_bar_height);

                if (!isTablet && !isLargeTablet) {
                    pblot = statusBarR;
                }
            } catch (Exception r) {
            }

            if (isSearchBarVisible) {
                // E.g. margin 16, horizontal scale 2 and vertical scale 1: left is the search bar
                // space plus 48, top is 16, right is 64 plus the dock and navigation bar heights.
                float verticalGap = edgeMarginPx * gapScaleTopBottom * gapScaleTopBottom;
                padding.set(searchBarSpaceHeightPx
                                + (int) ((gapScaleLeftRight * gapScaleLeftRight - 1.0f) * edgeMarginPx),
                        (int) (verticalGap - statusBarHeightDifference + statusbarHide),
                        (int) (edgeMarginPx * gapScaleLeftRight * gapScaleLeftRight + hotseatBarHeightPx) + pblot,
                        (int) verticalGap + pageIndicatorHeightPx);
            } else {
                // Without a search bar the workspace is shifted by a third of the search bar
                // space, relative to the current margins, as in the dock-disabled case above.
                lp.rightMargin =  lp.rightMargin + (searchBarSpaceHeightPx/3);
                lp.leftMargin =  lp.leftMargin - (searchBarSpaceHeightPx/3);
                float horizontalGap = edgeMarginPx * gapScaleLeftRight * gapScaleLeftRight;
                float verticalGap = edgeMarginPx * gapScaleTopBottom * gapScaleTopBottom;
                padding.set((int) horizontalGap,
                        (int) (verticalGap - statusBarHeightDifference + statusbarHide),
                        (int) (horizontalGap + hotseatBarHeightPx) + pblot,
                        (int) verticalGap + pageIndicatorHeightPx);
            }
            return;
        }

        // The dock and both indicator heights here reflect any zeroing done earlier in this call.
        int paddingBottom = hotseatBarHeightPx + pageIndicatorHeightPx
                + hotseatPageIndicatorHeightPx;

        if (isTablet) {
            int workspaceWidth = orientation == 0 ?
                    Math.max(widthPx, heightPx) : Math.min(widthPx, heightPx);
            float margin = edgeMarginPx;
            // Tablets use the plain edge margin times the squared horizontal scale on both sides.
            int horizontalPadding = (int) (margin * gapScaleLeftRight * gapScaleLeftRight);
            if (isSearchBarVisible) {
                padding.set(horizontalPadding,
                        searchBarSpaceHeightPx + (int) ((gapScaleTopBottom * gapScaleTopBottom - 1.0f) * margin)
                                - statusBarHeightDifference + statusbarHide,
                        horizontalPadding,
                        paddingBottom);
            } else {
                padding.set(horizontalPadding,
                        (int) (margin * gapScaleTopBottom * gapScaleTopBottom) - statusBarHeightDifference + statusbarHide,
                        horizontalPadding,
                        paddingBottom);
            }
            return;
        }

        int paddingLeft =  defaultWidgetPadding.left;
        // E.g. margin 16 gives a desired 32; with 8 px of widget padding that is 24, and a
        // horizontal scale of 2 gives 96 px per side.
        float portraitPadding = desiredWorkspaceLeftRightMarginPx - paddingLeft;
        int horizontalPadding = (int) (portraitPadding * gapScaleLeftRight * gapScaleLeftRight);

        if (isSearchBarVisible) {
            // A vertical scale of 0 lowers the top by one portraitPadding; the bottom adds (scale
            // + offset) × portraitPadding, so with offset -1 a scale of 1 adds nothing.
            padding.set(horizontalPadding,
                    searchBarSpaceHeightPx + (int) ((gapScaleTopBottom * gapScaleTopBottom - 1.0f) * portraitPadding)
                            - statusBarHeightDifference + statusbarHide,
                    horizontalPadding,
                    paddingBottom + (int) ((gapScaleTopBottom + bottomGapOffset) * portraitPadding));
        } else {
            padding.set(horizontalPadding,
                    (int) (portraitPadding * gapScaleTopBottom * gapScaleTopBottom) - statusBarHeightDifference + statusbarHide,
                    horizontalPadding,
                    paddingBottom + (int) ((gapScaleTopBottom + bottomGapOffset) * portraitPadding));
        }
    }

    /**
     * Returns the smallest density whose 48 dp icon is strictly larger than requiredSize: for 150
     * px only 640 dpi (192 px) qualifies; for 100 px it is 480 dpi (144 px). If none is larger,
     * the XXXHIGH default stays.
     */
    public static int getLauncherIconDensity(int requiredSize) {
        // Densities typically defined by an app.
        int[] densityBuckets = new int[] {
                DisplayMetrics.DENSITY_LOW,
                DisplayMetrics.DENSITY_MEDIUM,
                DisplayMetrics.DENSITY_TV,
                DisplayMetrics.DENSITY_HIGH,
                DisplayMetrics.DENSITY_XHIGH,
                DisplayMetrics.DENSITY_XXHIGH,
                DisplayMetrics.DENSITY_XXXHIGH
        };

        int density = DisplayMetrics.DENSITY_XXXHIGH;
        // Scanning from the highest bucket down and overwriting on each match leaves the lowest
        // qualifying bucket at the end.
        for (int i = densityBuckets.length - 1; i >= 0; i--) {
            // Size of a 48dp icon at this density
            float expectedSize = densityBuckets[i] * 48.0f / DisplayMetrics.DENSITY_DEFAULT;
            if (expectedSize > requiredSize) {
                density = densityBuckets[i];
            }
        }

        return density;
    }

    /**
     * Unknown setting values fall through to the default scale of 1.
     */
    private static float getHotseatWidthMarginScale(int Type) {
        float margin = 1;
        switch (Type) {
            case 3:
                margin = 1.5f;
                break;
            case 0:
                margin = 0;
                break;
            case 1:
                margin = 0.5f;
                break;
            case 2:
                margin = 1;
                break;
        }
        return margin;
    }

    public final void addLauncherLayoutChangedListener(BaseContainerView listener) {
        // Skips duplicates, so a view registered twice is still called once per layout.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public final void removeLauncherLayoutChangedListener(BaseContainerView listener) {
        if (mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }

    /**
     * Reapplies only the workspace padding; unlike layout() it neither zeroes the sides for the
     * hidden dock background nor calls setLayoutParams.
     */
    public final void resetWorkspaceLayout(Launcher launcher, Workspace workspace) {
        FrameLayout.LayoutParams lp;
        lp = (FrameLayout.LayoutParams) workspace.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        Rect workspacePadding = getWorkspacePadding(isLandscape ? 0 : 1);
        secondSetWorkspacePadding(isLandscape ? 0 : 1, workspacePadding,
                launcher, lp);
        workspace.setPadding(workspacePadding.left, workspacePadding.top,
                workspacePadding.right, workspacePadding.bottom);
    }

    /**
     * Refreshes orientation and screen sizes, then recomputes dock, drawer and folder sizes from
     * the current icon and text sizes; updateDrawerDefaults also allows stored drawer grid
     * defaults to be seeded.
     */
    public final void updateFromConfiguration(Resources resources, int wPx, int hPx,
                                        int awPx, int ahPx, Context context, boolean updateDrawerDefaults) {
        isLandscape = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        isTablet = resources.getBoolean(R.bool.is_tablet);
        isLargeTablet = resources.getBoolean(R.bool.is_large_tablet);
        widthPx = wPx;
        heightPx = hPx;

        availableWidthPx = awPx;
        availableHeightPx = ahPx;

        hotseatWidthMarginScale = getHotseatWidthMarginScale(SettingData.getDockWidthMargin(context));

        Paint p = new Paint();
        p.setTextSize(iconTextSizePx);
        Paint.FontMetrics fm = p.getFontMetrics();
        float dock_height_scale = 1f;
        int dock_height_type = LayoutInflaterUtils.getIntFromStringPref(context, "pref_dock_height", "2");
        switch (dock_height_type) {
            case 3:
                dock_height_scale = 3.0f;
                break;
            case 2:
                dock_height_scale = 2.0f;
                break;
        }

        // Labels are shown in the dock only in portrait; otherwise all-screen devices get 1.4
        // times the dock padding, e.g. 150 + 16 × 2 × 2.8 = 239 px.
        if (SettingData.getDockEnableIconLabel(context) && !isLandscape) {
            hotseatBarHeightPx = (int) (iconTextSizePx + iconSizePx + (edgeMarginPx * 4 * dock_height_scale));
            hotseatCellWidthPx = iconSizePx;
            hotseatCellHeightPx = iconSizePx + (int) Math.ceil(fm.bottom - fm.top);
        } else {
            dock_height_scale = Utilities.isAllScreenDevice(context) ? dock_height_scale * 1.4f : dock_height_scale;
            hotseatBarHeightPx = (int) (iconSizePx + (edgeMarginPx * 2 * dock_height_scale));
            hotseatCellWidthPx = iconSizePx;
            hotseatCellHeightPx = iconSizePx;
        }

        hotseatWidthMarginScale = getHotseatWidthMarginScale(SettingData.getDockWidthMargin(context));

        // Uses the current orientation; in landscape this still runs with the search bar space
        // from the constructor, because the block below refreshes it only in portrait.
        Rect padding = getWorkspacePadding(isLandscape ? 0 : 1);

        Resources r = resources;
        final int pageIndicatorOffsetPx = r.
                getDimensionPixelSize(R.dimen.apps_customize_page_indicator_offset);
        final int maxPageIndicatorHeightPx = r.getDimensionPixelSize(
                R.dimen.apps_customize_tab_bar_height);
        final int marginPx = r.getDimensionPixelSize(
                R.dimen.apps_customize_tab_bar_margin_top);
        int contentHeight = maxPageIndicatorHeightPx + marginPx;
        if (isLandscape) {
            // Landscape rows: height left after the tab bar, its margin, the indicator offset and
            // four edge margins, divided by an icon plus label plus two margins.
            allAppsNumRows = (availableHeightPx - contentHeight - pageIndicatorOffsetPx - (edgeMarginPx * 4))
                    / (iconSizePx
                    + edgeMarginPx * 2 + iconTextSizePx);
        } else {
            allAppsNumRows = (int) numRows + 1;
            searchBarSpaceMaxWidthPx = r.getDimensionPixelSize(R.dimen.dynamic_grid_search_bar_max_width);
            searchBarHeightPx = r.getDimensionPixelSize(R.dimen.dynamic_grid_search_bar_height);
            searchBarSpaceWidthPx = Math.min(searchBarSpaceMaxWidthPx, widthPx);
            searchBarSpaceHeightPx = searchBarHeightPx + 2 * edgeMarginPx;
        }

        int availableWidth = availableWidthPx - padding.left - padding.right;
        int cellPaddingPx = edgeMarginPx * 2;
        int appCellWidthPx = cellPaddingPx + iconSizePx;
        // E.g. 984 px wide after padding, margin 16 and icon 150: (984 - 32) / 182 = 5 columns.
        allAppsNumCols = (availableWidth - cellPaddingPx) / appCellWidthPx;

        // Recalculate folder cell X and Y sizes.
        folderIconSizePx = iconSizePx - 2 * folderBackgroundOffset;
        folderCellWidthPx = cellWidthPx + (int) (2 * Resources.getSystem()
                .getDisplayMetrics().density) + 3 * edgeMarginPx;
        folderCellHeightPx = cellHeightPx + (int) (edgeMarginPx * 1.5f);

        // Landscape phones shrink folder icons and cells to 90%.
        if (isLandscape && !isTablet) {
            folderIconSizePx = (int) (folderIconSizePx * 0.9f);
            folderCellWidthPx = (int) (folderCellWidthPx * 0.9f);
            folderCellHeightPx = (int) (folderCellHeightPx * 0.9f);
        }
        folderIconPreviewPadding = (int) resources.getDimension(R.dimen.folder_clip_preview_padding);

        // Drawer
        if (updateDrawerDefaults) {
            // Seeding runs if any one of the four stored defaults is 0, and then writes every
            // non-zero computed value.
            if (SettingData.getDrawerDefaultSize(context, "pref_drawer_grid_row_sizepref_default_size") == 0
                    || SettingData.getDrawerDefaultSize(context, "pref_drawer_grid_cloumn_sizepref_default_size") == 0
                    || SettingData.getDrawerDefaultSize(context, "pref_drawer_landscape_grid_row_sizepref_default_size") == 0
                    || SettingData.getDrawerDefaultSize(context, "pref_drawer_landscape_grid_cloumn_sizepref_default_size") == 0) {
                if (isTablet || isLargeTablet) {
                    if (isLargeTablet) {
                        allAppsPortraitGridNumRows = 6;
                        allAppsPortraitGridNumCols = 5;
                        allAppsLandscapeGridNumRows = 5;
                        allAppsLandscapeGridNumCols = 6;
                    } else {
                        // Mid-size tablets derive drawer counts from the desktop grid, e.g. 5 by 6
                        // gives portrait 5 by 5 and landscape 4 by 6.
                        allAppsPortraitGridNumRows = (int) numRows;
                        allAppsPortraitGridNumCols = (int) numColumns - 1;
                        allAppsLandscapeGridNumRows = (int) numColumns - 2;
                        allAppsLandscapeGridNumCols = allAppsPortraitGridNumRows + 1;
                    }
                } else {
                    allAppsPortraitGridNumRows = 5;
                    allAppsPortraitGridNumCols = 4;

                    boolean atLeastS = Utilities.ATLEAST_S;
                    // Large or all-screen phones get an extra row
                    boolean addRow = false;
                    if (!context.getResources().getBoolean(R.bool.is_tablet)) {
                        try {
                            // A screen size of 6.0 or more, or failing that an all-screen device,
                            // adds one portrait drawer row; an exception from the size query is
                            // treated as no extra row.
                            addRow = Utilities.getScreenSizeOfDevice(context) >= 6.0;
                        } catch (Exception ignored) {
                        }
                    }
                    if (!addRow) {
                        addRow = Utilities.isAllScreenDevice(context);
                    }

                    if (addRow) {
                        allAppsPortraitGridNumRows = allAppsPortraitGridNumRows + 1;
                    }
                    int val = 0;
                    int pw = 0;
                    // Landscape rows are counted across availableWidthPx, which is the screen
                    // height in landscape, after the indicator offset, the tab bar height and four
                    // edge margins, divided by an icon plus label plus two margins.
                    pw = availableWidthPx;
                    pw = pw - pageIndicatorOffsetPx;
                    pw = pw - contentHeight;
                    pw = pw - edgeMarginPx * 4;
                    val = iconSizePx + iconTextSizePx;
                    val = val + (edgeMarginPx * 2);
                    val = pw / val;
                    allAppsLandscapeGridNumRows = val;
                    // Landscape columns divide the available height less the workspace padding and
                    // two margins by an icon plus two margins.
                    allAppsLandscapeGridNumCols = (availableHeightPx - padding.top - padding.bottom - edgeMarginPx * 2) / (iconSizePx + (edgeMarginPx * 2));
                }

                if (allAppsPortraitGridNumRows != 0) {
                    // The stored portrait row default is never below 5.
                    int rowCount = allAppsPortraitGridNumRows < 5 ? 5 : allAppsPortraitGridNumRows;
                    allAppsPortraitGridNumRows = rowCount;
                    SettingData.setDrawerDefaultSize(context, rowCount, "pref_drawer_grid_row_sizepref_default_size");
                }
                if (allAppsPortraitGridNumCols != 0) {
                    SettingData.setDrawerDefaultSize(context, allAppsPortraitGridNumCols, "pref_drawer_grid_cloumn_sizepref_default_size");
                }
                if (allAppsLandscapeGridNumRows != 0) {
                    SettingData.setDrawerDefaultSize(context, allAppsLandscapeGridNumRows, "pref_drawer_landscape_grid_row_sizepref_default_size");
                }
                if (allAppsLandscapeGridNumCols != 0) {
                    SettingData.setDrawerDefaultSize(context, allAppsLandscapeGridNumCols, "pref_drawer_landscape_grid_cloumn_sizepref_default_size");
                }
            }
        }
    }

    /**
     * Builds a reference profile that only stores its inputs; the folder grid matches the
     * truncated desktop grid.
     */
    public DeviceProfile(float minWidthDps, float minHeightDps, float numRows, float numColumns, float iconSize,
                         float iconTextSize, float numHotseatIcons, float hotseatIconSize) {
        // Uses float remainder: 5 gives 1 and passes, 4 gives 0 and is reported before an
        // exception is thrown, 4.5 gives 0.5 and passes.
        if (numHotseatIcons % 2.0f == 0.0f) {
            ErrorLogger.reportError("All Device Profiles must have an odd number of hotseat spaces");
            throw null;
        }
        this.minWidthDps = minWidthDps;
        this.minHeightDps = minHeightDps;
        this.numRows = numRows;
        this.numColumns = numColumns;
        folderNumRows = (int) numRows;
        folderNumColumns = (int) numColumns;
        this.iconSize = iconSize;
        this.iconTextSize = iconTextSize;
        this.numHotseatIcons = numHotseatIcons;
        this.hotseatIconSize = hotseatIconSize;
    }
}
