package unnamed;

import java.util.Iterator;

/** Finds where a splitter cuts a text, as an iterator over the pieces. */
public interface SplitStrategy {
    Iterator matchIterator(TextSplitter splitter, CharSequence charSequence);
}
