package unnamed;

/**
 * The type of a network connection (NetworkConnectionInfo).
 */
public class NetworkType {
}
