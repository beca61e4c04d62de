package com.mi.launcher.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.mi.launcher.CellLayout;
import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherModel;
import com.mi.launcher.PendingAddKKWidgetInfo;
import com.mi.launcher.widget.BlurFrameWeatherView;
import com.mi.launcher.widget.SmileQuoteView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Layouts bound through the app's binding mapper (com.mi.launcher.DataBinderMapperImpl, which
 * androidx.databinding's mapper registers): a quote widget and a weather clock dropped on the home
 * screen inflate their layouts by id and get those layouts' bindings.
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
        ViewDataBinding binding = ViewDataBinding.getBinding(content);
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
        assertEquals(BlurFrameWeatherViewBindingImpl.class, ViewDataBinding.getBinding(weatherContent).getClass());
        assertSame(ViewDataBinding.getBinding(weatherContent), frame.binding);
        assertSame(weatherContent, frame.binding.weatherRoot);
        assertTrue("its picture frame takes a tap", frame.binding.frameView.hasOnClickListeners());
    }

    /** The first view under the widget that carries a binding. */
    private static View findBound(View v) {
        if (ViewDataBinding.getBinding(v) != null) {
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
}
