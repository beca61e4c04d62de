package unnamed;

/**
 * Controls a popup; PopupDismissListener2 tells it when the popup was dismissed.
 */
public interface PopupController {
    void onDismissed();
}
