package unnamed;

import java.util.List;

/** Told when a list finished loading. */
public interface ListCallback {
    void onListLoaded(List list);
}
