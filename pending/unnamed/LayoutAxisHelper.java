/*
 * Abstract axis helper whose subclasses measure children, report padding and space, shift children
 * and drive OverScroller flings along one direction. The static factory picks a subclass by
 * orientation. Each of the three constructors stores its owner in manager, a fresh state object in
 * helperState and a starting value in mStartOffset, so the owner and state types depend on which
 * constructor ran.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.OverScroller;

/**
 * Helper class for LayoutManagers to abstract measurement and layout operations.
 */
public abstract class LayoutAxisHelper {

    /**
     * Holds a LayoutManager, a View or a HelperOwner depending on the constructor, so subclasses
     * must cast it to the type their constructor received.
     */
    public final Object manager;
    public int mStartOffset;
    public final Object helperState;

    /**
     * Orientation 0 builds m and 1 builds n around the same layout manager; any other value is
     * reported through logError and, if that returns, the caller gets null.
     */
    public static LayoutAxisHelper createHelper(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutmanager, int orientation){
        switch (orientation) {
            case 0:
                return new androidx.recyclerview.widget.m(layoutmanager);
            case 1:
                return new androidx.recyclerview.widget.n(layoutmanager);
            default:
                CoroutineErrors.logError("invalid orientation");
        }
        return null;
    }

    public LayoutAxisHelper(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        // Integer.MIN_VALUE starts the offset in this variant, unlike 0 for a HelperOwner and the
        // caller's value for a View.
        mStartOffset = Integer.MIN_VALUE;
        helperState = new Rect();
        manager = layoutManager;
    }

    public LayoutAxisHelper(View view, int startOffset) {
        mStartOffset = startOffset;
        manager = view;
        helperState = new LayoutRange();
    }

    public LayoutAxisHelper(HelperOwner owner) {
        mStartOffset = 0;
        helperState = new HelperState();
        manager = owner;
    }

    public abstract void stopFling(OverScroller overScroller, int i, int velocity);

    public abstract void flingScroll(OverScroller overScroller, int velocity, int overscroll);

    public abstract LayoutRange createRange(int a, int b);

    public abstract int getViewSize(View view);

    public abstract int getViewEndSize(View view);

    public abstract int getStart(View view);

    public abstract int getEnd(View view);

    public abstract int getStartMargin(View view);

    public abstract int getEndMargin(View view);

    public abstract int getSpace();

    public abstract int getTotalSpace();

    public abstract int getStartPadding();

    public abstract int getEndPadding();

    public abstract int getSpaceMode();

    public abstract int getSpaceOrder();

    public abstract int getSpaceOffset();

    public abstract boolean isFlinging(float v1, int i);

    public abstract void offsetChildren(int a);
}
