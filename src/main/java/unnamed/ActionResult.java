package unnamed;

/** The outcome of an action step: whether it succeeded and its value. */
public class ActionResult {
    public final boolean success;
    public final Object value;

    public ActionResult(boolean success, Object value) {
        this.success = success;
        this.value = value;
    }
}
