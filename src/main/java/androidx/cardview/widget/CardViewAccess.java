package androidx.cardview.widget;

import android.graphics.Rect;

import java.lang.reflect.Method;

/**
 * What a CardView (cardview 1.0.0) keeps to its own package and the app's card padding code
 * (TypedHolder.setCardPadding, the card's shadow padding step) uses: the content padding, the
 * shadow bounds, and the frame's own padding under CardView's setPadding (which CardView makes a
 * no-op for callers).
 */
public final class CardViewAccess {
    private CardViewAccess() {
    }

    /** The padding set with setContentPadding. */
    public static Rect contentPadding(CardView cardView) {
        return cardView.mContentPadding;
    }

    /** The room kept around the content for the shadow. */
    public static Rect shadowBounds(CardView cardView) {
        return cardView.mShadowBounds;
    }

    /**
     * Sets the FrameLayout padding of the card, as CardView's own delegate does. CardView reaches
     * it only through a compiler-made bridge (access$001, the super.setPadding call), which
     * source code cannot name, so the bridge is looked up here.
     */
    public static void setFramePadding(CardView cardView, int left, int top, int right, int bottom) {
        try {
            Method bridge = CardView.class.getDeclaredMethod("access$001", CardView.class, int.class, int.class, int.class, int.class);
            bridge.setAccessible(true);
            bridge.invoke(null, cardView, left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CardView has no padding bridge", e);
        }
    }
}
