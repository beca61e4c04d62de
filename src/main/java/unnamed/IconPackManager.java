package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.wallpaper.util.IconAdapterBeanV2;
import com.google.gson.Gson;
import com.lib.request.PrefUtils;
import com.welrovan.lib.theme.util.ThemeRepository;

import java.io.File;

/**
 * Loads the icon colour pack chosen in the colour picker (currentPack): the server's answer is
 * kept; a pack kept as a zip is downloaded next to it. The handler hears whether it worked.
 */
public final class IconPackManager {
    /** The pack chosen now ("s_s" for the built-in one, which needs no download). */
    public static String currentPack = "";

    public final Context context;
    /** Whether the answer is read as a zip pack first. */
    public boolean autoParse = true;
    public final Gson gson = new Gson();

    public IconPackManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Downloads the zip of the pack described by json, then tells the handler. */
    public static void applyIconPack(IconPackManager manager, Context context, String json, DelegatingHandler handler) {
        IconAdapterBeanV2 bean = manager.gson.fromJson(json, IconAdapterBeanV2.class);
        String name = bean.getPackName() != null && !bean.getPackName().isEmpty() ? bean.getPackName() : currentPack;
        File target = PrefUtils.getFile(context, "icon_color_adapter_pack", name + ".zip");
        new Thread(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                ThemeRepository.downloadTo(BitmapUtils.toAbsoluteUrl(bean.getZipUrl()), target);
                main.post(handler::onSuccess);
            } catch (Exception e) {
                target.delete();
                main.post(() -> handler.onError(e));
            }
        }, "icon-pack").start();
    }

    /** A pack without a zip: the answer kept is the pack. */
    public void parseFallback(String json, DelegatingHandler handler) {
        handler.onSuccess();
    }

    /** The built-in pack, or no answer: nothing to download. */
    public void applyFallback(DelegatingHandler handler) {
        handler.onSuccess();
    }

    public void notifyFailure(DelegatingHandler handler) {
        handler.onError(null);
    }
}
