package unnamed;

/** Something that can be reset to its empty state. */
public interface Clearable {
    void clear();
}
