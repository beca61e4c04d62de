package unnamed;

/** A request with a body to upload; an upload error fails it. */
public interface UploadRequest {
    void onUploadError(Throwable error);
}
