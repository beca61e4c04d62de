package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A store product as the store describes it (JSON): its id, type ("inapp" or "subs"), the offers
 * of a subscription (OfferDetail) and the one-time price of an in-app product.
 */
public class ProductInfo {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final List offerDetails;
    private final OneTimeOffer oneTimeOffer;

    public ProductInfo(JSONObject json) {
        this.json = json;
        this.productId = json.optString("productId");
        this.productType = json.optString("type");
        ArrayList offers = new ArrayList();
        JSONArray array = json.optJSONArray("subscriptionOfferDetails");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject offer = array.optJSONObject(i);
                if (offer != null) {
                    offers.add(new OfferDetail(offer.optString("offerToken")));
                }
            }
        }
        this.offerDetails = offers;
        JSONObject oneTime = json.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimeOffer = oneTime != null ? new OneTimeOffer(oneTime) : null;
    }

    /** The price of an in-app product, or null for a subscription. */
    public OneTimeOffer offerDetails() {
        return oneTimeOffer;
    }
}
