package unnamed;

/**
 * Converts values of one class to another; a TypeConverterEntry pairs one with both classes.
 */
public interface TypeConverter {
}
