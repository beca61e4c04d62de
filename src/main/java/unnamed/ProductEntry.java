package unnamed;

/** One product asked about in a billing query: its id and type ("inapp", "subs", "play_pass_subs"). */
public class ProductEntry {
    public final String productId;
    public final String productType;

    public ProductEntry(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
