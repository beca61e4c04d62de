package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A spin lock: holder refers to the token while someone holds it, null when free. */
public class LockToken {
    public final int kind;
    public Object holder = new AtomicReference(null);

    public LockToken(int kind) {
        this.kind = kind;
    }

    /** Spins until the token is taken. */
    public void acquire() {
        AtomicReference owner = (AtomicReference) holder;
        while (!owner.compareAndSet(null, this)) {
            Thread.yield();
        }
    }

    public void release() {
        ((AtomicReference) holder).set(null);
    }
}
