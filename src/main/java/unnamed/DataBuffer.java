package unnamed;

/**
 * The buffer a DataSink writes from.
 */
public class DataBuffer {
}
