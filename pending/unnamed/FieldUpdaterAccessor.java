/*
 * Implements the accessor's atomic field operations by delegating each one to one of five
 * AtomicReferenceFieldUpdater instances given at construction. Compare-and-set calls pass through
 * UnsafeCas.compareAndSet with the owner object as the updated instance. Plain stores use lazySet.
 * casNext applies nextNodeUpdater to the owner, while setNext applies nextUpdater to the node.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterAccessor extends AbstractFieldAccessor {
    public final AtomicReferenceFieldUpdater nextNodeUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater firstUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;

    /**
     * Arguments arrive as thread, next, next-node, first, state, which is not the field order. All
     * are raw updaters, so the compiler will not catch two swapped arguments.
     */
    public FieldUpdaterAccessor(AtomicReferenceFieldUpdater threadUpdater,
                                AtomicReferenceFieldUpdater nextUpdater,
                                AtomicReferenceFieldUpdater nextNodeUpdater,
                                AtomicReferenceFieldUpdater firstUpdater,
                                AtomicReferenceFieldUpdater stateUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.nextNodeUpdater = nextNodeUpdater;
        this.firstUpdater = firstUpdater;
        this.stateUpdater = stateUpdater;
    }

    @Override
    public final boolean casFirst(QueueOwner owner, RunnableQueueNode expected, RunnableQueueNode update) {
        // Returns true only when the owner's first field still held expected and now holds update.
        // On false the caller must re-read and retry.
        return UnsafeCas.compareAndSet(this.firstUpdater, owner, expected, update);
    }

    // STATE functions

    @Override
    public final boolean casState(QueueOwner owner, Object expect, Object update) {
        return UnsafeCas.compareAndSet(this.stateUpdater, owner, expect, update);
    }

    // NEXT functions
    @Override
    public final void setNext(ThreadNode node, ThreadNode newNext) {
        // lazySet is an ordered store without a full volatile fence, so other threads may see the
        // new link slightly later than with a plain volatile write.
        this.nextUpdater.lazySet(node, newNext);
    }

    @Override
    public final boolean casNext(QueueOwner owner, ThreadNode expect, ThreadNode update) {
        return UnsafeCas.compareAndSet(this.nextNodeUpdater, owner, expect, update);
    }

    // THREAD functions
    @Override
    public final void setThread(ThreadNode node, Thread newThread) {
        // Same ordered but possibly delayed visibility as setNext, applied to the node's thread
        // field.
        this.threadUpdater.lazySet(node, newThread);
    }
}
