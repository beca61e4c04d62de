package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** Helpers shared by several screens. */
public class ItemDiffBase {

    /**
     * Starts background work bound to owner's lifecycle: {@code H(owner).V(dispatcher) { work }.R { ui }}
     * runs work on dispatcher, then ui on the main thread; both are dropped once owner is destroyed.
     */
    public static LifecycleWork H(LifecycleOwner owner) {
        return new LifecycleWork(owner);
    }

    /**
     * Opens the clock widget's theme settings for one start type (101 from the launcher's panel,
     * 102 from a placed widget), telling whether the clock is being dropped and its item id.
     */
    public static void startClockSetting(android.content.Context context, int startType,
            boolean isDropWidget, int itemId) {
        ClockSettingHelper.openClockSetting(context, startType, isDropWidget, itemId);
    }
}
