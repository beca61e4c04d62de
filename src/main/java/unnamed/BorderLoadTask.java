/*
 * Renders a border drawable into a square bitmap on a background thread. Back on the main thread,
 * it caches the bitmap by drawable id and shows it in the holder if the holder still wants that
 * border.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import androidx.core.content.ContextCompat;

import com.collection.dalnorio.customview.BorderSectionView;

/**
 * Draws a border's picture off the main thread, keeps it in the section's cache (by drawable id)
 * and shows it in the holder if the holder still shows that border.
 */
public final class BorderLoadTask extends AsyncTask<Void, Void, Bitmap> {
    public final WidgetHolder holder;
    public final BorderSectionView section;
    public final int borderId;

    public BorderLoadTask(WidgetHolder holder, BorderSectionView section, int borderId) {
        this.holder = holder;
        this.section = section;
        this.borderId = borderId;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        Drawable drawable = ContextCompat.getDrawable(section.getContext(), borderId);
        if (drawable == null) {
            return null;
        }
        // 40 density-independent pixels in pixels, so density 2.0 gives 80. The floor of 1 keeps
        // createBitmap from getting a zero size.
        int size = Math.max(1, (int) (40 * section.getResources().getDisplayMetrics().density));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap == null || isCancelled()) {
            return;
        }
        section.cache.put(borderId, bitmap);
        // The holder may have been rebound to another border while this ran, so the image is set
        // only if its id still matches.
        if (holder.borderId == borderId) {
            holder.image.setImageBitmap(bitmap);
        }
        // Clears the holder's task only when it is this one, so a newer task started for the
        // holder stays in place.
        if (holder.loadTask == this) {
            holder.loadTask = null;
        }
    }
}
