package androidx.fragment.app;

import java.util.ArrayList;

/**
 * The name the code uses for a container's special effects controller: b holds the operations
 * waiting to run, e() runs them now (those that can run) and clears the list.
 */
public class m0 {
    public final ArrayList<Object> b = new ArrayList<>();

    public void e() {
        ArrayList<Object> pending = new ArrayList<>(b);
        b.clear();
        for (Object operation : pending) {
            if (operation instanceof Runnable) {
                ((Runnable) operation).run();
            }
        }
    }
}
