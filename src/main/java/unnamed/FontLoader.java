package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontsContractCompat;

/**
 * Loads the emoji font from a font provider for EmojiCompat: fetchFont asks the provider, the
 * load task builds the metadata and tells callback; finish drops the callback.
 */
public class FontLoader {
    public final Context context;
    public final FontConfig fontConfig;
    public final Object lock = new Object();
    public RewardAdCallback callback;

    public FontLoader(Context context, FontConfig fontConfig, RewardAdCallback callback) {
        this.context = context.getApplicationContext();
        this.fontConfig = fontConfig;
        this.callback = callback;
    }

    /** Asks the provider for the font; a refused request or an empty answer throws. */
    public FontInfo fetchFont() {
        FontsContractCompat.FontFamilyResult result;
        try {
            result = FontsContractCompat.fetchFonts(context, null, fontConfig.request);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        FontsContractCompat.FontInfo font = fonts[0];
        return new FontInfo(font.getUri(), font.getTtcIndex(), font.getWeight(), font.isItalic(), font.getResultCode());
    }

    /** Ends the load: the callback is dropped so nothing more is reported. */
    public void finish() {
        synchronized (lock) {
            callback = null;
        }
    }
}
