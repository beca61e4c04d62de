/*
 * Runs an action once, just before the view's next draw, and then unregisters itself. It listens
 * to both pre-draw and attach state. Detaching removes it without running the action, and
 * reattaching refreshes the cached ViewTreeObserver, because the observer a view returns can
 * change and an old one can die.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PreDrawListener
        implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public final View view;
    public ViewTreeObserver observer;
    public final Runnable action;

    public PreDrawListener(@NonNull View view, @NonNull Runnable action) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }

    public static void runOnPreDraw(@Nullable View view, @NonNull Runnable action) {
        if (view == null) {
            ErrorLogger.report("view == null");
            return;
        }
        PreDrawListener listener = new PreDrawListener(view, action);
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnPreDrawListener(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    @Override
    public final boolean onPreDraw() {
        // A dead observer throws on use, so removal goes through the view's current observer
        // instead.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        action.run();
        // Returning true lets the current frame draw as scheduled.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull View v) {
        observer = v.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull View v) {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
    }
}
