/*
 * Tracks one image tile and hands its decoded bitmap over once. Nothing in this class sets DONE;
 * obtainBitmap requires it, takes the bitmap, sizes the tile and resets the state to INIT.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A single task for rendering a region in the image (at sub-sampled level).
 */
public final class TileTask extends BitmapTileBase {
    public final TileManager owner;
    /**
     * Volatile, so a state change made on one thread is seen by the thread that calls
     * obtainBitmap.
     */
    public volatile int state = INIT;
    public int x;
    public int y;
    public int sampleShift;
    public Bitmap bitmap;
    public TileTask next;
    private static final int INIT = 1;
    private static final int DONE = 8;

    public TileTask(TileManager owner, int x, int y, int sampleShift) {
        this.owner = owner;
        this.x = x;
        this.y = y;
        this.sampleShift = sampleShift;
    }

    @Override
    public final int getTileWidth() {
        return this.owner.tileSize;
    }

    @Override
    public final int getTileHeight() {
        return this.owner.tileSize;
    }

    @Override
    public final void recycleBitmap(Bitmap bitmap) {
        // Returns the bitmap to the pool shared by all tasks instead of keeping it on this task.
        TileManager.BITMAP_POOL.release(bitmap);
    }

    @Override
    public final Bitmap obtainBitmap() {
        if (state != DONE) {
            throw new AssertionError();
        }
        TileManager owner = this.owner;
        // The image extent left from the tile origin, shifted down by sampleShift and clamped to
        // tileSize: width 1000, x 768 and shift 1 give 116, under a 256 tile.
        int width = (owner.imageWidth - x) >> this.sampleShift;
        int height = (owner.imageHeight - y) >> this.sampleShift;
        setSize(Math.min(owner.tileSize, width), Math.min(owner.tileSize, height));
        final Bitmap bitmap = this.bitmap;
        this.bitmap = null;
        // Clearing the field and resetting to INIT make a second call throw AssertionError unless
        // the state is set to DONE again.
        state = INIT;
        return bitmap;
    }

    @Override
    public final String toString() {
        TileManager owner = this.owner;
        int tileSize = owner.tileSize;
        // Tile indices come from the pixel origins: x 512 with tileSize 256 prints column 2.
        int tileX = x / tileSize;
        int tileY = y / tileSize;
        int taskStat = owner.completedTasks;
        int totalTasks = owner.totalTasks;
        final StringBuilder sb = new StringBuilder();
        sb.append("tile(");
        sb.append(tileX);
        sb.append(", ");
        sb.append(tileY);
        sb.append(", ");
        sb.append(taskStat);
        sb.append(" / ");
        sb.append(totalTasks);
        sb.append(")");
        return sb.toString();
    }
}
