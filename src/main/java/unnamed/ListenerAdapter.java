/*
 * Turns each ad listener callback into a runnable and posts it through AdCallbackHub.post with the
 * hub given at construction, so no event is handled inline.
 */
package unnamed;

public final class ListenerAdapter implements AdEventListener {
    /**
     * The hub is passed unchanged to every post call. getOwner allows it to be null.
     */
    public final AdCallbackHub arg;

    public ListenerAdapter(AdCallbackHub hub) {
        this.arg = hub;
    }

    /** The ad slot of the hub's request, the one these events are about (null without a request). */
    public AdController getOwner() {
        return arg != null && arg.owner != null ? arg.owner.content : null;
    }

    @Override
    public final void onAdClicked() {
        // The runnables for click, close, failure and load carry this adapter, and the failure
        // runnable also carries the error. The reward runnable carries only the reward, and the
        // impression runnable only its mode.
        AdCallbackRunnable clickedRunnable = new AdCallbackRunnable(this, 1);
        AdCallbackHub.post(this.arg, clickedRunnable);
    }

    @Override
    public final void onAdClosed() {
        AdNotifyRunnable notifyRunnable = new AdNotifyRunnable(3, this);
        AdCallbackHub.post(this.arg, notifyRunnable);
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        TaskRunnable3 taskRunnable3 = new TaskRunnable3(2, this, error);
        AdCallbackHub.post(this.arg, taskRunnable3);
    }

    @Override
    public final void onAdImpression() {
        AdCallbackRunnable impressionRunnable = new AdCallbackRunnable(2);
        AdCallbackHub.post(this.arg, impressionRunnable);
    }

    @Override
    public final void onAdLoaded() {
        DispatchRunnable7 dispatchRunnable7 = new DispatchRunnable7(3, this);
        AdCallbackHub.post(this.arg, dispatchRunnable7);
    }

    @Override
    public final void onAdRewarded(AdReward reward) {
        ActivityUiRunnable activityUiRunnable = new ActivityUiRunnable(2, reward);
        AdCallbackHub.post(this.arg, activityUiRunnable);
    }
}
