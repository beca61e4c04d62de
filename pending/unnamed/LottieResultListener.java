/*
 * Handles a failed Lottie load for a view that is held only weakly, so this listener does not keep
 * the view alive and a result that arrives after collection is dropped. A non-zero d field on the
 * view is passed to setImageResource. The error then goes to the view's c listener, or to static n
 * when c is null.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;

public final class LottieResultListener implements ResultListener {
    public final WeakReference viewRef;

    public LottieResultListener(LottieAnimationView view) {
        viewRef = new WeakReference(view);
    }

    @Override
    public final void onResult(Object result) {
        Throwable error = (Throwable) result;
        LottieAnimationView view = (LottieAnimationView) viewRef.get();
        if (view == null) return;

        int fallbackRes = view.d;
        if (fallbackRes != 0) {
            view.setImageResource(fallbackRes);
        }
        ResultListener userListener = view.c;
        if (userListener == null) {
            userListener = LottieAnimationView.n;
        }
        userListener.onResult(error);
    }
}
