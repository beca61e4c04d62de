package unnamed;

/**
 * A value of a message enum; FrozenLinkedHashMap refuses to hash one.
 */
public interface EnumValue {
}
