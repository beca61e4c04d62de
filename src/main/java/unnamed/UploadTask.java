package unnamed;

/** An upload to url: its redirector, and the failure that ended it, if any. */
public class UploadTask {
    public final String url;
    public final UploadRedirector redirector = new UploadRedirector();
    public Exception failure;

    public UploadTask(String url) {
        this.url = url;
    }

    public void fail(Exception e) {
        if (failure == null) {
            failure = e;
        }
    }
}
