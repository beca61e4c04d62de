package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Drawing helpers of the simple circle battery widgets; and Compose's state holder. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /**
     * A snapshot state holding value, whose changes the policy judges (Compose's mutableStateOf,
     * the parcelable form it makes on Android).
     */
    @SuppressWarnings("unchecked")
    public static androidx.compose.runtime.ParcelableSnapshotMutableState mutableStateOf(Object value,
            androidx.compose.runtime.SnapshotMutationPolicy policy) {
        return new androidx.compose.runtime.ParcelableSnapshotMutableState(value, policy);
    }

    /** The level ring in color; see BatteryLevelHelper.applyLevel. */
    public static Bitmap applyLevel(Context context, int level, int color) {
        return BatteryLevelHelper.applyLevel(context, level, color);
    }

    /**
     * The level ring of the simple circle battery widget: green while charging (chargingState 0),
     * else white.
     */
    public static Bitmap drawBattery(Context context, int level, int chargingState) {
        return BatteryLevelHelper.applyLevel(context, level, chargingState == 0 ? 0xFF4CD964 : 0xFFFFFFFF);
    }
}
