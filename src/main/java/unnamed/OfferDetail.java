package unnamed;

/** One offer of a subscription; its token names it when the purchase is started. */
public class OfferDetail {
    public final String offerToken;

    public OfferDetail(String offerToken) {
        this.offerToken = offerToken;
    }
}
