/*
 * Pairs a LifecycleCallback with an enabled flag.
 */
package unnamed;

public final class ConfigHolder {
    public final LifecycleCallback config;
    public final boolean enabled;

    public ConfigHolder(LifecycleCallback config, boolean enabled) {
        // Throws NullPointerException for a null config.
        config.getClass();
        this.config = config;
        this.enabled = enabled;
    }
}
