package unnamed;

import java.util.ArrayList;

/** A store connection: the purchases it last queried (cache) and who hears about them. */
public class BillingSession {
    /** The purchases last answered by the store, guarded by the list itself. */
    public static class Cache {
        public final ArrayList purchases = new ArrayList();
    }

    public final Cache cache = new Cache();
    public final PurchasesQueryCallback listener;

    public BillingSession(PurchasesQueryCallback listener) {
        this.listener = listener;
    }
}
