/*
 * Sets DEFAULT_VARIANT to 0 and creates a StartupHook(0) when the class is first initialized.
 */
package unnamed;

public abstract class Constants {
    public static final int DEFAULT_VARIANT;

    static {
        DEFAULT_VARIANT = 0;
        new StartupHook(0);
    }
}
