package unnamed;

/** What a theme grid lists: installed themes, the store's online themes, or icon packs. */
public enum AdapterType {
    INSTALLED,
    ONLINE,
    ICONPACK
}
