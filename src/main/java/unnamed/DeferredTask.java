package unnamed;

/** Work put off to run later on a runnable. */
public interface DeferredTask {
    void execute();
}
