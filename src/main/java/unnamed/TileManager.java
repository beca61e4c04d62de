package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.LongSparseArray;

import androidx.core.util.Pools;

/**
 * Decodes the tiles of a large image on a decoder thread and hands them to the renderer: tiles
 * wait in the decode queue, go to the upload queue when decoded, and back to the recycled queue
 * when no longer shown. The queues are linked lists through TileTask.next, guarded by queueLock.
 */
public class TileManager {
    /** The head of a linked list of tiles. */
    public static final class TileQueue {
        public Object target;
    }

    public static final Pools.SynchronizedPool<Bitmap> BITMAP_POOL = new Pools.SynchronizedPool<>(64);
    public static final Pools.SynchronizedPool<TileTask> TILE_POOL = new Pools.SynchronizedPool<>(64);

    public int tileSize = 256;
    public int imageWidth;
    public int imageHeight;
    public int completedTasks;
    public int totalTasks;
    public volatile boolean decodingStopped;
    public Thread decoderThread;
    public final Object queueLock = new Object();
    public final TileQueue uploadQueue = new TileQueue();
    public final TileQueue decodeQueue = new TileQueue();
    public final TileQueue recycledQueue = new TileQueue();
    public final LongSparseArray activeTiles = new LongSparseArray();
    public final Rect dirtyRect = new Rect();
}
