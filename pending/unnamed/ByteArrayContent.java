/*
 * Wraps a byte array as request content. The reported length is the size passed in rather than the
 * array's length, the content type is null, and writing hands both size and array to the sink.
 */
package unnamed;

public final class ByteArrayContent extends RequestContent {
    public final byte[] data;
    public final int size;

    public ByteArrayContent(int i, byte[] bArr) {
        this.size = i;
        this.data = bArr;
    }

    @Override
    public final long contentLength() {
        return this.size;
    }

    @Override
    public final ContentType contentType() {
        return null;
    }

    @Override
    public final void writeTo(DataSink dataSink) {
        dataSink.write(this.size, this.data);
    }
}
