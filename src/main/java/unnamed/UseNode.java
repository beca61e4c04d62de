/*
 * Element node named "use" that holds four operands and a variable name as public mutable fields.
 */
package unnamed;

public final class UseNode extends ElementNode {
    public Operand primaryOperand;
    public Operand secondaryOperand;
    public Operand tertiaryOperand;
    public Operand quaternaryOperand;
    public String variableName;

    @Override
    public final String getNodeName() {
        return "use";
    }
}
