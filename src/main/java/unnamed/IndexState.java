package unnamed;

/**
 * An index held in a snapshot state (ObservableFlag's initial state is index 0).
 */
public final class IndexState {
    public final int index;
    
    public IndexState(int index) {
        this.index = index;
    }
}
