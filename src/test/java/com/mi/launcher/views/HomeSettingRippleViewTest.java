package com.mi.launcher.views;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        int size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        ripple.measure(size, size);
        shadowOf(ripple).clearWasInvalidated();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue("a new radius is drawn", shadowOf(ripple).wasInvalidated());
    }
}
