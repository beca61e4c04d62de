package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Icon bitmaps for multi-cell home screen tiles: the calendar tile that shows today's date, and
 * helpers to fit a tile to the icon size and to find the part of a bitmap that is drawn.
 */
public final class BitmapHelper {
    /** The side of one cell of a tile, in pixels. */
    static final int CELL_PX = 192;
    /** The widest a converted tile gets, in pixels. */
    static final int MAX_TILE_PX = 2 * CELL_PX;

    /**
     * What this helper is kept for, picked by its callers (14: the icon editor's bounds helper;
     * 19: the dimension calculator TypeHelper keeps as DIMENSION_CALC).
     */
    public final int kind;

    private BitmapHelper() {
        this(0);
    }

    public BitmapHelper(int kind) {
        this.kind = kind;
    }

    /** The calendar tile of the shape kind (1: one cell, 2: two cells tall, 4: two wide, 8: two by two). */
    public static Bitmap createIcon(int kind, Context context, ViewGroup parent) {
        return renderCalendarIcon(kind, context, parent);
    }

    /**
     * Draws today's calendar tile: a white rounded card, a red band with the weekday and the day
     * of the month large below it.
     */
    public static Bitmap renderCalendarIcon(int kind, Context context, ViewGroup parent) {
        int w = CELL_PX;
        int h = CELL_PX;
        if (kind == 2) {
            h = 2 * CELL_PX;
        } else if (kind == 4) {
            w = 2 * CELL_PX;
        } else if (kind == 8) {
            w = 2 * CELL_PX;
            h = 2 * CELL_PX;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = CELL_PX * 0.2f;
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);

        Calendar now = Calendar.getInstance();
        float band = h * 0.25f;
        paint.setColor(0xFFE53935);
        canvas.save();
        canvas.clipRect(0, 0, w, band);
        canvas.drawRoundRect(new RectF(0, 0, w, band + radius), radius, radius, paint);
        canvas.restore();

        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(band * 0.5f);
        String weekday = new SimpleDateFormat("EEE", Locale.getDefault()).format(now.getTime());
        canvas.drawText(weekday, w / 2f, band * 0.68f, paint);

        paint.setColor(0xFF212121);
        paint.setTextSize(Math.min(w, h - band) * 0.55f);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float centreY = band + (h - band) / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), w / 2f, centreY, paint);
        return bitmap;
    }

    /** The tile scaled down, keeping its shape, so neither side exceeds two cells; null stays null. */
    public static Bitmap convertIcon(Bitmap tile) {
        if (tile == null) {
            return null;
        }
        int max = Math.max(tile.getWidth(), tile.getHeight());
        if (max <= MAX_TILE_PX) {
            return tile;
        }
        float scale = MAX_TILE_PX / (float) max;
        return Bitmap.createScaledBitmap(tile, Math.max(1, Math.round(tile.getWidth() * scale)),
                Math.max(1, Math.round(tile.getHeight() * scale)), true);
    }

    /**
     * Sets out to the bounds of the bitmap's pixels that are not fully transparent (empty when
     * every pixel is).
     */
    public static void getContentBounds(Bitmap bitmap, Rect out) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int left = w;
        int top = h;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if ((pixels[y * w + x] >>> 24) != 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (right < 0) {
            out.setEmpty();
        } else {
            out.set(left, top, right + 1, bottom + 1);
        }
    }
}
