package unnamed;

/**
 * The record a RemovedItem names.
 */
public class ItemRecord {
}
