/*
 * Filters each set of values from a source accessor by the rule's BYSETPOS positions and returns
 * values one at a time through nextValue. nextSet reuses a single resultSet, so each call
 * overwrites the set returned before it.
 */
package unnamed;

public final class RecurrenceIterator extends MemoryAccessorBase {
    public LongSet currentSet;
    public final long maxValue;
    public final LongSet resultSet = new LongSet();
    public final int[] setPositions;

    public RecurrenceIterator(RecurrenceRule rule, MemoryAccessorBase source, long startTime) {
        super(4, source);
        this.setPositions = ArrayUtils.toIntArray(rule.get(RuleKey.BYSETPOS));
        // Values are kept only when their masked value exceeds startTime - 1, that is, when it is
        // at least startTime.
        this.maxValue = startTime - 1;
    }

    @Override
    public final long nextValue() {
        LongSet longSet2 = this.currentSet;
        if (longSet2 == null || !longSet2.hasNext()) {
            this.currentSet = nextSet();
        }
        return this.currentSet.next();
    }

    @Override
    public final LongSet nextSet() {
        LongSet result = this.resultSet;
        result.clear();
        int nonEmptySetCount = 0;
        int emptySetCount = -1;
        while (true) {
            emptySetCount++;
            // The check runs before each source set is read, so 1000 source sets are read without
            // a match before the failure.
            if (emptySetCount == 1000) {
                CoroutineErrors.fail("too many empty recurrence sets");
                return null;
            }
            LongSet sourceSet = ((MemoryAccessorBase) this.source).nextSet();
            int i = 1;
            // One past the set size, so that negative positions count back from the end
            int setSize = sourceSet.size + 1;
            while (sourceSet.hasNext()) {
                long match = sourceSet.next();
                // Positions are 1-based, and setPositions must be sorted for binarySearch. For a
                // set of 5 values, setSize is 6, so the fifth value has i - setSize = -1 and
                // matches a BYSETPOS of -1.
                if (ArrayUtils.binarySearch(i, this.setPositions) >= 0 || (i < setSize && ArrayUtils.binarySearch(i - setSize, this.setPositions) >= 0)) {
                    // The low four bits of the value are cleared before it is compared with
                    // maxValue.
                    if (this.maxValue < (-16 & match)) {
                        result.add(match);
                        nonEmptySetCount = 1;
                    }
                }
                i++;
            }
            if (nonEmptySetCount != 0) {
                return result;
            }
        }
    }
}
