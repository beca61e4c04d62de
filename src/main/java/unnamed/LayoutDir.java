package unnamed;

/**
 * Which way a layout runs (BiasAlignment mirrors its horizontal bias for Rtl).
 */
public enum LayoutDir {
    Ltr,
    Rtl
}
