package unnamed;

/** The photo editor's listener for picking and clearing the widget photo. */
public interface Listener6 {
}
