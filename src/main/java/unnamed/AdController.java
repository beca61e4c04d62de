package unnamed;

/**
 * The ad slot that also keeps the shown ad view, the native ad and its event callback, and the
 * refresh bookkeeping of the daily requests.
 */
public class AdController extends AdHolder {
    /** True while an interstitial covers the screen. */
    public static boolean interstitialShowing;

    public ads_mobile_sdk.cf1 adView;
    public ads_mobile_sdk.cf1 nativeAd;
    public Object eventCallback;
    /** "interstitial", "app_open", "reward_interstitial", "banner" or "native". */
    public String adType;
    public String lastStatus = "none";
    public long lastRequestTime;
    public boolean pendingRefresh;
    public int refreshCount;
    /** The daily interstitial loaded, and the callback its events go to. */
    public ads_mobile_sdk.ns2 dailyAd;
    public Object dailyAdCallback;
    /** The extra ad loaded beside the daily one, and the callback its events go to. */
    public ads_mobile_sdk.ft2 extraAd;
    public Object extraAdCallback;
    /** The mediation adapter of the ad being shown, dropped once it is shown. */
    public Object adapter;
    /** Told when the shown native ad closes; dropped then. */
    public AdCallback listener;

    /** An ad (daily or extra) has loaded: the slot is ready to show it. */
    public void onAdReady() {
        status = "loaded";
        if (currentAd == null) {
            currentAd = dailyAd != null ? dailyAd : extraAd;
        }
    }

    /** Marks the slot shown: the ad view is in place, a later request may follow. */
    public void refresh() {
        refreshCount++;
        status = adView != null ? "loaded" : "none";
        lastRequestTime = System.currentTimeMillis();
    }
}
