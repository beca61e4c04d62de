package unnamed;

/** Where loaded results came from. */
public enum ResultSource {
    LOCAL, REMOTE, CACHE
}
