/*
 * Adds window insets to a view's relative padding for the bottom, left and right sides, each
 * enabled by a flag. Physical left and right are mapped onto start and end according to layout
 * direction. The view's padding is then set, and the call goes on to the wrapped callback, with
 * the insets returned unchanged. Top padding is never changed here.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class WindowInsetsPaddingListener implements InsetsPaddingCallback {

    public final boolean padBottom;

    public final boolean padLeft;

    public final boolean padRight;

    public final ComponentHolder listener;

    public WindowInsetsPaddingListener(boolean padBottom, boolean padLeft, boolean padRight, ComponentHolder persistedInitialPadding) {
        this.padBottom = padBottom;
        this.padLeft = padLeft;
        this.padRight = padRight;
        this.listener = persistedInitialPadding;
    }

    @Override // unnamed.InsetsPaddingCallback
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, RelativePadding paddingParams) {
        if (this.padBottom) {
            paddingParams.bottom = windowInsetsCompat.getBottom() + paddingParams.bottom;
        }
        // In right-to-left layout the left inset belongs to the end side and the right inset to
        // the start side. For example, with RTL, a left inset of 24 and an end of 8, end becomes
        // 32.
        boolean isRtl = FileUtils.isLayoutRtl(view);
        if (this.padLeft) {
            if (isRtl) {
                paddingParams.end = windowInsetsCompat.getLeft() + paddingParams.end;
            } else {
                paddingParams.start = windowInsetsCompat.getLeft() + paddingParams.start;
            }
        }
        if (this.padRight) {
            if (isRtl) {
                paddingParams.start = windowInsetsCompat.getRight() + paddingParams.start;
            } else {
                paddingParams.end = windowInsetsCompat.getRight() + paddingParams.end;
            }
        }
        int start = paddingParams.start;
        int top = paddingParams.top;
        int end = paddingParams.end;
        int bottom = paddingParams.bottom;
        WeakHashMap weakHashMap = ViewTagStore.views;
        // setPaddingRelative takes start and end, which matches the mapping above.
        view.setPaddingRelative(start, top, end, bottom);
        this.listener.onApplyWindowInsets(view, windowInsetsCompat, paddingParams);
        return windowInsetsCompat;
    }
}
