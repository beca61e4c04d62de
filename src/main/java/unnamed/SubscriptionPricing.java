/*
 * Reads a product's pricing JSON and keeps only the billing period and the formatted price
 * strings.
 */
package unnamed;

import org.json.JSONObject;

public final class SubscriptionPricing {
    public final String billingPeriod;
    public final String formattedPrice;

    public SubscriptionPricing(JSONObject productJson) {
        this.billingPeriod = productJson.optString("billingPeriod");
        // Currency, amount, recurrence mode and cycle count are read and then discarded; the opt
        // getters do not throw on missing keys.
        productJson.optString("priceCurrencyCode");
        this.formattedPrice = productJson.optString("formattedPrice");
        productJson.optLong("priceAmountMicros");
        productJson.optInt("recurrenceMode");
        productJson.optInt("billingCycleCount");
    }
}
