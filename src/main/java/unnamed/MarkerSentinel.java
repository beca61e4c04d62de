package unnamed;

/**
 * A value of one kind, made once when its holder class loads.
 */
public final class MarkerSentinel {
    public final int kind;
    
    public MarkerSentinel(int kind) {
        this.kind = kind;
    }
}
