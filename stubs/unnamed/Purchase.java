// Stand-in for Google Play Billing's Purchase (the program imports it as unnamed.Purchase), read
// from the purchase JSON as the library does.
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    public static final int PURCHASED = 1;

    private final JSONObject json;

    public Purchase(String purchaseJson) throws JSONException {
        this.json = new JSONObject(purchaseJson);
    }

    public List<String> getProductIds() {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (json.has("productId")) {
            ids.add(json.optString("productId"));
        }
        return ids;
    }

    /** The first product bought (the older library's single "sku"); "" when none. */
    public String getSku() {
        List<String> ids = getProductIds();
        return ids.isEmpty() ? "" : ids.get(0);
    }

    /** 1 = purchased, 2 = pending (JSON state 4), as the library reports it. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", PURCHASED) == 4 ? 2 : PURCHASED;
    }

}
