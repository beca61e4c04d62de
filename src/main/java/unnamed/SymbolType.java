/*
 * CSS value whose type name is always "symbol".
 */
package unnamed;

public final class SymbolType extends CssValue implements CssTerm {
    @Override
    public final String typeName() {
        return "symbol";
    }
}
