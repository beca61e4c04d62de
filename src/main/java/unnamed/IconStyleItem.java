package unnamed;

/** A style of the icon editor ("Expand", "Adapter", "Add base" or a theme's name): how the icon is redrawn. */
public class IconStyleItem {
    public final String name;

    public IconStyleItem(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
