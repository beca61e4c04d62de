package unnamed;

/**
 * An on/off state (ObservableFlag).
 */
public interface ToggleState {
}
