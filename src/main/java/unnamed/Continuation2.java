package unnamed;

import kotlin.coroutines.Continuation;

/** A suspended call that can also be cancelled (cause may be null). */
public interface Continuation2<T> extends Continuation<T> {
    boolean cancel(Throwable cause);
}
