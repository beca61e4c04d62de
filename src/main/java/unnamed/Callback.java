package unnamed;

/** Given a text fetched in the background (the hot words of the search screen, for one). */
public interface Callback {
    void back(String str);
}
