package unnamed;

/** An upload failed because its data provider threw. */
public class UploadException extends Exception {
    public UploadException(String message, Throwable cause) {
        super(message, cause);
    }
}
