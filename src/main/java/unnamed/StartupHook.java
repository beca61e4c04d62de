package unnamed;

/**
 * A value of one kind, made once when its holder class loads.
 */
public final class StartupHook {
    public final int kind;
    
    public StartupHook(int kind) {
        this.kind = kind;
    }
}
