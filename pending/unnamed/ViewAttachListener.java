/*
 * One-shot attach listener whose behavior is chosen by type. Type 0 takes the ViewDataBinding
 * stored in the view's dataBinding tag and runs its rebind runnable. Any other type hands the view
 * to ViewAttachHelper.onViewAttached. In both branches the listener unregisters itself, so it
 * reacts to a single attach, and detach events are ignored.
 */
package unnamed;

import android.view.View;

import com.mi.launcher.cool.R;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final int type;

    public ViewAttachListener(int i) {
        this.type = i;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.type) {
            case 0:
                ViewDataBinding viewBinding;
                if (view != null) {
                    viewBinding = (ViewDataBinding) view.getTag(R.id.dataBinding);
                } else {
                    viewBinding = null;
                }
                viewBinding.mRebindRunnable.run();
                view.removeOnAttachStateChangeListener(this);
                break;
            default:
                // For non-zero types the listener is removed before the helper runs, not after.
                view.removeOnAttachStateChangeListener(this);
                Object obj = ViewUtils.viewMap;
                ViewAttachHelper.onViewAttached(view);
                break;
        }
    }

    private final void handleAttach(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Detach does nothing for any type.
        switch (this.type) {
            default:
                return;
        }
    }

    private final void handleDetach(View view) {
    }
}
