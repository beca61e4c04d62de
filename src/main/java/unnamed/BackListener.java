package unnamed;

/** Marks a holder that answers a background task (see Callback for the text it gets). */
public interface BackListener {
}
