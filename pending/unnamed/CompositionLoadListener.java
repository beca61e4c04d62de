/*
 * Result callback for an animation load. It sets the loaded composition on the given Lottie view,
 * adds that view to the loader's loadedViews while holding the set's lock, and then asks the
 * loader to refresh its views. The third constructor argument is ignored.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

public final class CompositionLoadListener implements ResultListener {
    public final AnimatedWidgetLoader factory;
    public final LottieAnimationView animationView;

    public CompositionLoadListener(AnimatedWidgetLoader factory, LottieAnimationView animationView, String unusedKey) {
        this.factory = factory;
        this.animationView = animationView;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be an AnimationComposition or the cast throws.
        AnimationComposition composition = (AnimationComposition) result;
        AnimatedWidgetLoader factory = this.factory;
        LottieAnimationView view = this.animationView;
        
        factory.widget.getHostWidgetType();
        view.setComposition(composition);
        
        synchronized (factory.loadedViews) {
            factory.loadedViews.add(view);
        }
        
        factory.refreshViews();
    }
}
