package unnamed;

/**
 * A node of the layout tree (SampleReader).
 */
public interface ReaderNode {
}
