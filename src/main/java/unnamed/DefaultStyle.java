package unnamed;

/**
 * A default style of a DefaultSpec (STANDARD).
 */
public final class DefaultStyle {
    public static final DefaultStyle STANDARD = new DefaultStyle();
}
