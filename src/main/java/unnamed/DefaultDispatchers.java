package unnamed;

/** The shared holder of the coroutine dispatchers the launcher's background work uses. */
public final class DefaultDispatchers extends Dispatcher {
    public static final DefaultDispatchers INSTANCE = new DefaultDispatchers();

    private DefaultDispatchers() {
        super(0, (Object) null);
    }
}
