package unnamed;

/** The outcome of a function call: its value, or the error it ended with. */
public final class FunctionResult {
    public final Object value;
    public final Throwable error;

    public FunctionResult(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
