/*
 * Callback that reacts to a loaded composition. The two-argument constructor builds kind 0 for
 * cache bookkeeping, and the three-argument one builds kind 1 for showing the composition on a
 * view.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LottieResultListener2 implements ResultListener {
    public final Object target;
    public final Object state;
    public final int kind;

    public LottieResultListener2(CompositionTracker state, LottieAnimationView animationView, String s) {
        this.kind = 1;
        this.target = animationView;
        this.state = state;
    }

    public LottieResultListener2(String str, AtomicBoolean bool) {
        this.kind = 0;
        this.target = str;
        this.state = bool;
    }

    @Override
    public final void onResult(Object data) {
        switch (kind) {
            case 0: {
                String str = (String) this.target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.state;
                Composition composition = (Composition) data;

                // Kind 0 drops the finished key from CompositionCache.tasks and raises the flag.
                // Idle is signaled only when that empties the map, so with two pending keys both
                // results must arrive before notifyIdle runs.
                CompositionCache.tasks.remove(str);
                atomicBoolean.set(true);
                if (CompositionCache.tasks.size() == 0) {
                    CompositionCache.notifyIdle();
                }

                return;

            }
            default: {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.target;
                CompositionTracker tracker = (CompositionTracker) this.state;
                Composition composition = (Composition) data;
                lottieAnimationView.setComposition(composition);
                // Adds the view under the list's own lock before refresh, so refresh sees it.
                synchronized (tracker.animationViews) {
                    tracker.animationViews.add(lottieAnimationView);
                }
                tracker.refresh();
                return;
            }
        }
    }
}
