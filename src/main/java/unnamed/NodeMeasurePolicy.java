package unnamed;

/** How a layout node measures its children; kept in snapshot state by its node. */
public interface NodeMeasurePolicy {
}
