// Stand-in for Google Play Billing's ProductDetailsResponseListener (its one method under the
// name the program implements: onPurchaseResult, given the products found).
package unnamed;

public interface ProductDetailsResponseListener {
    void onPurchaseResult(BillingResult result, BorderListener productDetails);
}
