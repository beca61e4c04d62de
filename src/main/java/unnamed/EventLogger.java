package unnamed;

/** Logs billing events: calls, purchase status changes, in-app messages and result updates. */
public interface EventLogger {
    void logPurchase(BillingCallLog callLog);

    void sendWithFlag(BillingCallLog callLog, long timestamp, boolean flag);

    void sendWithQuantity(BillingCallLog callLog, int quantity, long timestamp);

    void sendWithQuantityAndFlag(BillingCallLog callLog, int quantity, long timestamp, boolean flag);

    void sendPurchaseStatus(PurchaseStatusLog statusLog);

    void sendInAppMessage(ActionPayload payload);

    void sendResultUpdate(BillingResult result, long timestamp);
}
