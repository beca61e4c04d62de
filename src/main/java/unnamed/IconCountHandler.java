package unnamed;

/** Saves the icon count of a widget (item) in its panel's database when it changes. */
public class IconCountHandler {
    public final Object item;
    public final Object owner;

    public IconCountHandler(Object item, Object owner) {
        this.item = item;
        this.owner = owner;
    }
}
