package unnamed;

/**
 * Wraps values of its input class.
 */
public interface WrapperFactory {
    Class getInputClass();
    
    WrappedValue wrap(Object value);
}
