// Stand-in for Google Play Billing's ProductDetails (the program imports it as
// unnamed.ProductDetailsInfo), read from the product JSON as the library does.
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailsInfo {
    public final String productId;
    public final String productType;
    public final List<SubscriptionOffer> subscriptionOffers;
    private final OneTimeOffer oneTimeOffer;

    /**
     * Unlike the library's ProductDetails, which throws IllegalArgumentException when the product
     * ID or type is empty, this stub accepts both empty.
     */
    public ProductDetailsInfo(String productJson) throws JSONException {
        JSONObject json = new JSONObject(productJson);
        this.productId = json.optString("productId");
        this.productType = json.optString("type");
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers != null) {
            ArrayList<SubscriptionOffer> list = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                list.add(new SubscriptionOffer(offers.getJSONObject(i)));
            }
            this.subscriptionOffers = list;
        } else {
            this.subscriptionOffers = null;
        }
        JSONObject oneTime = json.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimeOffer = oneTime == null ? null : new OneTimeOffer(oneTime);
    }

    public OneTimeOffer getOneTimeOffer() {
        return oneTimeOffer;
    }
}
