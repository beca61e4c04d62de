package unnamed;

/**
 * A key creator a KeyCreatorRegistry registers per parameters class.
 */
public interface KeyValidator {
}
