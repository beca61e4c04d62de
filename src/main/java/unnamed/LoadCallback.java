package unnamed;

import java.util.List;

/**
 * Told the outcome of a load: the loaded data or the failure. Loads that give a list of results
 * from a source report them through onItemsLoaded.
 */
public interface LoadCallback {
    default void onResult(Object data) {
    }

    default void onFailure(Exception e) {
    }

    default void onItemsLoaded(ResultSource source, List items) {
    }
}
