/*
 * Immutable record pairing a converter with the input and output classes it maps between, all set
 * once at construction.
 */
package unnamed;

public final class TypeConverterEntry {
    public final TypeConverter converter;
    public final Class inputType;
    public final Class outputType;

    public TypeConverterEntry(Class inputType, Class outputType, TypeConverter converter) {
        super();
        this.converter = converter;
        this.inputType = inputType;
        this.outputType = outputType;
    }
}
