/*
 * Payload body pairing a media kind with a byte block: length reports the block's size, content
 * type returns the kind, and writeTo hands the whole block to the sink.
 */
package unnamed;

public final class ComposedFrame extends PayloadBody {
    public final MediaKind source;
    public final ByteBlock drawable;

    public ComposedFrame(final MediaKind source, final ByteBlock drawable) {
        this.source = source;
        this.drawable = drawable;
    }

    @Override
    public final long contentLength() {
        return this.drawable.size();
    }

    @Override
    public final MediaKind contentType() {
        return this.source;
    }

    @Override
    public final void writeTo(final ByteSink sink) {
        sink.write(this.drawable);
    }
}
