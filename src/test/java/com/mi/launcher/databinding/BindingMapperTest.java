package com.mi.launcher.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.mi.launcher.CellLayout;
import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherModel;
import com.mi.launcher.PendingAddKKWidgetInfo;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.BlurFrameWeatherView;
import com.mi.launcher.widget.SmileQuoteView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.mi.launcher.guide.GuideIconshapeImpl;
import com.mi.launcher.guide.GuideWallpaperImpl;

import unnamed.LiveColorGradientPickerViewLayoutBindingImpl;
import unnamed.LiveColorViewItemBindingImpl;
import unnamed.ViewBinding;

/**
 * Layouts bound through the app's binding mapper (com.mi.launcher.DataBinderMapperImpl, which
 * androidx.databinding's mapper registers): a quote widget and a weather clock dropped on the home
 * screen inflate their layouts by id and get those layouts' bindings; the mapper's forward and reverse tables agree, and
 * a view from another layout is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingMapperTest {

    private Launcher launcher;

    @Before
    public void start() {
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        for (int i = 0; i < 3; i++) {
            shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    @Test
    public void quoteWidgetDroppedOnTheHomeScreenIsBoundThroughTheMapper() {
        // The edit mode's drop of the smile quote widget (built-in kind 8106), two cells wide.
        PendingAddKKWidgetInfo pending = new PendingAddKKWidgetInfo();
        pending.info = new LauncherAppWidgetInfo(8106, 5);
        pending.info.spanX = 2;
        pending.info.spanY = 2;
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        long screenId = launcher.getWorkspace().getIdForScreen(page);
        assertTrue(launcher.addKKWidgetFromDrop(pending, -100L, screenId, new int[] {0, 0}, null, null));

        SmileQuoteView widget = (SmileQuoteView) pending.info.customView;
        // The widget picks its layout when it is made, before it has cell params: the wide quote
        // layout, bound by that layout's binding class.
        View content = findBound(widget);
        ViewBinding binding = ViewBinding.getBinding(content);
        assertEquals(SmileQuoteView4x22BindingImpl.class, binding.getClass());
        SmileQuoteView4x22BindingImpl quote = (SmileQuoteView4x22BindingImpl) binding;
        assertSame(content, quote.smileRoot);
        assertTrue("a quote is shown", quote.quoteTv.getText().length() > 0);

        // The framed weather clock (kind 8107), four cells wide, below it.
        PendingAddKKWidgetInfo weather = new PendingAddKKWidgetInfo();
        weather.info = new LauncherAppWidgetInfo(8107, 5);
        weather.info.spanX = 4;
        weather.info.spanY = 2;
        assertTrue(launcher.addKKWidgetFromDrop(weather, -100L, screenId, new int[] {0, 2}, null, null));
        BlurFrameWeatherView frame = (BlurFrameWeatherView) weather.info.customView;
        View weatherContent = findBound(frame);
        assertEquals(BlurFrameWeatherViewBindingImpl.class, ViewBinding.getBinding(weatherContent).getClass());
        assertSame(ViewBinding.getBinding(weatherContent), frame.binding);
        assertSame(weatherContent, frame.binding.weatherRoot);
        assertTrue("its picture frame takes a tap", frame.binding.frameView.hasOnClickListeners());
    }

    /** The first view under the widget that carries a binding. */
    private static View findBound(View v) {
        if (ViewBinding.getBinding(v) != null) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findBound(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void everyLayoutResolvesByIdAndByTagAndAViewOfAnotherLayoutIsRefused() {
        Map<Integer, Class<?>> layouts = new LinkedHashMap<>();
        layouts.put(R.layout.activity_guide_layout, ActivityGuideLayoutBindingImpl.class);
        layouts.put(R.layout.activity_guide_layout_icon_shape, GuideIconshapeImpl.class);
        layouts.put(R.layout.activity_guide_layout_wallpaper, GuideWallpaperImpl.class);
        layouts.put(R.layout.applist_activity, ApplistActivityBindingImpl.class);
        layouts.put(R.layout.blur_battery_ram_storage_weather_view, BlurBatteryRamStorageWeatherViewBindingImpl.class);
        layouts.put(R.layout.blur_frame_weather_view, BlurFrameWeatherViewBindingImpl.class);
        layouts.put(R.layout.dialog_quote_edit, DialogQuoteEditBindingImpl.class);
        layouts.put(R.layout.dock_bg_setting, DockBgSettingBindingImpl.class);
        layouts.put(R.layout.flip_widget_add, FlipWidgetAddBindingImpl.class);
        layouts.put(R.layout.flip_widget_config_item, FlipWidgetConfigItemBindingImpl.class);
        layouts.put(R.layout.flip_widget_config_layout, FlipWidgetConfigLayoutBindingImpl.class);
        layouts.put(R.layout.flip_widget_item_edit_layout, FlipWidgetItemEditLayoutBindingImpl.class);
        layouts.put(R.layout.prime_close_ad_layout, PrimeCloseAdLayoutBindingImpl.class);
        layouts.put(R.layout.prime_feature_item, PrimeFeatureItemBindingImpl.class);
        layouts.put(R.layout.sidebar_digit_clock_layout, SidebarDigitClockLayoutBindingImpl.class);
        layouts.put(R.layout.sidebar_system_state_info_layout, SidebarSystemStateInfoLayoutBindingImpl.class);
        layouts.put(R.layout.sidebar_system_state_info_layout_vertical, SidebarSystemStateInfoLayoutVerticalBindingImpl.class);
        layouts.put(R.layout.siding_bar_favoriteapps_childview_first, SidingBarFavoriteappsChildviewFirstBindingImpl.class);
        layouts.put(R.layout.smile_calendar_weather_view, SmileCalendarWeatherViewBindingImpl.class);
        layouts.put(R.layout.smile_quote_view, SmileQuoteViewBindingImpl.class);
        layouts.put(R.layout.smile_quote_view_4x2_1, SmileQuoteView4x21BindingImpl.class);
        layouts.put(R.layout.smile_quote_view_4x2_2, SmileQuoteView4x22BindingImpl.class);
        layouts.put(R.layout.smile_quote_view_4x2_3, SmileQuoteView4x23BindingImpl.class);
        layouts.put(R.layout.smile_quote_view_4x2_4, SmileQuoteView4x24BindingImpl.class);
        layouts.put(R.layout.test_layout, TestLayoutBindingImpl.class);
        layouts.put(R.layout.vivo_weather_clock_layout, VivoWeatherClockLayoutBindingImpl.class);
        layouts.put(R.layout.widget_themes_item_layout, WidgetThemesItemLayoutBindingImpl.class);
        // the live effect module's layouts, through the app mapper's dependencies
        layouts.put(R.layout.live_color_view_item, LiveColorViewItemBindingImpl.class);
        layouts.put(R.layout.live_color_gradient_picker_view_layout, LiveColorGradientPickerViewLayoutBindingImpl.class);

        LayoutInflater inflater = launcher.getLayoutInflater();
        for (Map.Entry<Integer, Class<?>> e : layouts.entrySet()) {
            String name = launcher.getResources().getResourceEntryName(e.getKey());
            // by tag, the reverse table gives the layout back
            assertEquals(name, (int) e.getKey(), DataBindingUtil.mapper.getLayoutId("layout/" + name + "_0"));
            // by id, the layout's own binding, which its root carries
            ViewBinding binding = DataBindingUtil.inflate(inflater, e.getKey(), null, false);
            assertEquals(name, e.getValue(), binding.getClass());
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
        }

        // A view inflated from another layout has another tag: refused, naming the tag it had.
        View other = inflater.inflate(R.layout.smile_quote_view_4x2_1, null, false);
        try {
            DataBindingUtil.bind(other, R.layout.smile_quote_view);
            fail("a smile_quote_view_4x2_1 view bound as smile_quote_view");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("layout/smile_quote_view_4x2_1_0"));
        }
        // A layout and a tag that no mapper knows.
        assertNull(DataBindingUtil.bind(new FrameLayout(launcher), R.layout.edit_widget_wrap_view));
        assertEquals(0, DataBindingUtil.mapper.getLayoutId("layout/edit_widget_wrap_view_0"));
    }
}
