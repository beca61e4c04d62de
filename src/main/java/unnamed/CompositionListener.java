package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

/**
 * Takes a loaded Lottie composition for its target: a LottieAnimationView shows and plays it;
 * any other target keeps it in composition.
 */
public final class CompositionListener implements LottieListener<LottieComposition> {
    public final int kind;
    public final Object target;
    public LottieComposition composition;

    public CompositionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(LottieComposition result) {
        composition = result;
        if (target instanceof LottieAnimationView) {
            ((LottieAnimationView) target).setComposition(result);
            ((LottieAnimationView) target).playAnimation();
        }
    }
}
