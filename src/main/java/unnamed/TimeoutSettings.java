package unnamed;

/**
 * The timeout a DataSink reports.
 */
public class TimeoutSettings {
}
