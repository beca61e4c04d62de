// Stand-in for Google Play Billing's ProductDetails.PricingPhases (the program reads it as
// SubscriptionOffer.pricing.phases).
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

public final class PricingPhases {
    public final ArrayList<SubscriptionPricing> phases = new ArrayList<>();

    public PricingPhases(JSONArray pricingPhases) {
        if (pricingPhases != null) {
            for (int i = 0; i < pricingPhases.length(); i++) {
                phases.add(new SubscriptionPricing(pricingPhases.optJSONObject(i)));
            }
        }
    }
}
