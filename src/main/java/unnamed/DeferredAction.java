/*
 * A Runnable tagged with a kind; run acts only for kind 8, where target is a TeachingView and
 * argument is the screen's DisplayMetrics.
 */
package unnamed;

import android.util.DisplayMetrics;

import com.mi.blurfilter.TeachingView;

/** A step posted for later; kind 8 keeps the teaching finger's shadow under the moving finger. */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public DeferredAction(int kind, Object target, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 8) {
            TeachingView view = (TeachingView) target;
            DisplayMetrics metrics = (DisplayMetrics) argument;
            view.fingerShadow.setTranslationX(view.fingerView.getTranslationX());
            // The shadow sits 4 dp below the finger, so at density 2.0 it adds 8 px to the
            // finger's Y translation.
            view.fingerShadow.setTranslationY(view.fingerView.getTranslationY() + 4 * metrics.density);
        }
    }
}
