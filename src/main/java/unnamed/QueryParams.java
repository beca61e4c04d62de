package unnamed;

/** What to query the store for: the product type, "inapp" or "subs". */
public final class QueryParams {
    public final String productType;

    public QueryParams(String productType) {
        this.productType = productType;
    }
}
