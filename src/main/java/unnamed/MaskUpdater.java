package unnamed;

import java.util.ArrayList;

/** Told the icon masks once loaded. */
public interface MaskUpdater {
    void onItemsLoaded(ArrayList items);
}
