package unnamed;

/**
 * Base type of a header row ({@link Header}): a list entry that only titles the rows after it.
 * It carries no state of its own, so a header's equality and copy rest on its title alone.
 */
public abstract class HeaderBase {
}
