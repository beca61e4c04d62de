package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The clock effect: the time drawn on the screen in the stored colour and size (0 small, 1 medium,
 * 2 large) at the stored position (fractions of the width and height).
 */
public class BezierClock extends LiveEffect {
    public int color;
    public int size;
    public float positionX;
    public float positionY;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public BezierClock(Context context, LiveEffectItem item) {
        super(context, item);
        this.color = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_live_effect_clock_color", 0xffffffff);
        this.size = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_live_effect_clock_size", 1);
        this.positionX = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_live_effect_clock_position_x", 0.5f);
        this.positionY = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_live_effect_clock_position_y", 0.08f);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Text height in pixels for a size index and screen width. */
    public static float textSize(int size, int screenWidth) {
        return screenWidth * (0.12f + 0.06f * Math.max(0, Math.min(2, size)));
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setTextSize(textSize(size, canvas.getWidth()));
        float x = canvas.getWidth() * positionX;
        float y = canvas.getHeight() * positionY - paint.ascent();
        canvas.drawText(format.format(new Date()), x, y, paint);
    }
}
