package unnamed;

/**
 * The widget colours an icon theme's layout gives, by role: background (surface), primary text
 * (on surface), accent (primary), top accent (on primary), secondary text (secondary) and bottom
 * accent (secondary 1). A null role leaves the widget's own colour.
 */
public class ThemeColorGroup {
    public final Integer backgroundColor;
    public final Integer primaryColor;
    public final Integer accentColor;
    public final Integer topAccentColor;
    public final Integer secondaryColor;
    public final Integer bottomAccentColor;
    /** The base text colour (on surface) and the secondary text colour (secondary), as the clock widgets name them. */
    public final Integer baseColor;
    public final Integer textColor;
    /** Title text (on surface) and content text (secondary), as the blur weather widget names them. */
    public final Integer titleColor;
    public final Integer contentColor;

    public ThemeColorGroup(Integer surface, Integer onSurface, Integer primary, Integer onPrimary,
                           Integer secondary, Integer secondary1) {
        this.backgroundColor = surface;
        this.primaryColor = onSurface;
        this.accentColor = primary;
        this.topAccentColor = onPrimary;
        this.secondaryColor = secondary;
        this.bottomAccentColor = secondary1;
        this.baseColor = onSurface;
        this.textColor = secondary;
        this.titleColor = onSurface;
        this.contentColor = secondary;
    }

    @Override
    public String toString() {
        return "ThemeColorGroup{background=" + backgroundColor + ", primary=" + primaryColor + ", accent="
                + accentColor + ", topAccent=" + topAccentColor + ", secondary=" + secondaryColor
                + ", bottomAccent=" + bottomAccentColor + "}";
    }
}
