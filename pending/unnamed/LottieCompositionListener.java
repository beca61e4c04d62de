/*
 * Handles a loaded animation composition in one of two ways, chosen by kind. Kind 0 sets the
 * composition at speed 0.8 and tells the loader's callback the view is ready. It then stores the
 * view and a main-looper Handler in the loader and posts a follow-up action to that Handler. Any
 * other kind sets the composition, adds the view to a shared group list under that list's lock and
 * refreshes the group.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCompositionListener implements LottieListener {
    public final int kind;
    public final LottieAnimationView view;
    public final Object owner;

    public LottieCompositionListener(LottieAnimationView lottieAnimationView, Object obj, int i) {
        this.kind = i;
        this.view = lottieAnimationView;
        this.owner = obj;
    }

    @Override // unnamed.LottieListener
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                LottieAnimationView lottieAnimationView = this.view;
                LottieLoader loader = (LottieLoader) this.owner;
                lottieAnimationView.setComposition((LottieComposition) obj);
                lottieAnimationView.setSpeed(0.8f);
                lottieAnimationView.e();
                lottieAnimationView.f();
                // The callback is told the view is ready before loader.animationView and
                // loader.handler are assigned.
                loader.callback.onReady(lottieAnimationView);
                loader.animationView = lottieAnimationView;
                Handler handler = new Handler(Looper.getMainLooper());
                loader.handler = handler;
                handler.post(new ActionRunnable2(13, loader));
                return;
            default:
                LottieAnimationView lottieAnimationView2 = this.view;
                LottieViewGroup group = (LottieViewGroup) this.owner;
                lottieAnimationView2.setComposition((LottieComposition) obj);
                // The lock is taken on the views list itself, so other code that touches the list
                // must lock the same object.
                synchronized (group.views) {
                    group.views.add(lottieAnimationView2);
                }
                group.refreshViews();
                return;
        }
    }
}
