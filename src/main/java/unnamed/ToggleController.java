package unnamed;

/** Switches something on or off. */
public interface ToggleController {
    void toggle();
}
