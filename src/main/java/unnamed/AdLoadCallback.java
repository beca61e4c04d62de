package unnamed;

/** Told when an ad of its controller loaded; the controller keeps the ad and its state. */
public class AdLoadCallback {
    public final AdController controller;

    public AdLoadCallback(AdController controller) {
        this.controller = controller;
    }
}
