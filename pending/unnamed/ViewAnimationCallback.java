/*
 * Animation callback for action bar views, chosen by kind. Kind 0 fades in an action mode view and
 * drops its fade animation at the end. Other kinds finish hiding the action bar container and run
 * any deferred action-mode teardown.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewAnimationCallback extends ViewAnimatorListener {
    public final Object target;
    public final int kind;

    public ViewAnimationCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart() {
        switch (kind) {
            case 0: {
                ActionModeDelegate viewHolder = (ActionModeDelegate) this.target;
                viewHolder.actionModeView.setVisibility(0);
                // Insets are requested on the parent only when it is a View, since getParent may
                // return a non-View parent.
                if (viewHolder.actionModeView.getParent() instanceof View) {
                    View parent = (View) viewHolder.actionModeView.getParent();
                    WeakHashMap animatorMap = ViewCompatState.animatorMap;
                    InsetsRequester.requestApplyInsets(parent);
                }

                break;
            }
        }
    }

    @Override
    public final void onAnimationEnd() {
        switch (kind) {
            case 0: {
                ActionModeDelegate viewHolder = (ActionModeDelegate) this.target;
                viewHolder.actionModeView.setAlpha(1.0f);
                // Clears the listener before dropping the reference, so this callback no longer
                // receives events from that animation.
                viewHolder.fadeAnimation.setListener(null);
                viewHolder.fadeAnimation = null;
                return;
            }
            default:
                DecorActionBar actionBar = (DecorActionBar) this.target;
                // Translations are reset only when content animations are enabled and contentView
                // exists; either way, the container is then set GONE and marked not transitioning.
                if (actionBar.contentAnimationsEnabled) {
                    if (actionBar.contentView != null) {
                        actionBar.contentView.setTranslationY(0.0f);
                        actionBar.containerView.setTranslationY(0.0f);
                    }
                }
                actionBar.containerView.setVisibility(8);
                actionBar.containerView.setTransitioning(false);
                actionBar.currentShowAnimation = null;
                // The deferred callback runs once with the stored mode, then both are cleared so a
                // later end does not repeat it.
                if (actionBar.deferredDestroyCallback != null) {
                    actionBar.deferredDestroyCallback.onDestroyActionMode(actionBar.deferredDestroyMode);
                    actionBar.deferredDestroyMode = null;
                    actionBar.deferredDestroyCallback = null;
                }
                if (actionBar.overlayLayout != null) {
                    WeakHashMap animatorMap = ViewCompatState.animatorMap;
                    InsetsRequester.requestApplyInsets(actionBar.overlayLayout);
                }
        }
    }
}
