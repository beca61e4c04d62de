/*
 * Checks that a ring battery widget built with variant 2 draws its ring in the colour given to it.
 * A level-50 battery broadcast is left sticky, and widget id 5 is bound to the provider in
 * Robolectric's widget manager. The provider then gets blue and one update for id 5. The test
 * reads the bitmap inside the view the host holds for that id and checks one pixel on the ring's
 * stroke.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;

import com.mi.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The ring battery widget (variant 2) as the widget host shows it after an update. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatteryWidgetProviderTest {
    @Test
    public void theRingTakesTheColourSetOnTheWidget() {
        Context context = RuntimeEnvironment.getApplication();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 50);
        // A sticky broadcast stays after it is sent, so a later lookup of ACTION_BATTERY_CHANGED
        // still gets level 50 even though no receiver existed when it was sent.
        context.sendStickyBroadcast(battery);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, BatteryWidgetProvider.class);
        // Binding id 5 first lets getViewFor(5) return the views that the update pushes for that
        // id.
        shadowOf(manager).addBoundWidget(5, info);

        BatteryWidgetProvider provider = new BatteryWidgetProvider(2);
        // The colour is set before onUpdate because the assertion expects it to be in the bitmap
        // drawn during that update.
        provider.applyColor(Color.BLUE);
        provider.onUpdate(context, manager, new int[]{5});

        View view = shadowOf(manager).getViewFor(5);
        // The casts require the ImageView to hold a BitmapDrawable; any other drawable type fails
        // here with a ClassCastException rather than at the assertion.
        Bitmap ring = ((BitmapDrawable) ((ImageView) view.findViewById(R.id.horse_battery_percent)).getDrawable()).getBitmap();
        // Level 50 fills the ring's left side; its middle, on the stroke, is at (10, 62).
        assertEquals(Color.BLUE, ring.getPixel(10, 62));
    }
}
