package unnamed;

/**
 * The main colours taken from the current wallpaper (ARGB); helpers read them to tell a dark
 * wallpaper from a light one and recolour text over it.
 */
public final class WallpaperPalette {
    public final int primaryColor;
    public final int secondaryColor;
    public final int tertiaryColor;

    public WallpaperPalette(int primaryColor, int secondaryColor, int tertiaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
    }
}
