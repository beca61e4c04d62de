package unnamed;

import java.util.List;

/** A pattern the user laid out: its items, stored as JSON; it shows one app per item. */
public class CustomFreeStylePattern extends FreeStylePattern {
    public List<Object> customItems;

    public CustomFreeStylePattern(List<Object> customItems) {
        super(-1, customItems == null ? 0 : customItems.size());
        this.customItems = customItems;
    }

    @Override
    public int getAppsCount() {
        return customItems == null ? 0 : customItems.size();
    }
}
