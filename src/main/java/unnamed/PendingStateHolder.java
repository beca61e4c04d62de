package unnamed;

/** A state that takes effect later: pending becomes current when the posted task runs. */
public class PendingStateHolder {
    public Object current;
    public Object pending;
}
