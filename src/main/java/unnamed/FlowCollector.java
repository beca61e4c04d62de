package unnamed;

/**
 * Collects the values of a flow; a FlowAbortException names the collector that stopped early.
 */
public interface FlowCollector {
}
