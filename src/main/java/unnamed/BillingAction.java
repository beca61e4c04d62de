package unnamed;

/** The billing actions an event can report. */
public enum BillingAction {
    UNKNOWN_ACTION,
    IN_APP_BILLING_RESULT_UPDATE_ACTION
}
