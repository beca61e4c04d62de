package unnamed;

/** An app in a list of favourites, by package. */
public class AppItem {
    public String packageName;

    public AppItem(String packageName) {
        this.packageName = packageName;
    }
}
