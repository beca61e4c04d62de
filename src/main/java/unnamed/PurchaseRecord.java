package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One owned purchase as the collection reads it: the product ids it holds. */
public final class PurchaseRecord {
    public final ArrayList<String> products;

    public PurchaseRecord(List<String> products) {
        this.products = new ArrayList<>(products);
    }

    public ArrayList<String> getProducts() {
        return products;
    }
}
