package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;

/** Intents and pictures of the quote widget. */
public final class ContextResolver {
    /** offset + factor * x * scale (a touch slop grown with the move's slant: 1 + 4x). */
    public static float interpolate(float x, int factor, float scale, float offset) {
        return offset + factor * x * scale;
    }

    private ContextResolver() {
    }

    /**
     * The {@link com.mi.launcher.ActivityContext} a view's context belongs to, found through the
     * context wrappers around it; null when the view is not in such an activity.
     */
    public static Context lookupActivityContext(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof com.mi.launcher.ActivityContext) {
                return c;
            }
            if (!(c instanceof ContextWrapper)) {
                break;
            }
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) {
                break;
            }
            c = base;
        }
        return null;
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
