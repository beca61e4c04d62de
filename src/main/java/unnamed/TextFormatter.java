package unnamed;

/** Writes text in one of the editor's letter styles. */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** CURRENCY's sign for each letter A to Z (small letters use the same). */
    static final String CURRENCY_SIGNS = "\u20B3\u0E3F\u20B5\u0110\u20AC\u20A3\u20B2\u2C67\u0142J\u20AD\u2C60\u20A5\u20A6\u00D8\u20B1Q\u2C64\u20B4\u20AE\u0244V\u20A9\u04FE\u024E\u2C6B";

    /**
     * The text with each Latin letter and digit replaced by its styled form; other characters,
     * and every character under DEFAULT, stay as they are. The styles' few gaps in Unicode
     * (e.g. italic small h) keep the plain letter.
     */
    public static String applyStyle(String text, TextStyle style) {
        if (text == null || style == null || style == TextStyle.DEFAULT) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length() * 2);
        if (style == TextStyle.CURRENCY || style.combining != 0) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                boolean letter = (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
                if (style == TextStyle.CURRENCY) {
                    sb.append(letter ? CURRENCY_SIGNS.charAt(Character.toUpperCase(c) - 'A') : c);
                } else {
                    sb.append(c);
                    if (letter || (c >= '0' && c <= '9')) {
                        sb.appendCodePoint(style.combining);
                    }
                }
            }
            return sb.toString();
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int mapped = 0;
            if (c >= 'A' && c <= 'Z' && style.upperStart != 0) {
                mapped = style.upperStart + (c - 'A');
            } else if (c >= 'a' && c <= 'z' && style.lowerStart != 0) {
                mapped = style.lowerStart + (c - 'a');
            } else if (c >= '0' && c <= '9' && style.digitStart != 0) {
                mapped = style.digitStart + (c - '0');
            }
            if (mapped != 0 && Character.isDefined(mapped)) {
                sb.appendCodePoint(mapped);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
