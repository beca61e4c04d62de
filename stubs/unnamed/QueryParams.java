// Stands in for Google Play Billing's QueryPurchasesParams: the product type to query.
package unnamed;

public final class QueryParams {
    public final String productType;

    public QueryParams(String productType) {
        this.productType = productType;
    }
}
