/*
 * Checks that DeferredHandler runs posted runnables in posting order on the main looper, and that
 * cancelAllRunnablesOfType drops the type-1 runnable while keeping both type-0 ones.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeferredHandlerTest {
    @Test
    public void runsInPostingOrderAndCancelDropsOnlyTypeOne() {
        DeferredHandler handler = new DeferredHandler();
        List<String> ran = new ArrayList<>();
        handler.post(() -> ran.add("a"), 0);
        handler.post(() -> ran.add("b"), 1);
        handler.post(() -> ran.add("c"), 0);
        // The cancel comes before the looper idles, so all three runnables are still queued when
        // "b" is dropped.
        handler.cancelAllRunnablesOfType();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("a", "c"), ran);
    }
}
