package unnamed;

/**
 * The target date editor's listener: the config being edited and the section that saves it.
 * The editor writes the chosen date and direction into config and saves through target.
 */
public final class TargetPair implements TargetSelectedListener {
    public final Object config;
    public final Object target;

    public TargetPair(Object config, Object target) {
        this.config = config;
        this.target = target;
    }
}
