package unnamed;

/** An item with its place in an order. */
public class OrderedItem {
    public int order;
}
