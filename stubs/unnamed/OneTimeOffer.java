// Stand-in for Google Play Billing's ProductDetails.OneTimePurchaseOfferDetails (the program
// imports it as unnamed.OneTimeOffer).
package unnamed;

import org.json.JSONObject;

public final class OneTimeOffer {
    public final String formattedPrice;

    public OneTimeOffer(JSONObject offerJson) {
        this.formattedPrice = offerJson.optString("formattedPrice");
    }
}
