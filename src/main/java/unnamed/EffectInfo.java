package unnamed;

/** One fragment operation's special effect: the operation it belongs to. */
public class EffectInfo {
    public final androidx.fragment.app.l0 operation;

    public EffectInfo(androidx.fragment.app.l0 operation) {
        this.operation = operation;
    }
}
