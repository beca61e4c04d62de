package unnamed;

/** Told how the items of a list changed, by position ranges. */
public interface ListChangeCallback {
    void onItemRangeInserted(int positionStart, int itemCount);

    void onItemRangeRemoved(int positionStart, int itemCount);

    void onItemMoved(int fromPosition, int toPosition);

    void onItemRangeChanged(int positionStart, int itemCount);
}
