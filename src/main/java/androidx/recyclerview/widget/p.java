package androidx.recyclerview.widget;

/** The name the code uses for RecyclerView's PagerSnapHelper: snaps one page at a time. */
public class p extends PagerSnapHelper {
}
