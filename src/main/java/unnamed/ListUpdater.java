package unnamed;

/** A list view's adapter side: told which item ranges changed. */
public interface ListUpdater {
    void notifyItemRangeInserted(int positionStart, int itemCount);

    void notifyItemRangeRemoved(int positionStart, int itemCount);

    void notifyItemMoved(int fromPosition, int toPosition);

    void notifyItemRangeChanged$1(int positionStart, int itemCount);
}
