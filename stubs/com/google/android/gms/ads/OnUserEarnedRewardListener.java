// Stand-in for Google Mobile Ads' com.google.android.gms.ads.OnUserEarnedRewardListener (ad SDK,
// not rebuilt); the stand-in never shows an ad, so it is never called.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
