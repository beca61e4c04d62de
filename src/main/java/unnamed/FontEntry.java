package unnamed;

/**
 * A font: its name and letter style (the font chooser's entries), or, for a downloaded font
 * family, its weight and whether it is italic.
 */
public class FontEntry {
    public final String name;
    public final TextStyle style;
    public int weight = 400;
    public boolean italic;

    public FontEntry(String name, TextStyle style) {
        this.name = name;
        this.style = style;
    }

    public FontEntry(String name, int weight, boolean italic) {
        this(name, TextStyle.DEFAULT);
        this.weight = weight;
        this.italic = italic;
    }
}
