package unnamed;

/** What a picked picture becomes: an app or folder icon. */
public enum PickTarget {
    ICON
}
