package unnamed;

/**
 * Told when a named value (a float) changes. Implementers override one of the two forms; each
 * form hands the change to the other.
 */
public interface ValueChangeListener {
    default void onValueChanged(String key, float value) {
        onPropertyChanged(key, value);
    }

    default void onPropertyChanged(String key, float value) {
        onValueChanged(key, value);
    }
}
