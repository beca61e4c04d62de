package unnamed;

/** The graphics layer a node draws into, when it has its own. */
public class LayerHandle {
}
