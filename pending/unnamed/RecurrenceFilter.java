/*
 * Wraps another recurrence source and drops each instance whose bucket fails the filter or does
 * not come after the last accepted bucket. A bucket is the time with its low four bits cleared.
 * nextInstance keeps the last accepted bucket in lastTime, and nextSet collects into one reused
 * buffer.
 */
package unnamed;

// Filters recurrence instances based on the filter property
public final class RecurrenceFilter extends RecurrenceSource {
    public RecurrenceFilter(RecurrenceSource source, final InstanceFilter filter, long fromTime) {
        super(4, source);
        this.filter = filter;
        // Clearing the low bits and subtracting one lets fromTime's own bucket pass: fromTime 37
        // gives 31, so an instance at 35 (bucket 32) is accepted.
        lastTime = (fromTime & ~0xfL) - 1;
    }

    @Override
    public final long nextInstance() {
        final long lastTime = this.lastTime;
        // Gives up after 4320 rejected draws and reports through CoroutineErrors.fail.
        for (int i = -1; ++i != 4320; ) {
            final long next = ((RecurrenceSource) source).nextInstance();
            final long bucket = next & ~0xfL;
            if (lastTime < bucket && filter.matches(bucket)) {
                this.lastTime = bucket;
                return next;
            }
        }

        CoroutineErrors.fail("too many filtered recurrence instances");
        return 0;
    }

    @Override
    public final InstanceBuffer nextSet() {
        // The same buffer is reset and returned on every call, so a caller must finish with one
        // result before asking for the next. lastBucket only deduplicates within this call, and
        // lastTime is not touched.
        final InstanceBuffer buffer = this.buffer;
        buffer.reset();
        long lastBucket = Long.MIN_VALUE;
        for (int i = 0; i != 4320; ++i) {
            final InstanceBuffer set = ((RecurrenceSource) source).nextSet();
            while (set.hasNext()) {
                final long next = set.next();
                final long bucket = next & ~0xfL;
                if (lastBucket < bucket && filter.matches(bucket)) {
                    buffer.add(next);
                    lastBucket = bucket;
                }
            }
            if (buffer.hasNext()) {
                return buffer;
            }
        }
        CoroutineErrors.fail("too many empty recurrence sets");
        return null;
    }

    public long lastTime;
    public final InstanceFilter filter;
    public final InstanceBuffer buffer = new InstanceBuffer();
}
