package unnamed;

/**
 * Letter styles of the font editor, in the order of its list (index 0 is plain text; the widgets
 * store the index). A style either names where its capital A, small a and digit 0 start in
 * Unicode's styled letters (0: that kind of character stays as it is), or a combining mark put
 * after every letter and digit (underlines, dots), or, for CURRENCY, a table of lookalike signs.
 */
public enum TextStyle {
    DEFAULT(0, 0, 0),
    BOLD(0x1D400, 0x1D41A, 0x1D7CE),
    ITALIC(0x1D434, 0x1D44E, 0),
    BOLD_ITALIC(0x1D468, 0x1D482, 0),
    SCRIPT(0x1D49C, 0x1D4B6, 0),
    BOLD_SCRIPT(0x1D4D0, 0x1D4EA, 0),
    FRAKTUR(0x1D504, 0x1D51E, 0),
    DOUBLE_STRUCK(0x1D538, 0x1D552, 0x1D7D8),
    MONOSPACE(0x1D670, 0x1D68A, 0x1D7F6),
    CIRCLED(0x24B6, 0x24D0, 0x245F),
    NEGATIVE_CIRCLED(0x1F150, 0x1F150, 0),
    SQUARED(0x1F130, 0x1F130, 0),
    NEGATIVE_SQUARED(0x1F170, 0x1F170, 0),
    UNDERLINE(0x0332),
    DOUBLE_UNDERLINE(0x0333),
    DOTTED(0x0323),
    WAVY_UNDERLINE(0x0330),
    CURRENCY(0);

    public final int upperStart;
    public final int lowerStart;
    public final int digitStart;
    /** The combining mark put after each letter and digit; 0 for none. */
    public final int combining;

    TextStyle(int upperStart, int lowerStart, int digitStart) {
        this.upperStart = upperStart;
        this.lowerStart = lowerStart;
        this.digitStart = digitStart;
        this.combining = 0;
    }

    TextStyle(int combining) {
        this.upperStart = 0;
        this.lowerStart = 0;
        this.digitStart = 0;
        this.combining = combining;
    }
}
