// Stand-in for the launcher's analytics (an analytics SDK no registry serves): events are
// dropped.
package unnamed;

public final class StatsLogger {
    private StatsLogger() {
    }

    public static void logEvent(String category, String event) {
    }
}
