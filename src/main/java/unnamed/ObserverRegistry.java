package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Observers of one kind of change; kind tells which. Safe to change while notifying. */
public class ObserverRegistry {
    public final int kind;
    public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();

    public ObserverRegistry(int kind) {
        this.kind = kind;
    }
}
