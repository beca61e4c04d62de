package unnamed;

import java.util.List;

/** Told the list of items a query found. */
public interface ItemsResultListener {
    void onItemsResult(List list);
}
