package unnamed;

/**
 * Finds word segments in a text: the next or previous offset where a word starts or ends,
 * skipping whitespace; -1 when there is none.
 */
public interface TextSegmentFinder {
    /** Next boundary whose preceding character is not whitespace (the end of the next word). */
    int nextNonWhitespace(int offset);

    /** Next boundary, before the text end, whose character is not whitespace (the next word start). */
    int nextWordBoundary(int offset);

    /** Previous boundary, after 0, whose preceding character is not whitespace (the previous word end). */
    int previousWordBoundary(int offset);

    /** Previous boundary whose character is not whitespace (the previous word start). */
    int previousNonWhitespace(int offset);

    default int nextEndBoundary(int offset) {
        return nextNonWhitespace(offset);
    }

    default int nextStartBoundary(int offset) {
        return nextWordBoundary(offset);
    }

    default int previousEndBoundary(int offset) {
        return previousWordBoundary(offset);
    }

    default int previousStartBoundary(int offset) {
        return previousNonWhitespace(offset);
    }
}
