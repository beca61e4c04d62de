/*
 * Splits the app's memory budget between a bitmap pool and a memory cache. Both are sized from
 * screen-sized buffers and scaled down together when their sum exceeds what the memory class
 * leaves after a reserve.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator {
    public final int reservedSize;
    public final int bitmapPoolSize;
    public final int memoryCacheSize;

    public MemorySizeCalculator(CalculatorConfig calculatorConfig) {
        Context context = calculatorConfig.context;
        ActivityManager activityManager = calculatorConfig.activityManager;
        reservedSize = activityManager.isLowRamDevice() ? 2097152 : 4194304;
        // Converts the memory class from MB to bytes and takes 0.4 of it, or 0.33 on low-RAM
        // devices; 256 MB gives round(268,435,456 × 0.4) = 107,374,182.
        int memoryClassBytes = Math.round(activityManager.getMemoryClass() * 1048576 * (activityManager.isLowRamDevice() ? 0.33f : 0.4f));
        DisplayMetrics displayMetrics = (DisplayMetrics) calculatorConfig.displayHolder.display;
        // Four bytes per pixel, so a 1080 × 2340 screen gives 10,108,800 bytes.
        float screenBytes = (float) (displayMetrics.widthPixels * displayMetrics.heightPixels * 4);
        int memoryCacheTarget = Math.round(calculatorConfig.memoryCacheRatio * screenBytes);
        int bitmapPoolTarget = Math.round(screenBytes * calculatorConfig.bitmapPoolRatio);
        int availableSize = memoryClassBytes - reservedSize;
        int targetSum = bitmapPoolTarget + memoryCacheTarget;
        if (targetSum <= availableSize) {
            this.bitmapPoolSize = bitmapPoolTarget;
            this.memoryCacheSize = memoryCacheTarget;
        } else {
            float memoryCacheRatio = calculatorConfig.memoryCacheRatio;
            float bitmapPoolRatio = calculatorConfig.bitmapPoolRatio;
            // When over budget, the available bytes are shared in proportion to the ratios:
            // 10,000,000 available with cache ratio 2 and pool ratio 1 gives 3,333,333 to the pool
            // and 6,666,667 to the cache.
            float part = ((float) availableSize) / (memoryCacheRatio + bitmapPoolRatio);
            this.bitmapPoolSize = Math.round(part * bitmapPoolRatio);
            this.memoryCacheSize = Math.round(part * calculatorConfig.memoryCacheRatio);
        }
        if (Log.isLoggable("MemorySizeCalculator", Log.DEBUG)) {
            Formatter.formatFileSize(context, (long) this.bitmapPoolSize);
            Formatter.formatFileSize(context, (long) this.memoryCacheSize);
            Formatter.formatFileSize(context, (long) reservedSize);
            Formatter.formatFileSize(context, (long) memoryClassBytes);
            activityManager.getMemoryClass();
            activityManager.isLowRamDevice();
        }
    }
}
