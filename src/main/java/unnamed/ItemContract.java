package unnamed;

/**
 * The item type AbstractBaseItem adds to BaseItem.
 */
public interface ItemContract {
}
