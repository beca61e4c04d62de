package unnamed;

/** The scope layout code measures, places and draws children in. */
public interface DrawContext {
}
