package unnamed;

import androidx.activity.OnBackPressedCallback;

/** A back callback; while enabled it takes the back press, which does nothing unless overridden. */
public class BackPressedCallback extends OnBackPressedCallback {
    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
