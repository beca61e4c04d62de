package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.collection.dalnorio.customview.BackgroundSectionView;
import com.mi.launcher.cool.R;

import java.lang.ref.WeakReference;

/**
 * Decodes one background picture (a drawable id) at the cell size off the main thread, caches it
 * in the section under the key the adapter looks up, and shows it if the cell still shows that
 * background. Holder and section are held weakly so a pending decode keeps neither alive.
 */
public final class BgIconLoadTask extends AsyncTask<Integer, Void, Bitmap> {
    private final WeakReference<BgItemViewHolder> holderRef;
    private final WeakReference<BackgroundSectionView> sectionRef;
    private int backgroundId;

    public BgIconLoadTask(BgItemViewHolder holder, BackgroundSectionView section) {
        holderRef = new WeakReference<>(holder);
        sectionRef = new WeakReference<>(section);
    }

    /** The cache key of a picture: the cell size and the id folded as Long.hashCode folds. */
    public static int cacheKey(int size, int backgroundId) {
        long key = (long) size | ((long) backgroundId << 16);
        return (int) (key ^ (key >>> 32));
    }

    @Override
    protected Bitmap doInBackground(Integer... ids) {
        backgroundId = ids[0];
        BackgroundSectionView section = sectionRef.get();
        if (section == null || isCancelled()) {
            return null;
        }
        Resources res = section.getResources();
        int size = res.getDimensionPixelSize(R.dimen.dp_40);
        int key = cacheKey(size, backgroundId);
        Bitmap cached = section.bitmapCache.get(key);
        if (cached != null) {
            return cached;
        }
        try {
            Bitmap decoded = BitmapFactory.decodeResource(res, backgroundId);
            if (decoded == null) {
                return null;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(decoded, size, size, true);
            section.bitmapCache.put(key, scaled);
            return scaled;
        } catch (OutOfMemoryError e) {
            Log.e("BgIconLoadTask", "out of memory decoding a background", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        BgItemViewHolder holder = holderRef.get();
        if (holder == null || isCancelled()) {
            return;
        }
        // The cell may show another background by now; only its own picture is set.
        if (holder.backgroundId == backgroundId) {
            if (bitmap != null) {
                holder.imageView.setImageBitmap(bitmap);
            } else {
                // Not a bitmap (a shape or vector drawable): the drawable is shown as it is.
                holder.imageView.setImageResource(backgroundId);
            }
        }
        if (holder.loadTask == this) {
            holder.loadTask = null;
        }
    }
}
