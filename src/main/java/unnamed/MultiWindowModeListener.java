package unnamed;

/**
 * Hears the multi-window mode changes a MultiWindowModeHost reports.
 */
public interface MultiWindowModeListener {
}
