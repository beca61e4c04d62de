/*
 * Maps this module's data-binding layouts to their generated binding classes for the androidx data
 * binding runtime. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a
 * dense constant from 1 to 27. getDataBinder then switches on that constant, checks the root
 * view's tag against the expected "layout/<name>_0" string and constructs the matching binding.
 * getLayoutId goes the other way, from tag string to resource id, through the table in
 * DataBinderMapperImpl$InnerLayoutIdLookup. collectDependencies lists the mappers of library
 * modules so their layouts can be resolved as well.
 */
package com.mi.launcher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;
import com.mi.launcher.databinding.ActivityGuideLayoutBindingImpl;
import com.mi.launcher.databinding.ApplistActivityBindingImpl;
import com.mi.launcher.databinding.BlurBatteryRamStorageWeatherViewBindingImpl;
import com.mi.launcher.databinding.BlurFrameWeatherViewBindingImpl;
import com.mi.launcher.databinding.DialogQuoteEditBindingImpl;
import com.mi.launcher.databinding.DockBgSettingBindingImpl;
import com.mi.launcher.databinding.FlipWidgetAddBindingImpl;
import com.mi.launcher.databinding.FlipWidgetConfigItemBindingImpl;
import com.mi.launcher.databinding.FlipWidgetConfigLayoutBindingImpl;
import com.mi.launcher.databinding.FlipWidgetItemEditLayoutBindingImpl;
import com.mi.launcher.databinding.PrimeCloseAdLayoutBindingImpl;
import com.mi.launcher.databinding.PrimeFeatureItemBindingImpl;
import com.mi.launcher.databinding.SidebarDigitClockLayoutBindingImpl;
import com.mi.launcher.databinding.SidebarSystemStateInfoLayoutBindingImpl;
import com.mi.launcher.databinding.SidebarSystemStateInfoLayoutVerticalBindingImpl;
import com.mi.launcher.databinding.SidingBarFavoriteappsChildviewFirstBindingImpl;
import com.mi.launcher.databinding.SmileCalendarWeatherViewBindingImpl;
import com.mi.launcher.databinding.SmileQuoteView4x21BindingImpl;
import com.mi.launcher.databinding.SmileQuoteView4x22BindingImpl;
import com.mi.launcher.databinding.SmileQuoteView4x23BindingImpl;
import com.mi.launcher.databinding.SmileQuoteView4x24BindingImpl;
import com.mi.launcher.databinding.SmileQuoteViewBindingImpl;
import com.mi.launcher.databinding.TestLayoutBindingImpl;
import com.mi.launcher.databinding.VivoWeatherClockLayoutBindingImpl;
import com.mi.launcher.databinding.WidgetThemesItemLayoutBindingImpl;
import com.mi.launcher.guide.GuideIconshapeImpl;
import com.mi.launcher.guide.GuideWallpaperImpl;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorLogger;
import unnamed.StringUtils2;
import unnamed.CoroutineErrors;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 27 with no gaps or repeats, and 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, so getDataBinder reads 0 as "not one of this
   * module's layouts". A new layout needs four things: the next number here, an entry in the
   * static block below, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYGUIDELAYOUT = 1;

  private static final int LAYOUT_ACTIVITYGUIDELAYOUTICONSHAPE = 2;

  private static final int LAYOUT_ACTIVITYGUIDELAYOUTWALLPAPER = 3;

  private static final int LAYOUT_APPLISTACTIVITY = 4;

  private static final int LAYOUT_BLURBATTERYRAMSTORAGEWEATHERVIEW = 5;

  private static final int LAYOUT_BLURFRAMEWEATHERVIEW = 6;

  private static final int LAYOUT_DIALOGQUOTEEDIT = 7;

  private static final int LAYOUT_DOCKBGSETTING = 8;

  private static final int LAYOUT_FLIPWIDGETADD = 9;

  private static final int LAYOUT_FLIPWIDGETCONFIGITEM = 10;

  private static final int LAYOUT_FLIPWIDGETCONFIGLAYOUT = 11;

  private static final int LAYOUT_FLIPWIDGETITEMEDITLAYOUT = 12;

  private static final int LAYOUT_PRIMECLOSEADLAYOUT = 13;

  private static final int LAYOUT_PRIMEFEATUREITEM = 14;

  private static final int LAYOUT_SIDEBARDIGITCLOCKLAYOUT = 15;

  private static final int LAYOUT_SIDEBARSYSTEMSTATEINFOLAYOUT = 16;

  private static final int LAYOUT_SIDEBARSYSTEMSTATEINFOLAYOUTVERTICAL = 17;

  private static final int LAYOUT_SIDINGBARFAVORITEAPPSCHILDVIEWFIRST = 18;

  private static final int LAYOUT_SMILECALENDARWEATHERVIEW = 19;

  private static final int LAYOUT_SMILEQUOTEVIEW = 20;

  private static final int LAYOUT_SMILEQUOTEVIEW4X21 = 21;

  private static final int LAYOUT_SMILEQUOTEVIEW4X22 = 22;

  private static final int LAYOUT_SMILEQUOTEVIEW4X23 = 23;

  private static final int LAYOUT_SMILEQUOTEVIEW4X24 = 24;

  private static final int LAYOUT_TESTLAYOUT = 25;

  private static final int LAYOUT_VIVOWEATHERCLOCKLAYOUT = 26;

  private static final int LAYOUT_WIDGETTHEMESITEMLAYOUT = 27;

  /**
   * Keyed by R.layout resource id and valued by the local constants above; sized for its 27
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Every local constant appears exactly once as a value here, so each switch case in
    // getDataBinder is reachable from exactly one resource id. A duplicated value would make two
    // layouts share one case and fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_layout, LAYOUT_ACTIVITYGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_layout_icon_shape, LAYOUT_ACTIVITYGUIDELAYOUTICONSHAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_layout_wallpaper, LAYOUT_ACTIVITYGUIDELAYOUTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.applist_activity, LAYOUT_APPLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blur_battery_ram_storage_weather_view, LAYOUT_BLURBATTERYRAMSTORAGEWEATHERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blur_frame_weather_view, LAYOUT_BLURFRAMEWEATHERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quote_edit, LAYOUT_DIALOGQUOTEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dock_bg_setting, LAYOUT_DOCKBGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_add, LAYOUT_FLIPWIDGETADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_config_item, LAYOUT_FLIPWIDGETCONFIGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_config_layout, LAYOUT_FLIPWIDGETCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flip_widget_item_edit_layout, LAYOUT_FLIPWIDGETITEMEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prime_close_ad_layout, LAYOUT_PRIMECLOSEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prime_feature_item, LAYOUT_PRIMEFEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sidebar_digit_clock_layout, LAYOUT_SIDEBARDIGITCLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sidebar_system_state_info_layout, LAYOUT_SIDEBARSYSTEMSTATEINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sidebar_system_state_info_layout_vertical, LAYOUT_SIDEBARSYSTEMSTATEINFOLAYOUTVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.siding_bar_favoriteapps_childview_first, LAYOUT_SIDINGBARFAVORITEAPPSCHILDVIEWFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smile_calendar_weather_view, LAYOUT_SMILECALENDARWEATHERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smile_quote_view, LAYOUT_SMILEQUOTEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smile_quote_view_4x2_1, LAYOUT_SMILEQUOTEVIEW4X21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smile_quote_view_4x2_2, LAYOUT_SMILEQUOTEVIEW4X22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smile_quote_view_4x2_3, LAYOUT_SMILEQUOTEVIEW4X23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smile_quote_view_4x2_4, LAYOUT_SMILEQUOTEVIEW4X24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_layout, LAYOUT_TESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vivo_weather_clock_layout, LAYOUT_VIVOWEATHERCLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_themes_item_layout, LAYOUT_WIDGETTHEMESITEMLAYOUT);
  }

  /**
   * Builds a new list on every call, holding one generated mapper per library module, 17 in all;
   * the initial capacity matches that count. The data binding runtime merges these with this
   * mapper so that layouts defined in those modules also get bindings. Each line names a module's
   * generated class directly, so dropping a module from the build means dropping its line here.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    // The androidx base adapters mapper is listed first; the other entries follow in no order the
    // code relies on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.wallpaper.DataBinderMapperImpl());
    result.add(new com.collection.dalnorio.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.example.search.DataBinderMapperImpl());
    result.add(new com.extra.iconshape.DataBinderMapperImpl());
    result.add(new com.teldarel.edit.lib.DataBinderMapperImpl());
    result.add(new com.iconlib.edit.studio.DataBinderMapperImpl());
    result.add(new com.welrovan.cmnwidgetsdk.DataBinderMapperImpl());
    result.add(new com.welrovan.lib.theme.DataBinderMapperImpl());
    result.add(new com.welrovan.select.DataBinderMapperImpl());
    result.add(new com.welrovan.select.list.DataBinderMapperImpl());
    result.add(new com.lib.liveeffect.DataBinderMapperImpl());
    result.add(new com.midelor.freestyle.DataBinderMapperImpl());
    result.add(new com.midelor.photoframe.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    result.add(new com.yanzhenjie.recyclerview.swipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. It returns null in three
   * cases: the id is not one of this module's 27 layouts, the view has no tag, or the tag differs
   * from the expected string and the report call returns. Example: R.layout.dock_bg_setting maps
   * to 8, the switch picks LAYOUT_DOCKBGSETTING, and a tag of "layout/dock_bg_setting_0" yields a
   * DockBgSettingBindingImpl. Any other tag goes to the report and then to the final return null.
   */
  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id not registered above, for example a layout owned by a
    // library module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids mapping to 0 skip to return null without reading the view's tag, leaving such layouts to
    // the dependency mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout. ErrorLogger.log records this and,
      // if that call returns, control falls through to return null.
      if(tag == null) {
        ErrorLogger.log("view must have a tag");
      } else {
        // Every case has the same shape: compare the tag with the one string that layout's root
        // must carry, return the binding on a match, otherwise report the received tag and break.
        // The literal's equals is used, so a tag that is not a String simply fails to match.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYGUIDELAYOUT: {
            if("layout/activity_guide_layout_0".equals(tag)) {
              return new ActivityGuideLayoutBindingImpl(view);
            }
            // The received tag is passed with the message text to StringUtils2.concat, so the
            // report shows which tag was actually found.
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for activity_guide_layout is invalid. Received: "));
          }
          // A break leaves the switch and reaches the final return null, so a mismatched tag ends
          // in null once the report call returns.
          break;
          case  LAYOUT_ACTIVITYGUIDELAYOUTICONSHAPE: {
            if("layout/activity_guide_layout_icon_shape_0".equals(tag)) {
              // This layout and the next are bound by GuideIconshapeImpl and GuideWallpaperImpl
              // from com.mi.launcher.guide, not by classes from the databinding package. Their
              // constructors still take only the root view.
              return new GuideIconshapeImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for activity_guide_layout_icon_shape is invalid. Received: "));
          }
          break;
          case  LAYOUT_ACTIVITYGUIDELAYOUTWALLPAPER: {
            if("layout/activity_guide_layout_wallpaper_0".equals(tag)) {
              return new GuideWallpaperImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for activity_guide_layout_wallpaper is invalid. Received: "));
          }
          break;
          case  LAYOUT_APPLISTACTIVITY: {
            if("layout/applist_activity_0".equals(tag)) {
              return new ApplistActivityBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for applist_activity is invalid. Received: "));
          }
          break;
          case  LAYOUT_BLURBATTERYRAMSTORAGEWEATHERVIEW: {
            if("layout/blur_battery_ram_storage_weather_view_0".equals(tag)) {
              return new BlurBatteryRamStorageWeatherViewBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for blur_battery_ram_storage_weather_view is invalid. Received: "));
          }
          break;
          case  LAYOUT_BLURFRAMEWEATHERVIEW: {
            if("layout/blur_frame_weather_view_0".equals(tag)) {
              return new BlurFrameWeatherViewBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for blur_frame_weather_view is invalid. Received: "));
          }
          break;
          case  LAYOUT_DIALOGQUOTEEDIT: {
            if("layout/dialog_quote_edit_0".equals(tag)) {
              return new DialogQuoteEditBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for dialog_quote_edit is invalid. Received: "));
          }
          break;
          case  LAYOUT_DOCKBGSETTING: {
            if("layout/dock_bg_setting_0".equals(tag)) {
              return new DockBgSettingBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for dock_bg_setting is invalid. Received: "));
          }
          break;
          case  LAYOUT_FLIPWIDGETADD: {
            if("layout/flip_widget_add_0".equals(tag)) {
              return new FlipWidgetAddBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for flip_widget_add is invalid. Received: "));
          }
          break;
          case  LAYOUT_FLIPWIDGETCONFIGITEM: {
            if("layout/flip_widget_config_item_0".equals(tag)) {
              return new FlipWidgetConfigItemBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for flip_widget_config_item is invalid. Received: "));
          }
          break;
          case  LAYOUT_FLIPWIDGETCONFIGLAYOUT: {
            if("layout/flip_widget_config_layout_0".equals(tag)) {
              return new FlipWidgetConfigLayoutBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for flip_widget_config_layout is invalid. Received: "));
          }
          break;
          case  LAYOUT_FLIPWIDGETITEMEDITLAYOUT: {
            if("layout/flip_widget_item_edit_layout_0".equals(tag)) {
              return new FlipWidgetItemEditLayoutBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for flip_widget_item_edit_layout is invalid. Received: "));
          }
          break;
          case  LAYOUT_PRIMECLOSEADLAYOUT: {
            if("layout/prime_close_ad_layout_0".equals(tag)) {
              return new PrimeCloseAdLayoutBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for prime_close_ad_layout is invalid. Received: "));
          }
          break;
          case  LAYOUT_PRIMEFEATUREITEM: {
            if("layout/prime_feature_item_0".equals(tag)) {
              return new PrimeFeatureItemBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for prime_feature_item is invalid. Received: "));
          }
          break;
          case  LAYOUT_SIDEBARDIGITCLOCKLAYOUT: {
            if("layout/sidebar_digit_clock_layout_0".equals(tag)) {
              return new SidebarDigitClockLayoutBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for sidebar_digit_clock_layout is invalid. Received: "));
          }
          break;
          case  LAYOUT_SIDEBARSYSTEMSTATEINFOLAYOUT: {
            if("layout/sidebar_system_state_info_layout_0".equals(tag)) {
              return new SidebarSystemStateInfoLayoutBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for sidebar_system_state_info_layout is invalid. Received: "));
          }
          break;
          case  LAYOUT_SIDEBARSYSTEMSTATEINFOLAYOUTVERTICAL: {
            if("layout/sidebar_system_state_info_layout_vertical_0".equals(tag)) {
              return new SidebarSystemStateInfoLayoutVerticalBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for sidebar_system_state_info_layout_vertical is invalid. Received: "));
          }
          break;
          case  LAYOUT_SIDINGBARFAVORITEAPPSCHILDVIEWFIRST: {
            if("layout/siding_bar_favoriteapps_childview_first_0".equals(tag)) {
              return new SidingBarFavoriteappsChildviewFirstBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for siding_bar_favoriteapps_childview_first is invalid. Received: "));
          }
          break;
          case  LAYOUT_SMILECALENDARWEATHERVIEW: {
            if("layout/smile_calendar_weather_view_0".equals(tag)) {
              return new SmileCalendarWeatherViewBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for smile_calendar_weather_view is invalid. Received: "));
          }
          break;
          case  LAYOUT_SMILEQUOTEVIEW: {
            // smile_quote_view and its four 4x2 variants each have their own tag and binding
            // class. A view tagged for one variant fails the check when passed with another
            // variant's layout id, for example tag "layout/smile_quote_view_4x2_1_0" under id 22.
            if("layout/smile_quote_view_0".equals(tag)) {
              return new SmileQuoteViewBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for smile_quote_view is invalid. Received: "));
          }
          break;
          case  LAYOUT_SMILEQUOTEVIEW4X21: {
            if("layout/smile_quote_view_4x2_1_0".equals(tag)) {
              return new SmileQuoteView4x21BindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for smile_quote_view_4x2_1 is invalid. Received: "));
          }
          break;
          case  LAYOUT_SMILEQUOTEVIEW4X22: {
            if("layout/smile_quote_view_4x2_2_0".equals(tag)) {
              return new SmileQuoteView4x22BindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for smile_quote_view_4x2_2 is invalid. Received: "));
          }
          break;
          case  LAYOUT_SMILEQUOTEVIEW4X23: {
            if("layout/smile_quote_view_4x2_3_0".equals(tag)) {
              return new SmileQuoteView4x23BindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for smile_quote_view_4x2_3 is invalid. Received: "));
          }
          break;
          case  LAYOUT_SMILEQUOTEVIEW4X24: {
            if("layout/smile_quote_view_4x2_4_0".equals(tag)) {
              return new SmileQuoteView4x24BindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for smile_quote_view_4x2_4 is invalid. Received: "));
          }
          break;
          case  LAYOUT_TESTLAYOUT: {
            if("layout/test_layout_0".equals(tag)) {
              return new TestLayoutBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for test_layout is invalid. Received: "));
          }
          break;
          case  LAYOUT_VIVOWEATHERCLOCKLAYOUT: {
            if("layout/vivo_weather_clock_layout_0".equals(tag)) {
              return new VivoWeatherClockLayoutBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for vivo_weather_clock_layout is invalid. Received: "));
          }
          break;
          case  LAYOUT_WIDGETTHEMESITEMLAYOUT: {
            if("layout/widget_themes_item_layout_0".equals(tag)) {
              return new WidgetThemesItemLayoutBindingImpl(view);
            }
            CoroutineErrors.report(StringUtils2.concat(tag, "The tag for widget_themes_item_layout is invalid. Received: "));
          }
          break;
        }
      }
    }
    // Reached for unknown ids, a missing tag, or a tag mismatch after reporting, so callers must
    // be ready for null.
    return null;
  }

  /**
   * Resolves a tag to its layout resource id, for example "layout/applist_activity_0" to
   * R.layout.applist_activity, by way of InnerLayoutIdLookup.sKeys.
   */
  @Override
  public final int getLayoutId(String tag) {
    Integer tmpVal = DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag, or null, gets null back from HashMap.get, and that null is turned into 0
    // here instead of being unboxed, which would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose binding spans several root views, with views[0] carrying the tag. No
   * case here constructs a binding, so every path returns null. A mapped layout whose first view
   * lacks a tag is also logged.
   */
  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
    // An empty array returns null before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: 0 means the id is not one of this module's
    // layouts, and the tag is then not read at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        ErrorLogger.log("view must have a tag");
      }
    }
    return null;
  }
}
