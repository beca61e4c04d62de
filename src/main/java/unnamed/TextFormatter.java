package unnamed;

/** Writes text in one of the editor's letter styles. */
public final class TextFormatter {
    private TextFormatter() {
    }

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
