package unnamed;

import android.view.View;

import com.mi.blurfilter.TeachingView;

/** Puts the teaching finger back at its start and hides it, ready for the next step. */
public final class TeachingResetTask implements Runnable {
    public final TeachingView view;
    public final int kind;

    public TeachingResetTask(TeachingView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.fingerView.setTranslationX(0f);
        view.fingerView.setTranslationY(0f);
        view.fingerShadow.setTranslationX(0f);
        view.fingerShadow.setTranslationY(0f);
        view.fingerShadow.setVisibility(View.GONE);
    }
}
