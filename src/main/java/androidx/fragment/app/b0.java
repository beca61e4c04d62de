package androidx.fragment.app;

import java.util.ArrayList;

/**
 * The name the code uses for FragmentManager: L(level) tells whether its logging is on at that
 * level, A(allowStateLoss) runs the pending transactions; o are the listeners told when it attaches.
 */
public class b0 extends FragmentManager {
    public final ArrayList<Object> o = new ArrayList<>();

    public static boolean L(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }

    public boolean A(boolean allowStateLoss) {
        return execPendingActions(allowStateLoss);
    }
}
