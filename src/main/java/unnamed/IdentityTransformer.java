/*
 * Transformer2 that returns the very StateWrapper instance it receives, unchanged.
 */
package unnamed;

public final class IdentityTransformer implements Transformer2 {
    public IdentityTransformer() {
    }

    @Override
    public final StateWrapper transform(StateWrapper stateWrapper) {
        return stateWrapper;
    }
}
