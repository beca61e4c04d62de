/*
 * Factory contract that builds a Task from the given TaskParams.
 */
package unnamed;

public interface TaskFactory extends BaseFactory {
    Task createTask(TaskParams params);
}
