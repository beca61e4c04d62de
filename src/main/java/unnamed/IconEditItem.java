package unnamed;

/** An entry of the icon edit menu: its title and icon. */
public final class IconEditItem {
    public final String title;
    public final int iconRes;

    public IconEditItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
