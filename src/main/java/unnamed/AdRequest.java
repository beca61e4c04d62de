package unnamed;

/**
 * A request for an ad into one slot: content is the slot the answer goes to; status follows the
 * request ("none", "suc", "fail"); the loaded interstitial or banner is kept with the event
 * callback given to it; requestTime and retryPending track a refresh waiting on the answer.
 */
public class AdRequest implements AdStateOwner {
    public final AdController content;
    public String status = "none";
    public ads_mobile_sdk.ns2 interstitial;
    public ads_mobile_sdk.ug banner;
    public Object callback;
    public long requestTime;
    public boolean retryPending;

    public AdRequest(AdController content) {
        this.content = content;
    }

    /** Sets the request's status ("none" when a load ended without an ad). */
    @Override
    public void setState(String state) {
        status = state;
    }

    /** The slot the answer goes to. */
    public AdController getOwner() {
        return content;
    }

    /** Tells the slot that its ad is loaded and ready to show. */
    public void notifyLoaded() {
        if (content != null) {
            content.status = "loaded";
            content.currentAd = interstitial != null ? interstitial : banner;
        }
    }
}
