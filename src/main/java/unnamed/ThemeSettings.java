package unnamed;

/** The theme in use; held by the shared registry once a theme is applied. */
public class ThemeSettings {
    public String themePackage;
}
