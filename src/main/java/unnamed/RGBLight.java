/*
 * Draws an animated border. The constructor takes colours from preferences or else the spec.
 * onSizeChanged fits a stroked rounded rectangle inside the view and picks a sweep gradient or a
 * flat colour. draw turns the gradient 3 degrees per unpaused frame about the centre. storeColors
 * writes and storedColors reads the "pref_rgb_light_colors" key as ints joined by ';'.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;

/**
 * A light running around the screen edge: a rounded frame painted with a sweep of the item's
 * colours that turns a little each frame.
 */
public class RGBLight extends LiveEffect {
    public int[] colors;
    public final float radius;
    public final float strokeWidth;
    public final float padding;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix matrix = new Matrix();
    public final RectF rect = new RectF();
    public float rotation;

    public RGBLight(Context context, GradientSpec spec) {
        super(context, spec);
        this.colors = storedColors(context, spec.colors);
        this.radius = spec.radius;
        this.strokeWidth = spec.strokeWidth;
        this.padding = spec.padding;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    /** The colours stored by the RGB light settings ("-65536;..."), else the given ones. */
    public static int[] storedColors(Context context, int[] defaults) {
        // A null context skips the preferences and yields the defaults.
        String stored = context == null ? null
                : android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("pref_rgb_light_colors", null);
        if (stored == null || stored.isEmpty()) {
            return defaults;
        }
        // split drops the trailing empty piece left by the final ';' from storeColors, so
        // "-65536;-256;" gives two colours.
        String[] parts = stored.split(";");
        int[] colors = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                colors[i] = Integer.parseInt(parts[i]);
            }
        } catch (NumberFormatException e) {
            // One unparsable piece discards the whole stored list, not just that entry.
            return defaults;
        }
        return colors;
    }

    public static void storeColors(Context context, int[] colors) {
        StringBuilder builder = new StringBuilder();
        for (int color : colors) {
            builder.append(color).append(';');
        }
        PreferenceStore.getInstance(context).putString(PreferenceStore.getPreferenceName(context), "pref_rgb_light_colors", builder.toString());
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        // Before the first size is known, the shader is built later by draw, so only an already
        // sized effect rebuilds here.
        if (width > 0) {
            onSizeChanged(width, height);
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        // A stroke is centred on its path, so the inset is half the stroke width plus padding;
        // padding 4 and stroke 6 give inset 7, and a 100x200 view gets rect (7,7,93,193).
        float inset = padding + strokeWidth / 2f;
        rect.set(inset, inset, width - inset, height - inset);
        if (colors != null && colors.length > 1) {
            paint.setShader(new SweepGradient(width / 2f, height / 2f, colors, null));
        } else if (colors != null && colors.length == 1) {
            paint.setShader(null);
            paint.setColor(colors[0]);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // A draw that comes before any size event sizes the effect from the canvas.
        if (width <= 0) {
            onSizeChanged(canvas.getWidth(), canvas.getHeight());
        }
        if (!paused) {
            // Paused frames keep their angle; otherwise the angle grows 3 degrees per frame and
            // wraps at 360, a full turn every 120 frames.
            rotation = (rotation + 3f) % 360f;
        }
        if (paint.getShader() != null) {
            // Rotating the shader's local matrix turns the colours while the frame stays still; a
            // flat colour has no shader to turn.
            matrix.setRotate(rotation, width / 2f, height / 2f);
            paint.getShader().setLocalMatrix(matrix);
        }
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
