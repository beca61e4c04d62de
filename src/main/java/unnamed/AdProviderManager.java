package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * The app's ads: one interstitial per placement and one rewarded ad, requested from the ad SDK.
 * loadState per placement is "loading", "suc" (an ad is ready) or "none". Each answer is logged
 * as daily_req_ad_filled / daily_req_ad_no_filled, each shown ad as daily_show_ad.
 */
public final class AdProviderManager {
    public static final String PLACEMENT_REWARD = "reward";
    /** The load state of a placement with no ad and no request running. */
    public static final String IDLE = "none";

    public static String appId;
    /** Whether the bundled list names this package (set by LauncherApplication). */
    public static boolean isListed;
    public static Context appContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private static AdProviderManager instance;

    public final HashMap<String, String> loadState = new HashMap<>();
    private final HashMap<String, InterstitialAd> interstitials = new HashMap<>();
    private RewardedAd rewardedAd;

    private AdProviderManager() {
    }

    public static synchronized AdProviderManager getInstance(Context context) {
        appContext = context.getApplicationContext();
        if (instance == null) {
            MobileAds.initialize(appContext);
            instance = new AdProviderManager();
        }
        return instance;
    }

    public static void logEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    private boolean startLoad(String placement) {
        if (AdManager.isAdFree() || "loading".equals(loadState.get(placement)) || "suc".equals(loadState.get(placement))) {
            return false;
        }
        loadState.put(placement, "loading");
        return true;
    }

    private void onLoadFailed(String placement, LoadAdError error) {
        loadState.put(placement, "none");
        logEvent(appContext, "daily_req_ad_no_filled");
    }

    public void loadInterstitial(String placement) {
        if (!startLoad(placement)) {
            return;
        }
        InterstitialAd.load(appContext, placement, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitials.put(placement, ad);
                loadState.put(placement, "suc");
                logEvent(appContext, "daily_req_ad_filled");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                onLoadFailed(placement, error);
            }
        });
    }

    /** Shows the loaded interstitial of placement; false if none is ready. */
    public boolean showInterstitial(Activity activity, String placement) {
        InterstitialAd ad = interstitials.remove(placement);
        if (ad == null) {
            return false;
        }
        loadState.put(placement, "none");
        ad.show(activity);
        logEvent(appContext, "daily_show_ad");
        return true;
    }

    public void loadRewardedAd() {
        if (!startLoad(PLACEMENT_REWARD)) {
            return;
        }
        RewardedAd.load(appContext, PLACEMENT_REWARD, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                loadState.put(PLACEMENT_REWARD, "suc");
                logEvent(appContext, "daily_req_ad_filled");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                onLoadFailed(PLACEMENT_REWARD, error);
            }
        });
    }

    /**
     * Shows the rewarded ad if one is ready and returns true; otherwise requests one for next
     * time and returns false.
     */
    public boolean showRewardedAd(Activity activity, RewardedAdListener listener) {
        RewardedAd ad = rewardedAd;
        if (ad == null) {
            loadRewardedAd();
            return false;
        }
        rewardedAd = null;
        loadState.put(PLACEMENT_REWARD, "none");
        ad.show(activity, listener);
        logEvent(appContext, "daily_show_ad");
        return true;
    }
}
