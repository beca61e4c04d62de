/*
 * A loader whose load takes a path, flags and a Kotlin continuation, with isReady returning a
 * readiness flag.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingLoader {
  Object load(String path, int reFlags, Continuation completion);

  boolean isReady();
}
