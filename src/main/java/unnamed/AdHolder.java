package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One ad slot of the app: its load status ("none", "loading", "fail", "loaded") and the show call.
 * The ad SDKs are stand-ins that never fill a slot, so show finds nothing loaded and does nothing.
 */
public class AdHolder {
    public String status = "none";
    /** State of the last show: "none" once closed. */
    public String state = "none";
    /** When the ad was last shown (ms), -1 when it is not showing. */
    public long lastShownTime = -1L;
    public ads_mobile_sdk.cf1 currentAd;
    /** Where the daily ad request stands: "none", "suc" once filled. */
    public String loadState = "none";
    /** When the slot was last filled (ms). */
    public long filledTime;
    /** Where the ad shows ("setting", "edit_mode", ...). */
    public String placement;
    /** When the loaded ad became ready (ms), -1 when none is ready. */
    public long readyTime = -1L;
    /** Told when the ad closes. */
    public AdCallback callback;

    public void show(AppCompatActivity activity) {
        if (activity == null || currentAd == null || !"loaded".equals(status)) {
            return;
        }
        status = "none";
        currentAd = null;
    }

    @Override
    public String toString() {
        return "AdHolder{status=" + status + "}";
    }
}
