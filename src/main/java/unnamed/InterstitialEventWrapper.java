package unnamed;

/** Passes the events of one interstitial ad to the controller that owns it. */
public class InterstitialEventWrapper {
    public final AdController owner;

    public InterstitialEventWrapper(AdController owner) {
        this.owner = owner;
    }
}
