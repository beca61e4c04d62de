package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/**
 * The inputs of a MemorySizeCalculator: the context, its activity manager, the display metrics, and how many screens of pixels the memory cache and the bitmap pool aim to hold.
 */
public final class CalculatorConfig {
    public final Context context;
    public final ActivityManager activityManager;
    public final DisplayHolder displayHolder;
    public float memoryCacheRatio = 2;
    /** Bitmaps live outside the Java heap from Android O on, so the pool needs fewer screens there. */
    public float bitmapPoolRatio = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    
    public CalculatorConfig(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.displayHolder = new DisplayHolder(context.getResources().getDisplayMetrics());
    }
    
    /** Holds the display metrics. */
    public static final class DisplayHolder {
        public final Object display;
    
        public DisplayHolder(Object display) {
            this.display = display;
        }
    }
}
