package unnamed;

/** Told when an ad of its controller failed to load; the controller keeps the state. */
public class AdLoadListener {
    public final AdController controller;

    public AdLoadListener(AdController controller) {
        this.controller = controller;
    }
}
