/*
 * Drives ClearAdCircle's sweep animation on Robolectric's paused main looper and records
 * currentValue on every animator frame. The first test sets an old and a new angle, then checks
 * the duration, the final value and that the recorded values dip near 0. The second runs two
 * sweeps on one ring and counts end calls per listener. Because both sweeps share mSweepAnimator,
 * the first sweep's listener must not fire again when the second sweep ends.
 */
package com.mi.kkwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** The memory boost ring: a new reading sweeps down from the old one to 0, then up to the new one. */
@RunWith(RobolectricTestRunner.class)
public class ClearAdCircleTest {

    @Test
    public void sweepRunsFromTheOldReadingThroughZeroToTheNewOne() {
        ClearAdCircle ring = new ClearAdCircle(RuntimeEnvironment.getApplication(), null);
        // setCurrentValue puts the ring at 100 first, and the next setCurrentSweepAngle keeps that
        // as the old angle, as the two asserts show.
        ring.setCurrentValue(100f);
        ring.setCurrentSweepAngle(270f);
        assertEquals(100f, ring.getOldSweepAngle(), 0f);
        assertEquals(270f, ring.getCurrentSweepAngle(), 0f);

        ArrayList<Float> seen = new ArrayList<>();
        boolean[] ended = new boolean[1];
        // The update listener stays on mSweepAnimator and samples currentValue each frame, so the
        // dip toward 0 can be checked afterward.
        ring.mSweepAnimator.addUpdateListener(a -> seen.add(ring.currentValue));
        ring.animateSweep(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ended[0] = true;
            }
        });
        // Two seconds a turn: 270 degrees take 1.5 s.
        assertEquals(1500L, ring.mSweepAnimator.getDuration());
        // 1600 ms of looper time covers the 1500 ms duration, so the end callback has run before
        // the asserts.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);

        assertTrue(ended[0]);
        assertEquals("the ring ends at the new reading", 270f, ring.currentValue, 0.01f);
        // Starts at a full turn so that any recorded value lowers it; if no frame was recorded it
        // stays at 360 and the assert fails.
        float lowest = 360f;
        for (float v : seen) {
            lowest = Math.min(lowest, v);
        }
        assertTrue("the sweep passes through 0 first, lowest was " + lowest, lowest < 20f);
    }

    @Test
    public void aLaterSweepTellsOnlyItsOwnListener() {
        ClearAdCircle ring = new ClearAdCircle(RuntimeEnvironment.getApplication(), null);
        int[] ends = new int[2];
        for (int i = 0; i < 2; i++) {
            final int sweep = i;
            // The angle is 90 and then 180 degrees; at two seconds a turn these sweeps take 0.5 s
            // and 1 s, so two seconds of looper time finish each sweep before the next starts.
            ring.setCurrentSweepAngle(90f * (i + 1));
            ring.animateSweep(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ends[sweep]++;
                }
            });
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        // If the first listener were still attached to the shared animator, the second sweep's end
        // would raise this count to 2.
        assertEquals("the first sweep's listener ends once", 1, ends[0]);
        assertEquals(1, ends[1]);
    }
}
