package unnamed;

/** Passes an ad slot to a task that resets it after its ad was shown. */
public class AdHolderWrapper {
    public final AdHolder holder;

    public AdHolderWrapper(AdHolder holder) {
        this.holder = holder;
    }
}
