package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatcher for blocking work (files, database). */
public final class DispatcherIo {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();

    private DispatcherIo() {
    }
}
