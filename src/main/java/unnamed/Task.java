package unnamed;

/**
 * A task a TaskFactory makes.
 */
public interface Task {
}
