package unnamed;

/** Reloads what it shows. */
public interface Refresher {
    void refresh();
}
