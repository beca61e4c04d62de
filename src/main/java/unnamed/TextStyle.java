package unnamed;

/**
 * Letter styles of the font editor, in the order of its list (index 0 is plain text). Each
 * styled one names where its capital A, small a and digit 0 start in Unicode's mathematical
 * letters; 0 means that kind of character stays as it is.
 */
public enum TextStyle {
    DEFAULT(0, 0, 0),
    BOLD(0x1D400, 0x1D41A, 0x1D7CE),
    ITALIC(0x1D434, 0x1D44E, 0),
    BOLD_ITALIC(0x1D468, 0x1D482, 0),
    SCRIPT(0x1D4D0, 0x1D4EA, 0),
    DOUBLE_STRUCK(0x1D538, 0x1D552, 0x1D7D8),
    SANS_BOLD(0x1D5D4, 0x1D5EE, 0x1D7EC),
    MONOSPACE(0x1D670, 0x1D68A, 0x1D7F6);

    public final int upperStart;
    public final int lowerStart;
    public final int digitStart;

    TextStyle(int upperStart, int lowerStart, int digitStart) {
        this.upperStart = upperStart;
        this.lowerStart = lowerStart;
        this.digitStart = digitStart;
    }
}
