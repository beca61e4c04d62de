/*
 * Builds an explicit intent for the clock settings screen and starts it from the caller's context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.mi.kkwidget.clock.ClockSettingActivity;

/** Opens the clock widget's theme settings (ClockSettingActivity) for one start type and item. */
public final class ClockSettingHelper {
    private ClockSettingHelper() {
    }

    /**
     * The three values travel only as extras under the activity's own key constants, so the screen
     * reads them back by those same keys.
     */
    public static void openClockSetting(Context context, int startType, boolean isDropWidget, int itemId) {
        Intent intent = new Intent(context, ClockSettingActivity.class);
        intent.putExtra(ClockSettingActivity.EXTRA_START_TYPE, startType);
        intent.putExtra(ClockSettingActivity.EXTRA_IS_DROP_WIDGET, isDropWidget);
        intent.putExtra(ClockSettingActivity.EXTRA_ITEM_ID, itemId);
        context.startActivity(intent);
    }
}
