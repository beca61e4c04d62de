package unnamed;

/** A font style of the font chooser: its label and the letter style it writes. */
public final class FontStyleEntry {
    public final String label;
    public final TextStyle style;

    public FontStyleEntry(String label, TextStyle style) {
        this.label = label;
        this.style = style;
    }
}
