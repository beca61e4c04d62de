/*
 * Tests Analytics' log forest through its static holders array and its explicit tag. Each test
 * plants one DynamicHolder(29) and sets the tag "WidgetApply" before calling DynamicHolder's
 * static log methods. The output is read back from ShadowLog under that tag. Each message is the
 * call's arguments in bracketed, comma-separated form. The @After method empties the array and
 * clears the tag so neither carries into another test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The app's log forest (Analytics): a planted tree gets each log call under the thread's tag. */
@RunWith(RobolectricTestRunner.class)
public class LogForestTest {
    @After
    public void unplant() {
        // An empty array, not null, unplants the tree.
        Analytics.holders = new DynamicHolder[0];
        Analytics.INSTANCE.explicitTag.remove();
    }

    @Test
    public void aPlantedTreeLogsDebugAndErrorCalls() {
        Analytics.holders = new DynamicHolder[]{new DynamicHolder(29)};
        Analytics.INSTANCE.tag("WidgetApply");
        DynamicHolder.debug("Frame14", 2, 3);
        DynamicHolder.error("no cell");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WidgetApply");
        assertEquals(2, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        // The three arguments appear joined as one bracketed message, as Arrays.toString would
        // print them.
        assertEquals("[Frame14, 2, 3]", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("[no cell]", logs.get(1).msg);
    }

    @Test
    public void aPlantedTreeLogsTheOtherLevelsEachAtItsOwn() {
        Analytics.holders = new DynamicHolder[]{new DynamicHolder(29)};
        Analytics.INSTANCE.tag("WidgetApply");
        DynamicHolder.fatal("f");
        DynamicHolder.info("i");
        DynamicHolder.log("l");
        DynamicHolder.verbose("v");
        DynamicHolder.warn("w");
        // The levels follow the call order above: fatal logs at ASSERT, info at INFO, log at
        // DEBUG, verbose at VERBOSE and warn at WARN.
        int[] levels = {Log.ASSERT, Log.INFO, Log.DEBUG, Log.VERBOSE, Log.WARN};
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WidgetApply");
        assertEquals(levels.length, logs.size());
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], logs.get(i).type);
        }
    }
}
