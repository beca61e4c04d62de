/*
 * Lets listeners register and unregister for multi-window mode changes.
 */
package unnamed;

public interface MultiWindowModeHost {
    void addOnMultiWindowModeChangedListener(MultiWindowModeListener listener);

    void removeOnMultiWindowModeChangedListener(MultiWindowModeListener listener);
}
