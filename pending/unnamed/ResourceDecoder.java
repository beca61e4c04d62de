/*
 * Turns either an android.resource Uri or an InputStream into a decoded resource holder, with the
 * mode picked by the int given at construction. In stream mode the input is buffered through a
 * pooled stream, wrapped in an ExceptionTrackingStream taken from a shared pool, and passed to the
 * ImageDownsampler held in source. In Uri mode the DrawableDecoder held in source loads a
 * drawable, which is copied and then converted to the requested size with the BitmapRecycler held
 * in pool.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ResourceDecoder implements DataDecoder {
    // 0 decodes android.resource URIs, any other value decodes input streams
    public final int type;

    /**
     * Holds an ImageDownsampler in stream mode and a DrawableDecoder in Uri mode, and pool holds a
     * BufferPool or a BitmapRecycler to match. A mismatched pair shows up as a ClassCastException
     * in decode.
     */
    public final Object source;
    public final Object pool;

    public ResourceDecoder(final int type, final Object source, final Object pool) {
        this.type = type;
        this.source = source;
        this.pool = pool;
    }

    @Override
    public final boolean handles(final Object o, final Constraints2 constraints2) {
        switch (this.type) {
            default: {
                // Stream mode accepts every object, but anything that is not an InputStream fails
                // this cast with a ClassCastException.
                final InputStream inputStream = (InputStream)o;
                return true;
            }
            case 0: {
                final Uri uri = (Uri)o;
                return "android.resource".equals(uri.getScheme());
            }
        }
    }

    @Override
    public final RecyclableHolder decode(final Object o, final int n, final int n2, final Constraints2 constraints2) throws IOException {
        switch (this.type) {
            default: {
                final InputStream inputStream = (InputStream)o;
                // A stream that is already a PooledBufferedStream belongs to the caller, so it is
                // reused as is, and b keeps it from being released below.
                final boolean b = inputStream instanceof PooledBufferedStream;
                PooledBufferedStream bufferedStream;
                if (b) {
                    bufferedStream = (PooledBufferedStream)inputStream;
                }
                else {
                    bufferedStream = new PooledBufferedStream(inputStream, (BufferPool)this.pool);
                }
                final ArrayDeque c = ExceptionTrackingStream.POOL;
                ExceptionTrackingStream trackingStream;
                // The pool is one shared deque, so polling is synchronized on it. An empty pool
                // returns null, and a fresh wrapper is made.
                synchronized (c) {
                    trackingStream = (ExceptionTrackingStream)c.poll();
                }
                if (trackingStream == null) {
                    trackingStream = new ExceptionTrackingStream();
                }
                trackingStream.wrapped = bufferedStream;
                final MarkLimitedStream markStream = new MarkLimitedStream(trackingStream);
                final ViewHelper viewHelper = new ViewHelper(12, bufferedStream, trackingStream);
                final BitmapHolder result;
                // The pooled wrappers are released whether or not decoding succeeds
                try {
                    final ImageDownsampler downsampler = (ImageDownsampler)this.source;
                    result = downsampler.decode(new StreamImageReader(markStream, downsampler.readerParsers, downsampler.readerPool), n, n2, constraints2, viewHelper);
                }
                catch (Throwable t2) {
                    trackingStream.release();
                    if (!b) {
                        bufferedStream.release();
                    }
                    throw t2;
                }
                trackingStream.release();
                if (!b) {
                    bufferedStream.release();
                }
                return result;
            }
            case 0: {
                final Uri uri = (Uri)o;
                final RecyclableHolder holder = ((DrawableDecoder)this.source).decodeUri(uri);
                if (holder == null) {
                    return null;
                }
                final Drawable original = ((DrawableHolder)holder).drawable;
                // Copying through the constant state gives the conversion its own drawable
                // instance. A drawable with no constant state is converted as is.
                final Drawable.ConstantState constantState = original.getConstantState();
                final Drawable drawable = constantState != null ? constantState.newDrawable() : original;
                return RefreshUtils.convertDrawable((BitmapRecycler)this.pool, drawable, n, n2);
            }
        }
    }
}
