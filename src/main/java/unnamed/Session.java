package unnamed;

/**
 * A session with its parameters; it is its presenter's owner.
 */
public class Session implements Owner {
    public Parameters parameters;
}
