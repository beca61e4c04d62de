package unnamed;

/**
 * The model an ItemViewHolder shows.
 */
public class ItemModel {
}
