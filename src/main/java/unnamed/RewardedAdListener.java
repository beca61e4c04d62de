package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** The reward of the close-ad screen's video: once earned, the screen closes. */
public final class RewardedAdListener implements OnUserEarnedRewardListener {
    public final Activity activity;

    public RewardedAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        activity.finish();
    }
}
