package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

/**
 * Decides when a new value of a mutable state counts as a change: kind 0 by equals (DEFAULT and
 * structuralEqual), kind 1 by identity, kind 2 never equal. Other kinds serve as keys (an API
 * key of a client, for one) and compare by identity.
 */
public class MutablePolicy implements SnapshotMutationPolicy<Object> {
    public static final MutablePolicy structuralEqual = new MutablePolicy(0);
    public static final MutablePolicy DEFAULT = structuralEqual;
    public static final MutablePolicy referentialEqual = new MutablePolicy(1);
    public static final MutablePolicy neverEqual = new MutablePolicy(2);

    public final int kind;

    public MutablePolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        switch (kind) {
            case 0:
                return a == null ? b == null : a.equals(b);
            case 2:
                return false;
            default:
                return a == b;
        }
    }

    /** States are not merged: a conflicting write is left to the snapshot system to reject. */
    @Override
    public Object merge(Object previous, Object current, Object applied) {
        return null;
    }
}
