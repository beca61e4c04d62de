package unnamed;

/** The show session of one ad slot: the controller whose ad is on screen. */
public class AdSessionHolder {
    public final AdController controller;

    public AdSessionHolder(AdController controller) {
        this.controller = controller;
    }
}
