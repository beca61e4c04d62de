// Stand-in for the theme store's analytics client (an analytics SDK no registry serves): it
// records nothing.
package unnamed;

public final class AnalyticsClient {
    public void logEvent(String name, String value) {
    }
}
