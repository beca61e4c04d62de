package unnamed;

import java.text.BreakIterator;
import java.util.Locale;

/** Word boundaries of a text through a BreakIterator; offsets outside the text are rejected. */
public final class WordIterator {
    public final Object breakIterator;
    private final CharSequence text;

    public WordIterator(CharSequence text, Locale locale) {
        this.text = text;
        BreakIterator iterator = BreakIterator.getWordInstance(locale);
        iterator.setText(text.toString());
        this.breakIterator = iterator;
    }

    public void checkOffset(int offset) {
        if (offset < 0 || offset > text.length()) {
            throw new IllegalArgumentException("Invalid offset: " + offset + ". Valid range is [0 , " + text.length() + ']');
        }
    }
}
