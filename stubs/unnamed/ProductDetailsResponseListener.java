// Stand-in for Google Play Billing's ProductDetailsResponseListener.
package unnamed;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, BorderListener productDetails);
}
