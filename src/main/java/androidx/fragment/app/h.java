package androidx.fragment.app;

/** The name the code uses for the signal that a fragment's special effect (a transition) can be cancelled by. */
public class h {
    public boolean canceled;

    public void cancel() {
        canceled = true;
    }
}
