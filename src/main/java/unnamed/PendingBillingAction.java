package unnamed;

/** An action waiting for the store connection; once connected, setup counts as done and it runs. */
public final class PendingBillingAction implements Runnable {
    public final BillingConnector connector;
    public final Runnable action;

    public PendingBillingAction(BillingConnector connector, Runnable action) {
        this.connector = connector;
        this.action = action;
    }

    @Override
    public void run() {
        connector.setupDone = true;
        action.run();
    }
}
