package unnamed;

/** A screen that lets the user pick a background for a widget, starting from the current one. */
public interface BackgroundPickerHost {
    void pickBackground(Object current);
}
