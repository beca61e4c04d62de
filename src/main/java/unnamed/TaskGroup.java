package unnamed;

/** A named queue of scheduled tasks; a task belongs to one group. */
public class TaskGroup {
    public final String name;

    public TaskGroup(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
