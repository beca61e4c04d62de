package unnamed;

/**
 * Base of the asynchronous jobs (BaseAsyncJob).
 */
public abstract class AbstractJob {
}
