package unnamed;

/** Defaults of the built-in widgets' settings. */
public final class WidgetConfigConstants {
    /** The setting value a widget has before the user picks one (the first preset). */
    public static final int sDefaultValue = 0;

    private WidgetConfigConstants() {
    }
}
