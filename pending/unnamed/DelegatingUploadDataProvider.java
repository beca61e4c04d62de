/*
 * Wraps another Cronet UploadDataProvider and forwards getLength, read, rewind and close to it
 * unchanged, so the wrapped provider answers the sink callbacks itself. The delegate is stored as
 * given, so a null delegate fails with NullPointerException on the first forwarded call.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class DelegatingUploadDataProvider extends UploadDataProvider {
  public final UploadDataProvider delegate;

  public DelegatingUploadDataProvider(UploadDataProvider delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void close() throws IOException {
    delegate.close();
  }

  @Override
  public final long getLength() throws IOException {
    return delegate.getLength();
  }

  @Override
  public final void read(UploadDataSink sink, ByteBuffer buffer) throws IOException {
    delegate.read(sink, buffer);
  }

  @Override
  public final void rewind(UploadDataSink sink) throws IOException {
    delegate.rewind(sink);
  }
}
