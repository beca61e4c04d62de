package unnamed;

import java.util.List;

/** Told the list a background load produced. */
public interface ListResultCallback {
    void onItemsLoaded(List list);
}
