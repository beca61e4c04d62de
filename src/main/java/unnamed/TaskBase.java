package unnamed;

/**
 * Base of the tasks (BaseTask).
 */
public abstract class TaskBase {
}
