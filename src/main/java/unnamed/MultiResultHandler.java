package unnamed;

import java.util.List;

/** Given the list of results an activity returned (picked items). */
public interface MultiResultHandler {
    void onResults(List results);
}
