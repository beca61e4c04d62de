// Stand-in for Google Play Billing's product-details query result (the program imports it as
// unnamed.BorderListener): value holds the List<ProductDetailsInfo> found.
package unnamed;

public final class BorderListener {
    public final Object value;

    public BorderListener(Object value) {
        this.value = value;
    }
}
