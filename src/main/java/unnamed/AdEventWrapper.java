package unnamed;

/** Passes the events of one ad to the controller that owns it. */
public class AdEventWrapper {
    public final AdController owner;

    public AdEventWrapper(AdController owner) {
        this.owner = owner;
    }
}
