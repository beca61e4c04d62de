/*
 * Loads a drawable resource as a bitmap off the main thread and shows it in a theme item's
 * preview. doInBackground checks the section view's LRU cache first; on a miss it decodes as
 * RGB_565 and caches the result. onPostExecute applies the image, optionally with rounded corners,
 * only if the holder still shows the same resource. Holder and view are held weakly, and a bitmap
 * that ends up unused is recycled unless the cache still holds it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.launcher.cool.R;

import java.lang.ref.WeakReference;

public final class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {

    public final int resId;
    public final boolean roundCorners;
    /**
     * Weak so the task does not keep a rebound row or a detached view alive while it decodes.
     */
    public final WeakReference holderRef;
    public final WeakReference viewRef;

    public BitmapLoadTask(
            @NonNull ThemeItemHolder holder,
            @NonNull ThemeSectionView view,
            int resId,
            boolean roundCorners) {
        this.resId = resId;
        this.roundCorners = roundCorners;
        holderRef = new WeakReference(holder);
        viewRef = new WeakReference(view);
    }

    @Nullable
    @Override
    public final Bitmap doInBackground(@NonNull Void[] params) {
        if (isCancelled()) {
            return null;
        }
        ThemeSectionView view = (ThemeSectionView) viewRef.get();
        if (view == null) {
            return null;
        }
        LruCache cache = view.bitmapCache;
        Bitmap bitmap = null;
        Bitmap cached = (Bitmap) cache.get(resId);
        if (cached != null) {
            return cached;
        }

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel instead of 4, which halves the memory a decoded
            // bitmap needs but drops alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Context context = view.getContext();
            Resources resources = context != null ? context.getResources() : null;
            bitmap = BitmapFactory.decodeResource(resources, resId, options);
            if (bitmap != null) {
                cache.put(resId, bitmap);
            }
        } catch (OutOfMemoryError e) {
            Log.e("ThemeSectionView", "\u52a0\u8f7d\u56fe\u7247\u65f6\u5185\u5b58\u4e0d\u8db3", e);
            System.gc();
        }

        return bitmap;
    }

    @Override
    public final void onPostExecute(@Nullable Bitmap bitmap) {
        ThemeItemHolder holder = (ThemeItemHolder) holderRef.get();
        ThemeSectionView view = (ThemeSectionView) viewRef.get();

        if (holder == null || view == null || isCancelled()) {
            if (bitmap != null && !isCached(view, bitmap)) {
                bitmap.recycle();
            }
            return;
        }

        // The holder may have been rebound to another resource during decoding, so only a matching
        // resId receives the bitmap.
        if (holder.resId == resId) {
            ThemeItemBinding binding = holder.binding;
            if (bitmap != null) {
                if (roundCorners) {
                    Context context = view.getContext();
                    Bitmap rounded = BitmapUtils2.createRounded(
                            R.dimen.dp_20, context, bitmap);
                    binding.preview.setImageBitmap(rounded);
                } else {
                    binding.preview.setImageBitmap(bitmap);
                }
            } else {
                binding.preview.setImageResource(resId);
            }
        } else {
            if (bitmap != null && !isCached(view, bitmap)) {
                bitmap.recycle();
            }
        }
        // Cleared once the result has been applied or discarded.
        holder.task = null;
    }

    // Without a view its cache cannot be checked, so the bitmap is treated as cached.
    private boolean isCached(@Nullable ThemeSectionView view, @NonNull Bitmap bitmap) {
        return view == null || view.bitmapCache.get(resId) == bitmap;
    }
}
