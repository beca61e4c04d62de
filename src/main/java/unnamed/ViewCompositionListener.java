package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

/** Puts a loaded Lottie composition on its view and starts it. */
public final class ViewCompositionListener implements LottieListener<LottieComposition> {
    public final LottieAnimationView view;

    public ViewCompositionListener(LottieAnimationView view) {
        this.view = view;
    }

    @Override
    public void onResult(LottieComposition composition) {
        view.setComposition(composition);
        view.playAnimation();
    }
}
