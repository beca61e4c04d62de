/*
 * Checks that the setting's ripple view keeps redrawing while its animators run, and stops when it
 * is detached. Each test first measures the view at 400 pixels square and clears Robolectric's
 * invalidation flag. It then advances the main looper by 100 ms and checks whether the view
 * invalidated itself during that time. The second test reuses one view across removal and
 * re-adding to cover both attach transitions.
 */
package com.mi.launcher.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The setting's ripple: once measured, its circles grow and fade on screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeSettingRippleViewTest {

    @Test
    public void theRippleIsRedrawnAsItsAnimatorsRun() {
        HomeSettingRippleView ripple = new HomeSettingRippleView(RuntimeEnvironment.getApplication(), null);
        // The same exact 400-pixel spec is used for width and height, so the view gets a square
        // size.
        int size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        ripple.measure(size, size);
        // Clearing the flag drops any invalidation caused by measuring. Only one raised by the
        // animators during the next 100 ms then counts.
        shadowOf(ripple).clearWasInvalidated();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue("a new radius is drawn", shadowOf(ripple).wasInvalidated());
    }

    @Test
    public void theRippleStopsWhenTakenOffScreenAndRunsAgainWhenBack() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        HomeSettingRippleView ripple = new HomeSettingRippleView(activity, null);
        int size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        // The view is measured before it is attached, just as in the first test, which shows that
        // a measured view animates even before it is attached.
        ripple.measure(size, size);
        root.addView(ripple);
        // Because a measured view already animates, the silence after removal can only come from
        // the detach stopping the animators.
        root.removeView(ripple);
        shadowOf(ripple).clearWasInvalidated();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse("a detached ripple no longer animates", shadowOf(ripple).wasInvalidated());
        // Re-adding must restart the animators on its own; the view is not measured again.
        root.addView(ripple);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue("it animates again once attached", shadowOf(ripple).wasInvalidated());
    }
}
