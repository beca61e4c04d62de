package unnamed;

/**
 * A default colour of a DefaultSpec (STANDARD).
 */
public final class DefaultColor {
    public static final DefaultColor STANDARD = new DefaultColor();
}
