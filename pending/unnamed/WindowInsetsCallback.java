/*
 * Keeps an InsetsHolder's stable and shifting insets in step with window inset changes and with
 * insets animations. onApplyWindowInsets records every new snapshot in lastInsets and always
 * updates stableInsets, but it updates shiftingInsets and applies the snapshot only when no
 * animation is under way. onPrepare raises both flags, onStart clears insetsPending so that
 * onProgress alone applies frames, and onEnd or run applies the saved snapshot and clears the
 * flags. On API level 30, a snapshot that arrives while still pending posts run.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

/**
 * Applies window insets to an {@link InsetsHolder}. While an insets animation is prepared,
 * updates of the shifting insets are held back until the animation ends.
 */
public final class WindowInsetsCallback extends InsetsAnimationCallbackBase implements Runnable, WindowInsetsListener, View.OnAttachStateChangeListener {
    public final InsetsHolder owner;
    public boolean insetsPending;
    public boolean hasInsetsAnimation;
    public InsetsSnapshot lastInsets;

    public WindowInsetsCallback(InsetsHolder callback) {
        // consumeInsets picks the value passed to the base constructor and also decides whether
        // insets are returned consumed.
        super(callback.consumeInsets ? 0 : 1);
        this.owner = callback;
    }

    @Override
    public final void onPrepare() {
        insetsPending = true;
        hasInsetsAnimation = true;
    }

    @Override
    public final void onEnd(InsetsAnimation animation) {
        insetsPending = false;
        hasInsetsAnimation = false;
        InsetsSnapshot savedInsets = lastInsets;

        // A zero type mask skips the update, but lastInsets is still cleared below.
        if (animation.impl.getTypeMask() != 0 && savedInsets != null) {
            InsetsSet accessor = savedInsets.impl;

            owner.shiftingInsets.set(AbstractFieldAccessor.fromInsets(accessor.getInsets(8)));
            owner.stableInsets.set(AbstractFieldAccessor.fromInsets(accessor.getInsets(8)));
            InsetsHolder.applyInsets(owner, savedInsets);
        }
        lastInsets = null;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View v, InsetsSnapshot insets) {
        lastInsets = insets;
        owner.stableInsets.set(AbstractFieldAccessor.fromInsets(insets.impl.getInsets(8)));
        if (insetsPending) {
            if (Build.VERSION.SDK_INT == 30) {
                v.post(this);
            }
        } else if (!hasInsetsAnimation) {
            owner.shiftingInsets.set(AbstractFieldAccessor.fromInsets(insets.impl.getInsets(8)));
            InsetsHolder.applyInsets(owner, insets);
        }

        return owner.consumeInsets ? InsetsSnapshot.CONSUMED : insets;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        v.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }

    @Override
    public final InsetsSnapshot onProgress(InsetsSnapshot insets, List animations) {
        InsetsHolder.applyInsets(owner, insets);
        return owner.consumeInsets ? InsetsSnapshot.CONSUMED : insets;
    }

    @Override
    public final BillingHost onStart(BillingHost bounds) {
        insetsPending = false;
        return bounds;
    }

    @Override
    public final void run() {
        // Does nothing if onStart or onEnd has already cleared the flag before this posted call
        // runs.
        if (insetsPending) {
            insetsPending = false;
            hasInsetsAnimation = false;
            if (lastInsets != null) {
                InsetsSetter shifting = owner.shiftingInsets;
                InsetsSnapshot insets = lastInsets;
                InsetsSet accessor = insets.impl;
                shifting.set(AbstractFieldAccessor.fromInsets(accessor.getInsets(8)));
                InsetsHolder.applyInsets(owner, insets);
                lastInsets = null;
            }
        }
    }
}
