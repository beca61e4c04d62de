package unnamed;

/** A font style of the font chooser: its label and the letter style it writes. */
public final class FontStyleEntry extends FontEntry {
    public final String label;

    public FontStyleEntry(String label, TextStyle style) {
        super(label, style);
        this.label = label;
    }
}
