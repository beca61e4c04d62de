package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * The background of a panel over the home screen (an open folder): the wallpaper from its
 * {@link BackgroundProvider}, darkened, or a plain dark colour when there is no wallpaper to show.
 */
public final class FolderBackgroundDrawable extends Drawable {
    /** How the wallpaper is shown: blur radius (used where blurring is supported) and dimming. */
    public static final class Style {
        public final float blurRadius;
        public final int dimAlpha;

        Style(float blurRadius, int dimAlpha) {
            this.blurRadius = blurRadius;
            this.dimAlpha = dimAlpha;
        }
    }

    public final Style style;
    /** The blur script when the device blurs panels; null otherwise. */
    public ScriptIntrinsicBlur blur;
    private final BackgroundProvider mProvider;
    private final float mOffsetY;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mDimPaint = new Paint();
    private Bitmap mBitmap;
    private int mAlpha = 255;
    /** Where the panel showing this sits on screen, so the picture lines up with the wallpaper. */
    public int positionX;
    public float positionY;

    /** styleCode: the blur radius in dp-like steps; offsetY shifts the picture up (the panel's top). */
    public FolderBackgroundDrawable(BackgroundProvider provider, float offsetY, int styleCode) {
        mProvider = provider;
        mOffsetY = offsetY;
        style = new Style(Math.max(1f, Math.min(25f, styleCode * 3f)), 0x66);
        provider.drawables.add(this);
        refresh();
    }

    /** The unblurred default style, no offset. */
    public FolderBackgroundDrawable(BackgroundProvider provider) {
        this(provider, 0f, 0);
    }

    /** Takes the provider's current picture. */
    public void refresh() {
        mBitmap = mProvider.getBitmap();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (mBitmap != null) {
            mPaint.setAlpha(mAlpha);
            int left = Math.max(0, Math.min(positionX, mBitmap.getWidth() - 1));
            int top = (int) Math.max(0, Math.min(mOffsetY + positionY, mBitmap.getHeight() - 1));
            Rect src = new Rect(left, top, Math.min(mBitmap.getWidth(), left + bounds.width()),
                    Math.min(mBitmap.getHeight(), top + bounds.height()));
            canvas.drawBitmap(mBitmap, src, bounds, mPaint);
            mDimPaint.setColor(style.dimAlpha * mAlpha / 255 << 24);
        } else {
            mDimPaint.setColor(0xB3000000);
        }
        canvas.drawRect(bounds, mDimPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
