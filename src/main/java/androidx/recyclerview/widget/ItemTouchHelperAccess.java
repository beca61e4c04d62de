package androidx.recyclerview.widget;

/**
 * Reaches what an ItemTouchHelper keeps to its own package, for its drag auto-scroll step
 * (ActionRunnable): the dragged holder, the list, the scroll step itself (its start time, item
 * rect and drag start position are private to the helper), the swap check after a scroll and the
 * helper's own scroll runnable.
 */
public final class ItemTouchHelperAccess {
    private ItemTouchHelperAccess() {
    }

    /** The holder being dragged or swiped; null when none is. */
    public static RecyclerView.ViewHolder selected(ItemTouchHelper helper) {
        return helper.mSelected;
    }

    public static RecyclerView recyclerView(ItemTouchHelper helper) {
        return helper.mRecyclerView;
    }

    /**
     * Scrolls the list by this frame's step when the dragged item is pushed past a padded edge;
     * false (and the scroll start time reset) when no scroll is needed.
     */
    public static boolean scrollIfNecessary(ItemTouchHelper helper) {
        return helper.scrollIfNecessary();
    }

    /** Swaps the dragged item with the one now under it, if the callback allows it. */
    public static void moveIfNecessary(ItemTouchHelper helper, RecyclerView.ViewHolder holder) {
        helper.moveIfNecessary(holder);
    }

    public static Runnable scrollRunnable(ItemTouchHelper helper) {
        return helper.mScrollRunnable;
    }
}
