package unnamed;

/** A card of the search page: its title and whether it is shown. */
public final class CardItem {
    public final String title;
    public boolean visible;

    public CardItem(String title, boolean visible) {
        this.title = title;
        this.visible = visible;
    }
}
