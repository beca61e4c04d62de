package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;

/** A waiting callback and the executor it is told on; two entries are equal by their callback. */
public final class CallbackEntry {
    public final Object callback;
    public final Executor executor;

    public CallbackEntry(Object callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CallbackEntry && Objects.equals(callback, ((CallbackEntry) o).callback);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(callback);
    }
}
