package unnamed;

/** Carries a result from the thread that made it to the one that waits for it. */
public class ResultHolder {
    public volatile Object value;
}
