package unnamed;

/** Something that reloads what it shows when asked. */
public interface RefreshHost {
    void refresh();
}
