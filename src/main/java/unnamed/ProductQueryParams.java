package unnamed;

import java.util.List;

/** A billing query for product details: the products asked about, as its builder holds them. */
public final class ProductQueryParams {
    public final List products;

    public ProductQueryParams(DynamicHolder builder) {
        this.products = (List) builder.value;
    }
}
