/*
 * Saves and restores per-thread state for the elements of a coroutine context. updateThreadContext
 * returns a token that must later be passed to restoreThreadContext with the same context. The
 * token is a sentinel when no elements apply, a ThreadState whose restorers and values arrays are
 * replayed pair by pair when a count was given, or a single element's own old state otherwise.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class ThreadContextKt {
    public static final NamedSymbol noThreadElements;
    public static final CountFold threadElementCounter;
    public static final FindElementFold threadElementRestorer;
    public static final UpdateStateFold threadElementUpdater;

    static {
        noThreadElements = new NamedSymbol("NO_THREAD_ELEMENTS", 8);
        threadElementCounter = new CountFold(3);
        threadElementRestorer = new FindElementFold(4);
        threadElementUpdater = new UpdateStateFold(3);
    }

    public static final void restoreThreadContext(CoroutineContext context, Object oldState) {
        if(oldState == ThreadContextKt.noThreadElements) {
            return;
        }
        if(oldState instanceof ThreadState) {
            ThreadState state = (ThreadState)oldState;
            int index = state.restorers.length - 1;
            if(index >= 0) {
                // Restore in reverse order of the updates.
                do {
                    ThreadContextElement element = state.restorers[index];
                    element.restoreThreadContext(context, state.values[index]);
                }
                while(--index >= 0);
            }
        }
        else {
            // A single-element token carries no element, so the element is found again by folding
            // the context.
            Object found = context.fold(null, ThreadContextKt.threadElementRestorer);
            ThreadContextElement element = (ThreadContextElement)found;
            element.restoreThreadContext(context, oldState);
        }
    }

    public static final Object threadContextSize(CoroutineContext context) {
        Object count = context.fold(0, ThreadContextKt.threadElementCounter);
        return count;
    }

    public static final Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        // A null argument counts the elements by folding the context from 0.
        if(countOrElement == null) {
            countOrElement = ThreadContextKt.threadContextSize(context);
        }
        // A count of zero yields the sentinel, which restore returns on at once.
        if(countOrElement == Integer.valueOf(0)) {
            return ThreadContextKt.noThreadElements;
        }
        if(countOrElement instanceof Integer) {
            ThreadState state = new ThreadState(((Number)countOrElement).intValue(), context);
            // Whatever the fold returns, not necessarily the fresh state, becomes the token.
            return context.fold(state, ThreadContextKt.threadElementUpdater);
        }
        ThreadContextElement element = (ThreadContextElement)countOrElement;
        return element.updateThreadContext(context);
    }
}
