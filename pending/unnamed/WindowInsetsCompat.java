/*
 * Wraps a platform WindowInsets in one of several InsetsSet implementations, picked by SDK level,
 * and exposes the left, top, right and bottom values of that implementation's insets.
 * toWindowInsetsCompat builds a wrapper and, for a view attached to a window, gives it the root
 * insets stored for that view and the view's root view. inset makes a new instance through a
 * builder picked by SDK level, and subtractInsets shrinks an Insets value without letting any side
 * go below zero. Equality and hashing delegate to the wrapped implementation.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsCompat {
    /**
     * Set once by the static block below: Impl30.CONSUMED on API 30 and newer, InsetsSet.EMPTY
     * otherwise.
     */
    public static WindowInsetsCompat CONSUMED;
    public final InsetsSet impl;

    static {
        if (Build.VERSION.SDK_INT >= 30) {
            CONSUMED = Impl30.CONSUMED;
        } else {
            CONSUMED = InsetsSet.EMPTY;
        }
    }

    /**
     * The SDK checks run from newest to oldest, so the first match wins. For example, API 29 gets
     * Impl29 and API 26 falls through to ImplBase.
     */
    public WindowInsetsCompat(WindowInsets windowInsets) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new Impl30(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            this.impl = new Impl29(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new Impl28(this, windowInsets);
        } else {
            this.impl = new ImplBase(this, windowInsets);
        }
    }

    public final int getBottom() {
        return this.impl.getInsets().bottom;
    }

    public final int getLeft() {
        return this.impl.getInsets().left;
    }

    public final int getRight() {
        return this.impl.getInsets().right;
    }

    public final int getTop() {
        return this.impl.getInsets().top;
    }

    /**
     * Returns the wrapped platform object only when the impl is a PlatformImpl, and null
     * otherwise.
     */
    public final WindowInsets getPlatformInsets() {
        InsetsSet insetsSet = this.impl;
        if (insetsSet instanceof PlatformImpl) {
            return ((PlatformImpl) insetsSet).platformInsets;
        }
        return null;
    }

    public WindowInsetsCompat() {
        this.impl = new InsetsSet(this);
    }

    /**
     * Reduces each side by its own amount and clamps the result at zero. For example, (10,20,0,5)
     * minus (15,5,0,0) gives (0,15,0,5). When no side changes, the same instance is returned
     * rather than a new one.
     */
    public static Insets subtractInsets(Insets insets, int i, int i2, int i3, int i4) {
        int max = Math.max(0, insets.left - i);
        int max2 = Math.max(0, insets.top - i2);
        int max3 = Math.max(0, insets.right - i3);
        int max4 = Math.max(0, insets.bottom - i4);
        if (max == insets.left && max2 == insets.top && max3 == insets.right && max4 == insets.bottom) {
            return insets;
        }
        return Insets.of(max, max2, max3, max4);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(View view, WindowInsets windowInsets) {
        // getClass() throws NullPointerException for null insets before any wrapper is built.
        windowInsets.getClass();
        WindowInsetsCompat windowInsetsCompat = new WindowInsetsCompat(windowInsets);
        // Root insets and the root view are set only for an attached view; otherwise the bare
        // wrapper is returned.
        if (view != null && view.isAttachedToWindow()) {
            WindowInsetsCompat rootWindowInsets = ViewTagStore.getCompat(view);
            InsetsSet insetsSet = windowInsetsCompat.impl;
            insetsSet.setRootInsets(rootWindowInsets);
            insetsSet.attachView(view.getRootView());
        }
        return windowInsetsCompat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsCompat)) {
            return false;
        }
        return Objects.equals(this.impl, ((WindowInsetsCompat) obj).impl);
    }

    /**
     * The builder is chosen by SDK level, and anything below 29 uses Builder28. The four values
     * are set as stable insets on a new instance built from this one.
     */
    public final WindowInsetsCompat inset(int i, int i2, int i3, int i4) {
        BuilderBase builder;
        if (Build.VERSION.SDK_INT >= 30) {
            builder = new Builder30(this);
        } else if (Build.VERSION.SDK_INT >= 29) {
            builder = new Builder29(this);
        } else {
            builder = new Builder28(this);
        }
        builder.setStableInsets(Insets.of(i, i2, i3, i4));
        return builder.build();
    }

    @Override
    public final int hashCode() {
        InsetsSet insetsSet = this.impl;
        // Returns 0 for a null impl, which agrees with equals, where Objects.equals treats two
        // null impls as equal.
        if (insetsSet == null) {
            return 0;
        }
        return insetsSet.hashCode();
    }
}
