package unnamed;

/**
 * A CSS value, named by its type (SymbolType).
 */
public abstract class CssValue {
    public abstract String typeName();
}
