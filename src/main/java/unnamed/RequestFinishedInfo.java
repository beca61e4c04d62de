package unnamed;

/** What a finished HTTP request reports to its observers: its URL and final state. */
public class RequestFinishedInfo {
    public static final int SUCCEEDED = 0;
    public static final int FAILED = 1;
    public static final int CANCELED = 2;

    public final String url;
    public final int finishedReason;

    public RequestFinishedInfo(String url, int finishedReason) {
        this.url = url;
        this.finishedReason = finishedReason;
    }
}
