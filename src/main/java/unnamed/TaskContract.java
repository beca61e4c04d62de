package unnamed;

/**
 * The task type BaseTask adds to TaskBase.
 */
public interface TaskContract {
}
