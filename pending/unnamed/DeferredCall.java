/*
 * A Runnable that passes its stored target to one of two static methods on com.ironsource.id: kind
 * 0 calls M, and any other kind calls L.
 */
package unnamed;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final com.ironsource.id target;

    public DeferredCall(com.ironsource.id target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        com.ironsource.id target = this.target;
        switch (kind) {
            case 0:
                com.ironsource.id.M(target);
                break;
            default:
                com.ironsource.id.L(target);
                break;
        }
    }
}
