/*
 * Holds one compiled pattern and hands out a fresh Matcher over any given text, leaving the
 * splitting itself to callers.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Splits text where a pattern matches. */
public final class TextSplitter {
    public final Pattern pattern;

    public TextSplitter(Pattern pattern) {
        this.pattern = pattern;
    }

    public Matcher matcher(CharSequence text) {
        return pattern.matcher(text);
    }
}
