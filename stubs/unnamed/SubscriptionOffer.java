// Stand-in for Google Play Billing's ProductDetails.SubscriptionOfferDetails (the program imports
// it as unnamed.SubscriptionOffer).
package unnamed;

import org.json.JSONObject;

public final class SubscriptionOffer {
    public final String offerToken;
    public final PricingPhases pricing;

    public SubscriptionOffer(JSONObject offerJson) {
        this.offerToken = offerJson.optString("offerIdToken");
        this.pricing = new PricingPhases(offerJson.optJSONArray("pricingPhases"));
    }
}
