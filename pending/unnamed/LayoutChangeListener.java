/*
 * Global layout listener shared by three target types, chosen by kind: a popup menu, a compose
 * widget view and, for any other kind, a navigation view. On a layout pass it keeps a non-modal
 * popup in step with its anchor, or applies the widget's today background once and unregisters.
 * For the navigation view it recomputes which inset foreground edges to draw from the view's
 * screen position against the full display bounds. The target must have the type its kind expects,
 * or the cast fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.google.android.material.navigation.NavigationView;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

import java.util.ArrayList;
import java.util.Iterator;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        Activity activity;
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                PopupMenu popupMenu = (PopupMenu)target;
                final ArrayList list = popupMenu.showingMenus;
                // Acts only while the menu is showing and its first entry's window is non-modal;
                // modal popups are left as they are.
                if (popupMenu.isShowing() && list.size() > 0 && !((PopupEntry)list.get(0)).window.modal) {
                    final View anchor = popupMenu.shownAnchorView;
                    // A missing or hidden anchor dismisses the menu; otherwise each window is
                    // shown again so it is placed against the anchor after the new layout.
                    if (anchor == null || !anchor.isShown()) {
                        popupMenu.dismiss();
                    } else {
                        final Iterator<PopupEntry> iterator = (Iterator<PopupEntry>)list.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().window.show();
                        }
                    }
                }
                return;
            }
            case 1: {
                final ComposeWidgetView composeWidgetView = (ComposeWidgetView)target;
                // Unregisters before applying, so the background is applied on the first layout
                // pass only; the isAlive check avoids calling remove on a dead observer, which
                // throws.
                if (composeWidgetView.getViewTreeObserver().isAlive()) {
                    composeWidgetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                composeWidgetView.applyTodayCircleBackground();
                return;
            }
            default: {
                final NavigationView navigationView = (NavigationView)target;
                final int[] k = navigationView.k;
                // getLocationOnScreen writes x into element 0 and y into element 1; b is true only
                // when the view's top is at screen y 0.
                navigationView.getLocationOnScreen(k);
                int left;
                boolean b;
                if (k[1] == 0) {
                    b = true;
                } else {
                    b = false;
                }
                final InsetsState i = navigationView.i;
                // Menu padding changes only when the flag flips: the top padding is added only
                // with no header child and b true, e.g. no header at y 0 gives topPadding, a
                // header gives 0.
                if (i.behindStatusBar != b) {
                    i.behindStatusBar = b;
                    if (i.headerLayout.getChildCount() > 0 || !i.behindStatusBar) {
                        left = 0;
                    } else {
                        left = i.topPadding;
                    }
                    final View menuView = i.menuView;
                    menuView.setPadding(0, left, 0, menuView.getPaddingBottom());
                }
                int paddingBottom;
                // The top edge is drawn only when b is true and navigationView.n is set.
                if (b && navigationView.n) {
                    paddingBottom = 1;
                } else {
                    paddingBottom = 0;
                }
                navigationView.setDrawTopInsetForeground(paddingBottom != 0);
                left = k[0];
                int paddingRight;
                // The left edge is drawn when x is 0 or x equals minus the width, e.g. width 300
                // at x -300, where the view's right edge sits at screen x 0.
                if (left != 0 && navigationView.getWidth() + left != 0) {
                    paddingRight = 0;
                }
                else {
                    paddingRight = 1;
                }
                navigationView.setDrawLeftInsetForeground(paddingRight != 0);
                Context context = navigationView.getContext();
                // Walks the ContextWrapper chain to the first Activity and stops with null at a
                // non-wrapper context; with no Activity the bottom and right edges are left
                // unchanged.
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }
                    if (context instanceof Activity) {
                        activity = (Activity)context;
                        break;
                    }
                    context = ((ContextWrapper)context).getBaseContext();
                }
                if (activity != null) {
                    final WindowManager windowManager = (WindowManager)activity.getSystemService("window");
                    final int n = 0;
                    Rect rect2;
                    // From API 30 the bounds come from the helper; before that the real display
                    // size is put into a Rect with its origin at 0,0.
                    if (Build.VERSION.SDK_INT >= 30) {
                        rect2 = WindowInsetsUtils.getMaxBounds(windowManager);
                    }
                    else {
                        final Display defaultDisplay = windowManager.getDefaultDisplay();
                        final Point point = new Point();
                        defaultDisplay.getRealSize(point);
                        final Rect rect3 = new Rect();
                        rect3.right = point.x;
                        rect3.bottom = point.y;
                        rect2 = rect3;
                    }
                    // The bottom edge is drawn only when y equals display height minus view
                    // height, e.g. 2400 - 2000 = 400 at y 400, the bar color's alpha is non-zero
                    // and navigationView.o is set.
                    final int n2 = rect2.height() - navigationView.getHeight();
                    int drawBottomInsetForeground = n;
                    if (n2 == k[1]) {
                        if (Color.alpha(activity.getWindow().getNavigationBarColor()) != 0) {
                            drawBottomInsetForeground = 1;
                        } else {
                            drawBottomInsetForeground = 0;
                        }
                        if (drawBottomInsetForeground != 0 && navigationView.o) {
                            drawBottomInsetForeground = 1;
                        }
                        else {
                            drawBottomInsetForeground = 0;
                        }
                    }
                    navigationView.setDrawBottomInsetForeground(drawBottomInsetForeground != 0);
                    // The right edge is drawn when x equals the display width, or display width
                    // minus view width, e.g. 1080 - 300 = 780.
                    if (rect2.width() == k[0] || rect2.width() - navigationView.getWidth() == k[0]) {
                        drawBottomInsetForeground = 1;
                    } else {
                        drawBottomInsetForeground = 0;
                    }
                    navigationView.setDrawRightInsetForeground(drawBottomInsetForeground != 0);
                }
                return;
            }
        }
    }
}
