/*
 * Cancellation thrown to stop a flow, carrying its collector.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException
{
    public final transient Object collector;
    
    public FlowAbortException(final FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }
    
    @Override
    public final Throwable fillInStackTrace() {
        // Leaves the trace empty instead of capturing frames, so each throw stays cheap.
        this.setStackTrace(new StackTraceElement[0]);
        return (Throwable)this;
    }
}
