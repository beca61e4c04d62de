package unnamed;

/**
 * A value of one kind, made once when its holder class loads.
 */
public final class Sentinel {
    public final int kind;
    
    public Sentinel(int kind) {
        this.kind = kind;
    }
}
