package com.mi.launcher.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mi.launcher.cool.R;
import com.mi.launcher.guide.GuideIconshapeImpl;
import com.mi.launcher.guide.GuideWallpaperImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import unnamed.ViewBinding;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static Map<Integer, Function<View, ViewBinding>> bindings() {
        Map<Integer, Function<View, ViewBinding>> m = new LinkedHashMap<>();
        m.put(R.layout.applist_activity, ApplistActivityBindingImpl::new);
        m.put(R.layout.dialog_quote_edit, DialogQuoteEditBindingImpl::new);
        m.put(R.layout.dock_bg_setting, DockBgSettingBindingImpl::new);
        m.put(R.layout.flip_widget_add, FlipWidgetAddBindingImpl::new);
        m.put(R.layout.flip_widget_config_item, FlipWidgetConfigItemBindingImpl::new);
        m.put(R.layout.flip_widget_item_edit_layout, FlipWidgetItemEditLayoutBindingImpl::new);
        m.put(R.layout.prime_close_ad_layout, PrimeCloseAdLayoutBindingImpl::new);
        m.put(R.layout.prime_feature_item, PrimeFeatureItemBindingImpl::new);
        m.put(R.layout.sidebar_digit_clock_layout, SidebarDigitClockLayoutBindingImpl::new);
        m.put(R.layout.sidebar_system_state_info_layout, SidebarSystemStateInfoLayoutBindingImpl::new);
        m.put(R.layout.sidebar_system_state_info_layout_vertical, SidebarSystemStateInfoLayoutVerticalBindingImpl::new);
        m.put(R.layout.siding_bar_favoriteapps_childview_first, SidingBarFavoriteappsChildviewFirstBindingImpl::new);
        m.put(R.layout.smile_calendar_weather_view, SmileCalendarWeatherViewBindingImpl::new);
        m.put(R.layout.smile_quote_view, SmileQuoteViewBindingImpl::new);
        m.put(R.layout.smile_quote_view_4x2_1, SmileQuoteView4x21BindingImpl::new);
        m.put(R.layout.smile_quote_view_4x2_2, SmileQuoteView4x22BindingImpl::new);
        m.put(R.layout.smile_quote_view_4x2_3, SmileQuoteView4x23BindingImpl::new);
        m.put(R.layout.smile_quote_view_4x2_4, SmileQuoteView4x24BindingImpl::new);
        m.put(R.layout.test_layout, TestLayoutBindingImpl::new);
        m.put(R.layout.widget_themes_item_layout, WidgetThemesItemLayoutBindingImpl::new);
        m.put(R.layout.activity_guide_layout_icon_shape, GuideIconshapeImpl::new);
        m.put(R.layout.activity_guide_layout_wallpaper, GuideWallpaperImpl::new);
        return m;
    }

    @Test
    public void everyBindingInflatesItsLayoutWithItsViewsBound() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Map.Entry<Integer, Function<View, ViewBinding>> e : bindings().entrySet()) {
            String name = activity.getResources().getResourceEntryName(e.getKey());
            View root = inflater.inflate(e.getKey(), null, false);
            assertTrue(name, ("layout/" + name + "_0").equals(root.getTag()));

            ViewBinding binding = e.getValue().apply(root);

            // the root carries its binding instead of the layout tag
            assertSame(name, binding, ViewBinding.getBinding(root));
            assertSame(name, root, binding.getRoot());
            assertNull(name, root.getTag());
            // every view the binding maps by id is in the layout
            Field idsField = binding.getClass().getDeclaredField("sViewsWithIds");
            idsField.setAccessible(true);
            SparseIntArray ids = (SparseIntArray) idsField.get(null);
            for (int i = 0; i < ids.size(); i++) {
                assertNotNull(name + " slot " + ids.valueAt(i), root.findViewById(ids.keyAt(i)));
            }
            // and every view field holds the view of that id in this layout
            for (Field f : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())
                        && f.getDeclaringClass().getName().startsWith("com.mi.launcher.")) {
                    View v = (View) f.get(binding);
                    assertNotNull(name + "." + f.getName(), v);
                    assertSame(name + "." + f.getName(), v, root.findViewById(v.getId()));
                }
            }
            assertTrue(name, binding.hasPendingBindings());
            binding.executePendingBindings();
            assertFalse(name, binding.hasPendingBindings());
        }
    }

    @Test
    public void postedRebindWaitsUntilTheRootIsAttached() {
        View root = LayoutInflater.from(activity).inflate(R.layout.test_layout, null, false);
        TestLayoutBindingImpl binding = new TestLayoutBindingImpl(root);

        ShadowLooper.idleMainLooper();
        // the rebind ran while the root was detached, so the bindings still wait
        assertTrue(binding.hasPendingBindings());

        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(root);
        ShadowLooper.idleMainLooper();
        assertTrue(root.isAttachedToWindow());
        assertFalse(binding.hasPendingBindings());
        assertSame(binding.showMdDialog, root.findViewById(R.id.show_md_dialog));
    }
}
