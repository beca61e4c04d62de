package unnamed;

/** The view that owns a layout tree (the compose host view). */
public interface NodeOwner {
}
