/*
 * Collects a product type for QueryParams. build throws IllegalArgumentException while productType
 * is still null.
 */
package unnamed;

/** Builds QueryParams; the product type must be set. */
public class QueryParamsBuilder {
    public final int kind;
    public String productType;

    public QueryParamsBuilder(int kind) {
        this.kind = kind;
    }

    public QueryParams build() {
        if (productType == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        return new QueryParams(productType);
    }
}
