package unnamed;

/** Refers to a context (value) a factory builds with. */
public class ContextRef {
    public final Object value;

    public ContextRef(Object value) {
        this.value = value;
    }
}
