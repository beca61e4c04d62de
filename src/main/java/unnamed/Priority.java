package unnamed;

/**
 * The performance class of the device; on a LOW device the launcher draws smaller icons.
 */
public enum Priority {
    LOW,
    MEDIUM,
    HIGH
}
