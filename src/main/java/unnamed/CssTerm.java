package unnamed;

/**
 * A term of a CSS expression.
 */
public interface CssTerm {
}
