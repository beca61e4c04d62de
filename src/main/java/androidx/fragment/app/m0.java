package androidx.fragment.app;

import java.util.ArrayList;

/**
 * The name the code uses for a container's special effects controller: b holds the operations
 * waiting to run, c those running until they complete; e() runs the waiting ones now (those that
 * can run) and clears the list.
 */
public class m0 {
    public final ArrayList<Object> b = new ArrayList<>();
    public final ArrayList<Object> c = new ArrayList<>();

    public void e() {
        ArrayList<Object> pending = new ArrayList<>(b);
        b.clear();
        for (Object operation : pending) {
            c.add(operation);
            if (operation instanceof Runnable) {
                ((Runnable) operation).run();
            }
        }
    }
}
