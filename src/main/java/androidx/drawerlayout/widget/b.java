package androidx.drawerlayout.widget;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * The name the code uses for a drawer layout's drag callback of one edge: a is the edge gravity
 * (3 left, 5 right), b its drag helper, d the drawer layout.
 */
public class b {
    public int a;
    public Helper b;
    public DrawerLayout d;

    public b(int gravity, DrawerLayout drawerLayout, ViewDragHelper dragHelper) {
        this.a = gravity;
        this.d = drawerLayout;
        this.b = new Helper(dragHelper);
    }

    /** The drawer at the edge of the gravity (3 left, 5 right), null when there is none. */
    public View findDrawer(int gravity) {
        return d.findDrawerWithGravity(gravity);
    }

    /** Marks the drawer of the params as peeking out of its edge. */
    public void setPeeking(DrawerLayout.LayoutParams params) {
        params.isPeeking = true;
    }

    /** Sends a cancel to the drawer layout's children, once until the next touch. */
    public void cancelChildViewTouch() {
        d.cancelChildViewTouch();
    }

    /** The drag helper: o is its edge size, u slides a child to a place. */
    public static class Helper {
        public final ViewDragHelper helper;
        public int o;

        public Helper(ViewDragHelper helper) {
            this.helper = helper;
            this.o = helper.getEdgeSize();
        }

        public boolean u(View child, int left, int top) {
            return helper.smoothSlideViewTo(child, left, top);
        }
    }
}
