/*
 * Locks on the holder to decrement its count and return the new value, and to store a set only
 * when none is stored yet.
 */
package unnamed;

import java.util.Set;

public final class FieldUpdaterHelper extends ItemDiffBase {
    @Override
    public final int decrementAndGetCount(Holder holder) {
        synchronized(holder) {
            return --holder.count;
        }
    }

    @Override
    public final void initSet(Holder holder, Set set) {
        synchronized(holder) {
            if(holder.set == null) {
                holder.set = set;
            }
        }
    }
}
