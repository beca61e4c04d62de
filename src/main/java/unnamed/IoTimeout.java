package unnamed;

/**
 * The timeout of a ReadableSource.
 */
public class IoTimeout {
}
