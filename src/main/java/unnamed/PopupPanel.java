package unnamed;

/** A panel shown over the screen that can be closed. */
public interface PopupPanel {
    void close();
}
