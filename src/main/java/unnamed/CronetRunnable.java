package unnamed;

/** One step of a request that may throw; a throw fails the request. */
public interface CronetRunnable {
    void execute() throws Exception;
}
