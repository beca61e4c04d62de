package unnamed;

/** One product of a purchase flow, with the offer token chosen for it. */
public class ProductDetailsParam {
    public final ProductInfo productDetails;
    public final String offerToken;

    public ProductDetailsParam(ProductInfo productDetails, String offerToken) {
        this.productDetails = productDetails;
        this.offerToken = offerToken;
    }
}
