package unnamed;

/** A screen that asks for a permission and then runs the task. */
public interface PermissionRequester {
    void request(TaskSwitch task);
}
