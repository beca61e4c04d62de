/*
 * Each call to next resumes the matcher's find and returns the text before the new match. Once
 * find fails, the rest of the text is returned as the last piece and done is set. A text with k
 * matches gives k+1 pieces, so "a,,b" split on "," gives "a", "", "b".
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

/** The pieces of a text between the splitter's matches, in order (empty pieces included). */
public final class SplitIterator implements Iterator<String> {
    public final SplitStrategy strategy;
    public final CharSequence text;
    public final Matcher matcher;
    /**
     * Start of the next piece: 0 at first, then the end index of the last match.
     */
    public int start;
    public boolean done;

    public SplitIterator(SplitStrategy strategy, TextSplitter splitter, CharSequence text) {
        this.strategy = strategy;
        this.text = text;
        this.matcher = splitter.matcher(text);
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public String next() {
        if (done) {
            throw new NoSuchElementException();
        }
        if (matcher.find()) {
            String piece = text.subSequence(start, matcher.start()).toString();
            start = matcher.end();
            return piece;
        }
        // Even an empty text yields one piece, the empty string, before hasNext turns false.
        done = true;
        return text.subSequence(start, text.length()).toString();
    }
}
