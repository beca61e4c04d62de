package unnamed;

import android.graphics.Bitmap;

/**
 * A tile of a large image that is drawn from a bitmap: the subclass hands the bitmap out once
 * (obtainBitmap) and takes it back to pool it (recycleBitmap); the tile keeps its drawn size.
 */
public abstract class BitmapTileBase {
    private Bitmap uploaded;
    private int width = -1;
    private int height = -1;

    public abstract int getTileWidth();

    public abstract int getTileHeight();

    public abstract Bitmap obtainBitmap();

    public abstract void recycleBitmap(Bitmap bitmap);

    /** The part of the tile that holds image (edge tiles are smaller than a full tile). */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Takes the tile's bitmap for drawing; it stays with the tile until freed. */
    public Bitmap getBitmap() {
        if (uploaded == null) {
            uploaded = obtainBitmap();
        }
        return uploaded;
    }

    /** Gives the bitmap in use back to the pool. */
    public void freeBitmap() {
        if (uploaded != null) {
            recycleBitmap(uploaded);
            uploaded = null;
        }
    }

    /** Forgets the drawn state, so the tile can be reused for another region. */
    public void recycle() {
        freeBitmap();
        width = -1;
        height = -1;
    }
}
