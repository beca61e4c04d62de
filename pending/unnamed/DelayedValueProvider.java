/*
 * Supplies a timeout by asking the wrapped Task2 to resolve one with the fallback flag fixed at
 * construction, re-querying on every call.
 */
package unnamed;

public final class DelayedValueProvider implements TimeoutProvider {
    public final Task2 source;
    public final boolean useFallback;

    public DelayedValueProvider(Task2 source, boolean useFallback) {
        this.source = source;
        this.useFallback = useFallback;
    }

    @Override
    public final long getTimeoutMillis() {
        return source.resolveTimeout(useFallback);
    }
}
