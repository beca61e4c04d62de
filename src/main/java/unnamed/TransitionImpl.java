package unnamed;

/** Runs fragment transitions with one transition framework (the platform's or AndroidX's). */
public interface TransitionImpl {
    boolean canHandle(Object transition);
}
