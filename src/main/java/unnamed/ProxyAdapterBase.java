package unnamed;

/**
 * Base of the adapters that wrap a WebView support-library boundary object.
 */
public abstract class ProxyAdapterBase {
}
