package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One item a list prefetches while it scrolls: the list, whether it is needed at once, how fast
 * the list moves and how far the item is.
 */
public class PrefetchTask {
    public RecyclerView view;
    public boolean immediate;
    public int viewVelocity;
    public int distanceToItem;
}
