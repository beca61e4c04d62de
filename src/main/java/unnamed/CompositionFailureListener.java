/*
 * Handles a failed Lottie load by logging the error and its stack trace under the tag "Lottie",
 * naming the target by its string form.
 */
package unnamed;

import android.util.Log;

import com.airbnb.lottie.LottieListener;

/** Logs a failed Lottie load for its target. */
public final class CompositionFailureListener implements LottieListener<Throwable> {
    public final int kind;
    public final Object target;

    public CompositionFailureListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(Throwable error) {
        Log.e("Lottie", "Unable to load composition for " + target, error);
    }
}
