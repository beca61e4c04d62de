package unnamed;

/** Told the result a handle completed with. */
public interface CompletionListener {
    void onComplete(Object result);
}
