package unnamed;

/**
 * What a TaskFactory makes a task from.
 */
public class TaskParams {
}
