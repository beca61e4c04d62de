package unnamed;

/** A function called with no meaningful argument (a Void); returns its result. */
public interface VoidFunction {
    Object apply(Object unused);
}
