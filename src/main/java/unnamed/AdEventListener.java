package unnamed;

/**
 * Told what happens to an ad: loaded, failed, shown (impression), clicked, closed, rewarded, or
 * a raw event. Each method does nothing unless overridden, so a listener takes only what it needs.
 */
public interface AdEventListener {
    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onAdFailedToLoad(AdLoadError error) {
    }

    default void onAdImpression() {
    }

    default void onAdLoaded() {
    }

    default void onAdRewarded(AdReward reward) {
    }

    default void onAdEvent(AdEvent event) {
    }
}
