package androidx.fragment.app;

import java.util.HashSet;

/**
 * The name the code uses for one fragment operation of a container's special effects: a is the
 * final state its fragment's view takes (1 removed, 2 visible, 3 gone, 4 invisible), c the
 * fragment. c(effect) reports one of its special effects finished; once none is left running the
 * operation is complete.
 */
public class l0 {
    public int a;
    public final Fragment c;
    public final HashSet<Object> runningEffects = new HashSet<>();
    public boolean complete;

    public l0(int finalState, Fragment fragment) {
        this.a = finalState;
        this.c = fragment;
    }

    public final void c(Object effect) {
        runningEffects.remove(effect);
        if (runningEffects.isEmpty()) {
            complete = true;
        }
    }

    @Override
    public String toString() {
        return "Operation{" + Integer.toHexString(System.identityHashCode(this)) + "} {finalState = " + a + "} {fragment = " + c + "}";
    }
}
