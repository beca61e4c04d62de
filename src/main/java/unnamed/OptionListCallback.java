package unnamed;

import java.util.List;

/** Told the customization options once they are loaded. */
public interface OptionListCallback {
    void onOptionsLoaded(List options);
}
