/*
 * Implements the AppState field operations for TaskHolder and Waiter objects through five
 * AtomicReferenceFieldUpdater instances supplied at construction, one per field. Lazy setters
 * publish a Waiter's thread and next link. The compare-and-set methods for a holder's handler,
 * state and head retry until they succeed or the field no longer holds the expected value. The
 * get-and-clear methods swap in the EMPTY sentinel of Status or Waiter and return the previous
 * value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceUpdaters extends AppState {
    public final AtomicReferenceFieldUpdater handlerUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;

    /**
     * Parameters arrive in the order thread, next, head, handler, state, which differs from the
     * field declarations, so callers must pass the updaters in exactly this order.
     */
    public ReferenceUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater handlerUpdater, AtomicReferenceFieldUpdater stateUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.handlerUpdater = handlerUpdater;
        this.stateUpdater = stateUpdater;
    }

    /**
     * lazySet is an ordered store without a full fence, so other threads see the new value
     * eventually but not necessarily as soon as this call returns.
     */
    @Override
    public final void setNextLazily(Waiter waiter, Waiter next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThreadLazily(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    // Retries the swap while the field still holds the expected value
    @Override
    public final boolean compareAndSetHandler(TaskHolder taskHolder, Status expected, Status update) {
        while (!this.handlerUpdater.compareAndSet(taskHolder, expected, update)) {
            if (this.handlerUpdater.get(taskHolder) != expected) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same retry rule as the handler swap. The expected value is compared by reference, so an
     * equal but distinct object counts as a mismatch and yields false.
     */
    @Override
    public final boolean compareAndSetState(TaskHolder taskHolder, Object expected, Object update) {
        while (!this.stateUpdater.compareAndSet(taskHolder, expected, update)) {
            if (this.stateUpdater.get(taskHolder) != expected) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean compareAndSetHead(TaskHolder taskHolder, Waiter expected, Waiter update) {
        while (!this.headUpdater.compareAndSet(taskHolder, expected, update)) {
            if (this.headUpdater.get(taskHolder) != expected) {
                return false;
            }
        }
        return true;
    }

    /**
     * The atomic swap means only one of several concurrent callers receives a given non-EMPTY
     * value. Later callers get EMPTY, or a value stored after the swap.
     */
    @Override
    public final Status getAndClearHandler(TaskHolder taskHolder) {
        return (Status) this.handlerUpdater.getAndSet(taskHolder, Status.EMPTY);
    }

    @Override
    public final Waiter getAndClearHead(TaskHolder taskHolder) {
        return (Waiter) this.headUpdater.getAndSet(taskHolder, Waiter.EMPTY);
    }
}
