/*
 * Builds the static table from a layout tag string of the form "layout/<name>_0" to its R.layout
 * resource id, which DataBinderMapperImpl.getLayoutId reads. Each LayoutInflaterUtils.putPairs
 * call is passed two layout ids, each followed by its tag, with the shared map as the second
 * argument. The thirteen calls plus the single put at the end cover the same 27 layouts as
 * DataBinderMapperImpl's INTERNAL_LAYOUT_ID_LOOKUP. The table is filled once, when the class is
 * initialized.
 */
package com.mi.launcher;

import com.mi.launcher.cool.R;

import java.util.HashMap;

import unnamed.LayoutInflaterUtils;

/**
 * Abstract, so it cannot be instantiated; it only holds the static map and its initializer.
 */
abstract class DataBinderMapperImpl$InnerLayoutIdLookup {

  /**
   * Package-visible and mutable; the initial capacity of 27 equals the number of layouts
   * registered below. A key must equal, character for character, the tag string getDataBinder
   * compares against, or getLayoutId returns 0 for that layout.
   */
  static final HashMap<String, Integer> sKeys = new HashMap<>(27);

  static {
    LayoutInflaterUtils.putPairs(R.layout.activity_guide_layout, sKeys, "layout/activity_guide_layout_0", R.layout.activity_guide_layout_icon_shape, "layout/activity_guide_layout_icon_shape_0");
    LayoutInflaterUtils.putPairs(R.layout.activity_guide_layout_wallpaper, sKeys, "layout/activity_guide_layout_wallpaper_0", R.layout.applist_activity, "layout/applist_activity_0");
    LayoutInflaterUtils.putPairs(R.layout.blur_battery_ram_storage_weather_view, sKeys, "layout/blur_battery_ram_storage_weather_view_0", R.layout.blur_frame_weather_view, "layout/blur_frame_weather_view_0");
    LayoutInflaterUtils.putPairs(R.layout.dialog_quote_edit, sKeys, "layout/dialog_quote_edit_0", R.layout.dock_bg_setting, "layout/dock_bg_setting_0");
    LayoutInflaterUtils.putPairs(R.layout.flip_widget_add, sKeys, "layout/flip_widget_add_0", R.layout.flip_widget_config_item, "layout/flip_widget_config_item_0");
    LayoutInflaterUtils.putPairs(R.layout.flip_widget_config_layout, sKeys, "layout/flip_widget_config_layout_0", R.layout.flip_widget_item_edit_layout, "layout/flip_widget_item_edit_layout_0");
    LayoutInflaterUtils.putPairs(R.layout.prime_close_ad_layout, sKeys, "layout/prime_close_ad_layout_0", R.layout.prime_feature_item, "layout/prime_feature_item_0");
    LayoutInflaterUtils.putPairs(R.layout.sidebar_digit_clock_layout, sKeys, "layout/sidebar_digit_clock_layout_0", R.layout.sidebar_system_state_info_layout, "layout/sidebar_system_state_info_layout_0");
    LayoutInflaterUtils.putPairs(R.layout.sidebar_system_state_info_layout_vertical, sKeys, "layout/sidebar_system_state_info_layout_vertical_0", R.layout.siding_bar_favoriteapps_childview_first, "layout/siding_bar_favoriteapps_childview_first_0");
    LayoutInflaterUtils.putPairs(R.layout.smile_calendar_weather_view, sKeys, "layout/smile_calendar_weather_view_0", R.layout.smile_quote_view, "layout/smile_quote_view_0");
    LayoutInflaterUtils.putPairs(R.layout.smile_quote_view_4x2_1, sKeys, "layout/smile_quote_view_4x2_1_0", R.layout.smile_quote_view_4x2_2, "layout/smile_quote_view_4x2_2_0");
    LayoutInflaterUtils.putPairs(R.layout.smile_quote_view_4x2_3, sKeys, "layout/smile_quote_view_4x2_3_0", R.layout.smile_quote_view_4x2_4, "layout/smile_quote_view_4x2_4_0");
    LayoutInflaterUtils.putPairs(R.layout.test_layout, sKeys, "layout/test_layout_0", R.layout.vivo_weather_clock_layout, "layout/vivo_weather_clock_layout_0");
    // The 27th layout is put directly because each putPairs call carries two layouts. A layout
    // added here also needs an id constant, a lookup entry and a switch case in
    // DataBinderMapperImpl.
    sKeys.put("layout/widget_themes_item_layout_0", R.layout.widget_themes_item_layout);
  }
}
