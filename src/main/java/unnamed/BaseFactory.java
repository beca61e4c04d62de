package unnamed;

/**
 * A factory (TaskFactory).
 */
public interface BaseFactory {
}
