package unnamed;

/**
 * The network connection a log event was sent over.
 */
public abstract class NetworkConnectionInfoBase {
}
