package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** An image held as encoded bytes. */
public class ByteImageSource {
    public final byte[] bytes;

    public ByteImageSource(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Decodes the image, sampled down by inSampleSize. */
    public Bitmap decode(int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, inSampleSize);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /** Width and height of the image, without decoding it. */
    public int[] size() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
