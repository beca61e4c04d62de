package unnamed;

/** The upload sink of one request. */
public class UploadSink extends UploadSinkBase {
    public final UploadRequest request;

    public UploadSink(UploadRequest request) {
        this.request = request;
    }
}
