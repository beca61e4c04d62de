package unnamed;

/**
 * An operand of a drawing node.
 */
public class Operand {
}
