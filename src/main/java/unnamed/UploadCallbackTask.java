package unnamed;

/** One call into the app's upload data provider (read, rewind...), run on the upload executor. */
public interface UploadCallbackTask {
    void runCallback() throws Exception;
}
