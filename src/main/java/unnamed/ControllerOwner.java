package unnamed;

/** Owns a state controller that a posted task resets. */
public class ControllerOwner {
    public final StateController controller;

    public ControllerOwner(StateController controller) {
        this.controller = controller;
    }
}
