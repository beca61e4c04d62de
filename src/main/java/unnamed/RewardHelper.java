package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Hands the reward of a watched rewarded ad to the app on the main thread. */
public class RewardHelper {
    public final Handler handler;

    public RewardHelper() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static void requestReward(RewardHelper helper, RewardTask task) {
        helper.handler.post(task);
    }
}
