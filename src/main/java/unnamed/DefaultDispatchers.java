package unnamed;

/** The shared holder of the coroutine dispatchers the launcher's background work uses. */
public final class DefaultDispatchers extends Dispatcher {
    public static final DefaultDispatchers INSTANCE = new DefaultDispatchers();
    /** The dispatcher for blocking work (disk, network), as Dispatchers.IO. */
    public static final kotlinx.coroutines.CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
    /** The dispatcher for CPU work (sorting, filtering lists), as Dispatchers.Default. */
    public static final kotlinx.coroutines.CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();
    /** The main (UI) thread's dispatcher, as Dispatchers.Main: flows of UI callbacks run on it. */
    public static final kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();

    private DefaultDispatchers() {
        super(0, (Object) null);
    }
}
