package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The main thread's coroutine dispatcher, under the names its callers use. */
public final class MainDispatcher {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
    public static final MainCoroutineDispatcher INSTANCE = dispatcher;
    public static final MainCoroutineDispatcher instance = dispatcher;

    private MainDispatcher() {
    }
}
