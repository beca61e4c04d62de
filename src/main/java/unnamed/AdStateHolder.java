package unnamed;

/** Links an ad response back to the slot controller that asked for it. */
public class AdStateHolder {
    public final AdController controller;

    public AdStateHolder(AdController controller) {
        this.controller = controller;
    }
}
