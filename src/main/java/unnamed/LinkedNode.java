/*
 * A node with optional start and end values and prev and next links, all null at first. It counts
 * as linked only while it is itself an element of the siblings list it was given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LinkedNode implements Linkable {
    public final int kind;
    public final List siblings;
    public Float startValue;
    public Float endValue;
    public Link prev;
    public Link next;

    public LinkedNode(int kind, ArrayList siblings) {
        this.kind = kind;
        this.siblings = siblings;
        this.startValue = null;
        this.endValue = null;
        this.prev = null;
        this.next = null;
    }

    @Override
    public final boolean isLinked() {
        // contains uses equals, and this class does not override it, so the check matches this
        // exact instance.
        return this.siblings.contains(this);
    }
}
