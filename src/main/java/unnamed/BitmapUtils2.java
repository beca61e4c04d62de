package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Bitmaps with rounded corners for widgets. */
public final class BitmapUtils2 {
    private BitmapUtils2() {
    }

    /** Opens an e-mail to the app's feedback address (ListUtil.feedbackEmail), naming the app. */
    public static void sendFeedback(android.app.Activity activity) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SENDTO,
                android.net.Uri.parse("mailto:" + ListUtil.feedbackEmail));
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                activity.getString(com.mi.launcher.cool.R.string.app_name) + " feedback");
        try {
            activity.startActivity(intent);
        } catch (Exception ignored) {
            // No mail app.
        }
    }

    /**
     * A copy of bitmap with its corners rounded by the dimension cornerDimen; null for a null
     * bitmap, the bitmap itself for a radius of 0.
     */
    public static Bitmap roundCorners(int cornerDimen, Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        float radius = context.getResources().getDimension(cornerDimen);
        if (radius <= 0f) {
            return bitmap;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return out;
    }

    /** The same as roundCorners: a copy with corners rounded by the dimension cornerDimen. */
    public static Bitmap scaleBitmap(int cornerDimen, Context context, Bitmap bitmap) {
        return roundCorners(cornerDimen, context, bitmap);
    }

    /** The drawable resId drawn to a bitmap, corners rounded by cornerDimen; null if none. */
    public static Bitmap getBitmap(Context context, int resId, int cornerDimen) {
        if (resId == 0) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        return roundCorners(cornerDimen, context, BitmapUtils.drawableToBitmap(drawable, null));
    }
}
