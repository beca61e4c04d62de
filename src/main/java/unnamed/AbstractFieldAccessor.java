package unnamed;

/**
 * Base of the field accessors (BaseRequest).
 */
public abstract class AbstractFieldAccessor {
}
