package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Work run for a screen, in one of two forms: a theme's wallpaper drawable set as the wallpaper
 * (on a background thread), or a task handed to a coroutine (its block runs the task).
 */
public final class ThemeWallpaperTask implements Runnable, Function2<Object, Continuation<? super Unit>, Object> {
    private final Runnable mTask;
    private final int mDrawableId;
    private final Context mContext;
    private final Resources mResources;

    /** The coroutine form: runs task when the coroutine starts (kind 0). */
    public ThemeWallpaperTask(Runnable task, Continuation<?> continuation, int kind) {
        mTask = task;
        mDrawableId = 0;
        mContext = null;
        mResources = null;
    }

    /** The wallpaper form: drawableId of the theme's resources becomes the wallpaper. */
    public ThemeWallpaperTask(int drawableId, Context context, Resources resources) {
        mTask = null;
        mDrawableId = drawableId;
        mContext = context;
        mResources = resources;
    }

    @Override
    public void run() {
        if (mTask != null) {
            mTask.run();
            return;
        }
        try {
            Bitmap wallpaper = BitmapFactory.decodeResource(mResources, mDrawableId);
            if (wallpaper != null) {
                WallpaperManager.getInstance(mContext).setBitmap(wallpaper);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        run();
        return Unit.INSTANCE;
    }
}
