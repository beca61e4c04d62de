package unnamed;

/** A panel that can be closed. */
public interface PanelController {
    void close();
}
