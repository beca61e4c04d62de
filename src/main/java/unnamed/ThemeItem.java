package unnamed;

/** One theme in a theme picker list: its key and whether it is the chosen one. */
public class ThemeItem {
    public String key;
    public boolean selected;
}
