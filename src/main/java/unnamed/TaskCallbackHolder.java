package unnamed;

/**
 * Takes a task's result when the task is done (CallbackFutureTask).
 */
public interface TaskCallbackHolder {
    void setResult(TaskResult result);
}
