package unnamed;

/** The result of measuring a coordinator: it can be placed. */
public interface PlaceableItem {
}
