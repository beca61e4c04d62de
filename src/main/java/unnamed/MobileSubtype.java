package unnamed;

/**
 * The mobile subtype of a network connection (NetworkConnectionInfo).
 */
public class MobileSubtype {
}
