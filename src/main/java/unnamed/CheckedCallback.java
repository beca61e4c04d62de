package unnamed;

/** A callback step that may throw. */
public interface CheckedCallback {
    void runChecked() throws Exception;
}
