package unnamed;

/** Where a picked picture comes from: the photo picker's images. */
public enum PickSource {
    ICON
}
