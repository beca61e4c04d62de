/*
 * Holds a WrappedState and takes its string form from that state.
 */
package unnamed;

public final class StateWrapper {
    public final WrappedState state;

    public StateWrapper(WrappedState state) {
        this.state = state;
    }

    @Override
    public final String toString() {
        return this.state.toString();
    }
}
