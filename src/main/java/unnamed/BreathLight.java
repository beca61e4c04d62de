package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.preference.PreferenceManager;

/**
 * The breath light: the screen edge glows in one colour after another, fading in and out. Width
 * is the glow's stroke in pixels; length is the part of each breath that is lit (0 to 1).
 */
public class BreathLight extends LiveEffect {
    public int width;
    public float length;
    public int[] colors;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public long start = System.currentTimeMillis();
    /** One breath lasts this long, in milliseconds. */
    public static final long PERIOD = 3000;

    public BreathLight(Context context, LiveEffectItem item) {
        super(context, item);
        this.colors = ReceiverUtils.getBreathLightColors(context);
        this.width = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_breath_light_width", 32);
        this.length = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_breath_light_length", 0.8f);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onSizeChanged(int w, int h) {
        this.height = h;
        super.width = w;
    }

    /** The glow's alpha at the given time: rises and falls over the lit part of a breath. */
    public int alphaAt(long now) {
        float phase = ((now - start) % PERIOD) / (float) PERIOD;
        if (length <= 0f || phase > length) {
            return 0;
        }
        return (int) (255 * Math.sin(Math.PI * phase / length));
    }

    @Override
    public void draw(Canvas canvas) {
        if (colors == null || colors.length == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        int color = colors[(int) (((now - start) / PERIOD) % colors.length)];
        paint.setColor(color);
        paint.setAlpha(alphaAt(now));
        paint.setStrokeWidth(width);
        rect.set(width / 2f, width / 2f, canvas.getWidth() - width / 2f, canvas.getHeight() - width / 2f);
        canvas.drawRect(rect, paint);
    }
}
