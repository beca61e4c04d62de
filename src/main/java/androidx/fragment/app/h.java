package androidx.fragment.app;

/**
 * The name the code uses for a container's special effects: c holds the effect infos (one per
 * fragment operation), canceled is set once they are cancelled, o tells whether the effects run
 * for a pop (the entering and exiting fragments swap roles).
 */
public class h {
    public final java.util.ArrayList<Object> c = new java.util.ArrayList<>();
    public boolean canceled;
    public boolean o;

    public void cancel() {
        canceled = true;
    }
}
