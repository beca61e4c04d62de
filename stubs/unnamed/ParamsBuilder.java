// Stands in for Google Play Billing's QueryPurchasesParams builder: set type, then build (QueryParams).
package unnamed;

public final class ParamsBuilder {
    public final int kind;
    public String type;

    public ParamsBuilder(int kind) {
        this.kind = kind;
    }

    public QueryParams build() {
        if (type == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        return new QueryParams(type);
    }
}
