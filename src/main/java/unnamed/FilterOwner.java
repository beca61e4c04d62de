package unnamed;

/** The filter set a text filter belongs to. */
public interface FilterOwner {
}
