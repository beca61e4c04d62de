package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/** Intents and pictures of the quote widget. */
public final class ContextResolver {
    private ContextResolver() {
    }

    /** Sets the action prefix + id (one distinct action per widget) and puts key = value. */
    public static void setUpdateAction(String prefix, int id, Intent intent, String key, int value) {
        IntentHelper.setActionAndExtra(prefix, id, intent, key, value);
    }

    /** The drawable resId as a bitmap with corners rounded by the dimension cornerDimen. */
    public static Bitmap decodeRoundedResource(Context context, int resId, Context resContext, int cornerDimen) {
        return BitmapUtils2.getBitmap(resContext, resId, cornerDimen);
    }

    /** The builder's text followed by the number and the closing character, e.g. ")". */
    public static String appendAndClose(StringBuilder sb, float value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    /** Same as appendAndClose. */
    public static String appendClosing(StringBuilder sb, float value, char close) {
        return appendAndClose(sb, value, close);
    }
}
