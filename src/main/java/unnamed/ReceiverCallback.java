package unnamed;

/**
 * The application's broadcast hook that {@link ReceiverUtils} keeps; it is set once when the
 * application starts, so ReceiverUtils is known to be initialised.
 */
public final class ReceiverCallback {
}
