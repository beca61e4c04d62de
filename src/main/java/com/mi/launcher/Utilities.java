/*
 * Static helpers for the launcher: SDK-level flags and a shared thread pool set once at class
 * load, mapping of points between a view and its ancestors, screen and system-bar metrics, and
 * icon bitmap rendering. Icon work shares one static Canvas. Every method that draws into it holds
 * the lock on that canvas, binds a target bitmap, draws, and in createIconBitmap unbinds it again.
 * The icon-size fields start at -1 and are filled either by setIconSize or by initStatics on first
 * use. The style methods measure an icon's opaque shape by sampling its middle row, middle column
 * and main diagonal, then redraw it scaled and composite it with a base mask drawable using
 * PorterDuff modes. The badge methods draw a count circle or pill onto a mutable copy of an icon.
 */
package com.mi.launcher;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.mi.launcher.cool.R;
import com.mi.launcher.graphics.IconNormalizer;
import com.mi.launcher.setting.data.SettingData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.Dispatcher;
import unnamed.Logger;
import unnamed.ComposeGroups;
import unnamed.Priority;
import unnamed.HotWordParser;

/**
 * Various utilities shared amongst the Launcher's classes.
 */
public abstract class Utilities {
    /**
     * Call counter for abx. It is reset to 0 after each check, so checks happen on every third
     * call. It is not synchronized.
     */
    private static int S_COUNT = 0;
    /**
     * Badge radius as a multiple of the badge text height, the absolute value of ascent plus
     * descent.
     */
    private static final float NOTIFICATION_CIRCLE_SCALE = 1.2f;

    /**
     * Computed once in the static block below from SDK_INT. From ATLEAST_LOLLIPOP downwards the
     * flags are fixed to true whatever the device reports.
     */
    public static final boolean ATLEAST_S;
    public static final boolean ATLEAST_R;
    public static final boolean ATLEAST_P;
    public static final boolean ATLEAST_OREO_MR1;
    public static final boolean ATLEAST_OREO;
    public static final boolean ATLEAST_NOUGAT_MR1;
    public static final boolean ATLEAST_NOUGAT;
    public static final boolean ATLEAST_MARSHMALLOW;
    public static final boolean ATLEAST_LOLLIPOP_MR1;
    public static final boolean ATLEAST_LOLLIPOP;
    public static final boolean ATLEAST_KITKAT;
    public static final boolean ATLEAST_JB_MR2;
    public static final boolean ATLEAST_JB_MR1;
    public static final boolean ATLEAST_JB;
    public static final boolean IS_MI;

    /**
     * Shared pool sized from the CPU count. With an unbounded LinkedBlockingQueue,
     * ThreadPoolExecutor creates threads beyond the core size only when the queue refuses a task.
     * Idle non-core threads time out after one second.
     */
    public static final ThreadPoolExecutor THREAD_POOL_EXECUTOR;
    /**
     * Cached mask used by addMIStyle and the 0.9-scale style method. It is built on first need by
     * rendering a drawable resource through createIconBitmap. Its paint's xfermode is reset to
     * DST_IN before each use.
     */
    private static BitmapDrawable sBackgroundIconBelow;

    static {
        // Thresholds follow the platform API levels: 31 for S, 30 for R, 28 for P, and so on down
        // to 22.
        int sdk = Build.VERSION.SDK_INT;
        ATLEAST_S = sdk >= 31;
        ATLEAST_R = sdk >= 30;
        ATLEAST_P = sdk >= 28;
        ATLEAST_OREO_MR1 = sdk >= 27;
        ATLEAST_OREO = sdk >= 26;
        ATLEAST_NOUGAT_MR1 = sdk >= 25;
        ATLEAST_NOUGAT = sdk >= 24;
        ATLEAST_MARSHMALLOW = sdk >= 23;
        ATLEAST_LOLLIPOP_MR1 = sdk >= 22;
        ATLEAST_LOLLIPOP = true;
        ATLEAST_KITKAT = true;
        ATLEAST_JB = true;
        ATLEAST_JB_MR1 = true;
        ATLEAST_JB_MR2 = true;
        IS_MI = true;
        // Example: with 8 processors the pool has 9 core threads and at most 17 threads.
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(availableProcessors + 1, availableProcessors * 2 + 1, 1L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    /**
     * Every third call, finishes the launcher unless its reversed package name
     * starts with one of the expected prefixes.
     */
    public static void abx(Launcher launcher) {
        // Incremented before the test, so the first two calls only count and the third runs the
        // check.
        S_COUNT = S_COUNT + 1;
        if (S_COUNT > 2) {
            String str = launcher.getPackageName();
            // Dots are removed before reversing, so each prefix is compared against the dot-free
            // package name read backwards.
            str = str.replace(".", "");
            StringBuffer reversed = new StringBuffer(str);
            str = reversed.reverse().toString();
            if (str.startsWith("rehcnualecin"))
                S_COUNT = 0;
            else if (str.startsWith("loocrehcnuallexip"))
                S_COUNT = 0;
            else if (str.startsWith("loocrehcnual9eton"))
                S_COUNT = 0;
            else if (str.startsWith("loocrehcnual02s"))
                S_COUNT = 0;
            else if (str.startsWith("loocrehcnualr"))
                S_COUNT = 0;
            else if (str.startsWith("loocrehcnualt"))
                S_COUNT = 0;
            else if (str.startsWith("loocrehcnualiume"))
                S_COUNT = 0;
            else if (str.startsWith("loocrehcnualim"))
                S_COUNT = 0;
            else if (!str.startsWith("rehcnuallooc"))
                launcher.finish();
            // Reached after any branch, including the one that finishes the launcher, so counting
            // always restarts at zero after a check.
            S_COUNT = 0;
        }
    }

    /**
     * Returns false when the system animator duration scale is zero or negative, which means
     * animations are turned off. A missing setting reads as 1.0, so the result is true.
     * ATLEAST_JB_MR1 is always true, so the Global table is the one read.
     */
    public static boolean checkSystemAnimationDuration(Context context) {
        float f;
        if (ATLEAST_JB_MR1) {
            f = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F);
        } else {
            f = Settings.System.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F);
        }
        if (f <= 0.0F)
            return false;
        return true;
    }

    /**
     * Clamps value to the range from lowerBound to upperBound, for example boundToRange(5, 0, 3)
     * returns 3. If lowerBound exceeds upperBound, lowerBound wins because max is applied last.
     */
    public static float boundToRange(float value, float lowerBound, float upperBound) {
        return Math.max(lowerBound, Math.min(value, upperBound));
    }

    /**
     * Encodes the bitmap as PNG. PNG is lossless, so the quality argument has no effect. The
     * buffer is presized to the raw ARGB byte count, width times height times 4, to limit
     * regrowth. Returns null if the stream throws IOException.
     */
    public static byte[] flattenBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bao = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight() * 4);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao);
            bao.flush();
            bao.close();
            return bao.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns the offset from view's center to other's center in window coordinates, taking each
     * view's scale into account. It writes into the shared sLoc0 and sLoc1 arrays, so calls must
     * not overlap across threads. Example: view at (10,20), 100x50, scale 1 has center (60,45);
     * other at (200,20), 40x40 has center (220,40); the result is {160,-5}.
     */
    public static int[] getCenterDeltaInScreenSpace(View view, View other) {
        int[] loc0 = sLoc0;
        view.getLocationInWindow(loc0);
        loc0[0] = (int) (view.getScaleX() * view.getMeasuredWidth() / 2.0F + loc0[0]);
        loc0[1] = (int) (view.getScaleY() * view.getMeasuredHeight() / 2.0F + loc0[1]);
        int[] loc1 = sLoc1;
        other.getLocationInWindow(loc1);
        loc1[0] = (int) (other.getScaleX() * other.getMeasuredWidth() / 2.0F + loc1[0]);
        loc1[1] = (int) (other.getScaleY() * other.getMeasuredHeight() / 2.0F + loc1[1]);
        return new int[]{loc1[0] - loc0[0], loc1[1] - loc0[1]};
    }

    /**
     * Converts coord, given in descendant's space, into root's space in place, and returns the
     * product of every visited view's scaleX. It first collects the chain from descendant upwards,
     * stopping at root or at a parent that is null or not a View. root is then appended even if it
     * was never reached. Each view in order removes its scroll offset (the descendant's own only
     * if includeSelfScroll), applies its transform matrix and adds its left and top.
     */
    public static float getDescendantCoordRelativeToParent(View descendant, View root, int[] coord, boolean includeSelfScroll) {
        ArrayList ancestors = new ArrayList();
        float[] point = {coord[0], coord[1]};
        View view = descendant;
        while ((view != root) && (view != null)) {
            ancestors.add(view);
            try {
                // getParent can return a non-View parent at the top of the hierarchy; the failed
                // cast ends the walk instead of throwing.
                view = (View) view.getParent();
            } catch (Exception e) {
                view = null;
            }
        }
        ancestors.add(root);
        float scale = 1.0F;
        int count = ancestors.size();
        for (int j = 0; j < count; j++) {
            view = (View) ancestors.get(j);
            if ((view != descendant) || (includeSelfScroll)) {
                point[0] -= view.getScrollX();
                point[1] -= view.getScrollY();
            }
            // getMatrix is the view's transform about its own origin, so it is applied before
            // adding left and top, which moves the point into the parent's space.
            view.getMatrix().mapPoints(point);
            point[0] += view.getLeft();
            point[1] += view.getTop();
            scale *= view.getScaleX();
        }
        // Rounding happens only once at the end, so fractional positions from scaled ancestors do
        // not pile up errors along the chain.
        coord[0] = Math.round(point[0]);
        coord[1] = Math.round(point[1]);
        return scale;
    }

    /**
     * Does the reverse of getDescendantCoordRelativeToParent: maps coord from root's space into
     * descendant's space in place. The chain runs from descendant up to root, or up to the topmost
     * view if root is never met. It is then walked from the top down. At each level the view's
     * scroll is added, the child's left and top are subtracted, and the inverse of the child's
     * matrix is applied. The returned scale multiplies each child's scaleX.
     */
    public static float mapCoordInSelfToDescendent(View descendant, View root, int[] coord) {
        ArrayList ancestors = new ArrayList();
        float[] point = {coord[0], coord[1]};
        while (true) {
            if (descendant == root) {
                ancestors.add(root);
                break;
            }
            if (descendant == null) {
                break;
            }
            ancestors.add(descendant);
            // Unlike the forward method, this cast is not guarded, so a non-View parent throws
            // ClassCastException here.
            descendant = (View) descendant.getParent();
        }
        Matrix inverse = new Matrix();
        float scale = 1.0F;
        for (int i = ancestors.size() - 1; i >= 0; i--) {
            View view = (View) ancestors.get(i);
            View child;
            if (i > 0) {
                child = (View) ancestors.get(i - 1);
            } else {
                child = null;
            }
            point[0] += view.getScrollX();
            point[1] += view.getScrollY();
            if (child != null) {
                point[0] -= child.getLeft();
                point[1] -= child.getTop();
                // The inverse matrix object is reused for every level; invert overwrites it each
                // time.
                child.getMatrix().invert(inverse);
                inverse.mapPoints(point);
                scale = child.getScaleX() * scale;
            }
        }
        coord[0] = Math.round(point[0]);
        coord[1] = Math.round(point[1]);
        return scale;
    }

    /**
     * Returns 0 for one specific brand and one specific model. Otherwise it returns the system
     * navigation_bar_height dimension, but only when hasNavBar agrees. It also returns 0 when the
     * dimension is missing or any exception occurs.
     */
    public static int getNavBarHeight(Resources res) {
        try {
            if (TextUtils.equals("Meizu", Build.BRAND) || TextUtils.equals(Build.MODEL, "SM-G9550"))
                return 0;
            int resId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resId > 0)
                if (hasNavBar(res))
                    return res.getDimensionPixelSize(resId);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads a class name from a string resource and creates it through its constructor taking a
     * Context. If the name is empty or any reflective step fails, it instead creates defaultClass
     * through its no-arg constructor. If that also fails, it logs the error and returns null.
     */
    public static Object getOverrideObject(int resourceId, Context context, Class defaultClass) {
        String className = context.getString(resourceId);
        if (!TextUtils.isEmpty(className)) {
            try {
                return Class.forName(className).getDeclaredConstructor(Context.class).newInstance(context);
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | ClassCastException
                    | NoSuchMethodException | InvocationTargetException e) {
                // fall back to the default class
            }
        }
        try {
            return defaultClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            Logger.log(e);
            return null;
        }
    }

    /**
     * Every caller shares this single private preferences file, so keys must be unique across the
     * launcher.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("com.mi.launcher.prefs", Context.MODE_PRIVATE);
    }

    /**
     * Orientation comes from the resource configuration, not from the display rotation.
     */
    public static void getScreenSize(Context context, Point point) {
        if (context == null)
            return;
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // In portrait x takes the shorter side. Any other orientation puts the
        // longer side in x. A null context leaves point unchanged.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            point.x = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            point.y = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            return;
        }
        point.x = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        point.y = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Physical diagonal in inches from the real display size, which includes system bars. Example:
     * 1080x2340 at 400 dpi on both axes gives 2.7 and 5.85 inches, so the result is about 6.44.
     */
    public static double getScreenSizeOfDevice(Context context) {
        Point point = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(point);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.sqrt(Math.pow(point.x / displayMetrics.xdpi, 2.0D) + Math.pow(point.y / displayMetrics.ydpi, 2.0D));
    }

    /**
     * Returns 0 when the platform does not define status_bar_height.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0)
            return context.getResources().getDimensionPixelSize(resId);
        return 0;
    }

    /**
     * Starts from the platform's config_showNavigationBar value. The brand check then forces
     * false. The qemu.hw.mainkeys system property, read by reflection, overrides in both
     * directions: "1" means hardware keys and no bar, "0" means a bar. Any other value, or a
     * failure to reflect, keeps the config value.
     */
    public static boolean hasNavBar(Resources resources) {
        int resId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavBar = false;
        if (resId > 0)
            hasNavBar = resources.getBoolean(resId);
        if (TextUtils.equals("Meizu", Build.BRAND))
            return false;
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            // get is static, so the Class object passed as the receiver is ignored by invoke.
            String mainKeys = (String) systemProperties.getMethod("get", String.class)
                    .invoke(systemProperties, "qemu.hw.mainkeys");
            if ("1".equals(mainKeys))
                return false;
            if ("0".equals(mainKeys))
                return true;
        } catch (Throwable e) {
        }
        return hasNavBar;
    }

    /**
     * Returns true if this launcher's package handles the HOME intent by default.
     */
    public static boolean isDefaultLauncher(Launcher launcher) {
        // resolveActivity returns the single best HOME handler. When no default is set, the result
        // is not this package's activity, so the method returns false. A null resolve result
        // throws inside the try and also yields false.
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            ActivityInfo activityInfo = launcher.getPackageManager().resolveActivity(intent, 0).activityInfo;
            // Compares against a fixed package literal rather than launcher.getPackageName().
            if (activityInfo != null)
                if (TextUtils.equals(activityInfo.packageName, "com.mi.launcher.cool"))
                    return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Sets the drawn and texture icon sizes from the app_icon_size dimension, truncated to int,
     * and configures the shared paints. The blur radius is 5dp. The disabled paint gets saturation
     * 0.2 and alpha 136 out of 255. It is called only while sIconWidth is still -1, and always
     * under the sCanvas lock.
     */
    private static void initStatics(Context context) {
        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;
        int size = (int) resources.getDimension(R.dimen.app_icon_size);
        Utilities.sIconHeight = size;
        Utilities.sIconWidth = size;
        Utilities.sIconTextureHeight = size;
        Utilities.sIconTextureWidth = size;

        sBlurPaint.setMaskFilter(new BlurMaskFilter(5.0F * density, BlurMaskFilter.Blur.NORMAL));
        sGlowColorPressedPaint.setColor(-15616);
        sGlowColorFocusedPaint.setColor(-29184);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.2F);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        sDisabledPaint.setColorFilter(filter);
        sDisabledPaint.setAlpha(136);
    }

    /**
     * Renders a drawable into a new square bitmap of the texture size, centered, fitted to its
     * aspect ratio and scaled about the center by IconNormalizer's scale. It holds the sCanvas
     * lock throughout and calls initStatics on first use. If bitmap allocation fails the method
     * returns null.
     */
    public static Bitmap createIconBitmap(Drawable drawable, Context context) {
        Bitmap bitmap;
        synchronized (sCanvas) {
            if (sIconWidth == -1) {
                initStatics(context);
            }
            int width = sIconWidth;
            int height = sIconHeight;
            float scale = IconNormalizer.getInstance(context).getScale(drawable, null, null, null);
            if (drawable instanceof PaintDrawable) {
                PaintDrawable painter = (PaintDrawable) drawable;
                painter.setIntrinsicWidth(width);
                painter.setIntrinsicHeight(height);
            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                // A density of 0 means the bitmap's density is unknown. Setting the screen density
                // as the target makes getIntrinsicWidth report screen pixels.
                if (bitmapDrawable.getBitmap().getDensity() == 0) {
                    bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                }
            }
            int sourceWidth = drawable.getIntrinsicWidth();
            int sourceHeight = drawable.getIntrinsicHeight();
            if (sourceWidth > 0 && sourceHeight > 0) {
                // keep the drawable's aspect ratio inside the icon bounds
                float ratio = (float) sourceWidth / sourceHeight;
                // Example: icon size 100 and a 200x100 source give ratio 2, so the drawn area
                // becomes 100x50; it is later centered with left 0 and top 25.
                if (sourceWidth > sourceHeight) {
                    height = (int) (width / ratio);
                } else if (sourceHeight > sourceWidth) {
                    width = (int) (height * ratio);
                }
            }
            int textureWidth = sIconTextureWidth;
            int textureHeight = sIconTextureHeight;
            bitmap = null;
            try {
                // Used when no texture size has been set. Example: a system density of 3.0 gives a
                // 144x144 texture.
                if (textureHeight <= 0 || textureWidth <= 0) {
                    textureWidth = (int) (48 * Resources.getSystem().getDisplayMetrics().density);
                    textureHeight = textureWidth;
                }
                // Errors such as OutOfMemoryError are caught below, leaving bitmap null as the
                // return value.
                bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
            } catch (Error e) {
            }
            Canvas canvas = sCanvas;
            canvas.setBitmap(bitmap);
            int left = (textureWidth - width) / 2;
            int top = (textureHeight - height) / 2;
            try {
                Rect oldBounds = sOldBounds;
                // The drawable's own bounds are saved and restored so the caller's drawable keeps
                // its layout after being drawn at icon size.
                oldBounds.set(drawable.getBounds());
                drawable.setBounds(left, top, width + left, height + top);
                if (scale != 1.0F) {
                    canvas.save();
                    // Scaling is about the texture center, so shrinking keeps the icon centered;
                    // for example a scale of 0.9 on 144 leaves a margin of about 7px on each side.
                    canvas.scale(scale, scale, textureWidth / 2, textureHeight / 2);
                }
                drawable.draw(canvas);
                if (scale != 1.0F) {
                    canvas.restore();
                }
                drawable.setBounds(oldBounds);
                // Unbinds the result so the shared canvas does not keep a reference to a bitmap
                // handed to the caller.
                canvas.setBitmap(null);
            } catch (Exception e) {
            }
        }
        return bitmap;
    }

    /**
     * Center-crops when the bitmap is larger than the texture size in both dimensions. It returns
     * the same instance when the sizes match exactly, and otherwise redraws through the drawable
     * path. Example: a 200x200 bitmap with a 144 texture is cropped starting at (28,28). This
     * method does not lock sCanvas itself; only the redraw path does.
     */
    public static Bitmap createIconBitmap(Context context, Bitmap bitmap) {
        int width = sIconTextureWidth;
        int height = sIconTextureHeight;
        int textureWidth = bitmap.getWidth();
        int textureHeight = bitmap.getHeight();
        if ((textureWidth > width) && (textureHeight > height))
            return Bitmap.createBitmap(bitmap, (textureWidth - width) / 2, (textureHeight - height) / 2, width, height);
        if ((textureWidth == width) && (textureHeight == height))
            return bitmap;
        Resources res = context.getResources();
        return createIconBitmap(new BitmapDrawable(res, bitmap), context);
    }

    /**
     * Sets the icon texture size; the drawn icon size is reduced when the priority is low.
     */
    public static void setIconSize(int size) {
        // The texture size always takes the full value. The drawn size is reduced only when the
        // shared Dispatcher's value is Priority.LOW. Because sIconWidth stops being -1 here,
        // initStatics will not run afterwards.
        Utilities.sIconTextureHeight = size;
        sIconTextureWidth = size;
        if (Dispatcher.instance == null) {
            // Dispatcher.instance is created on first use with Priority.MEDIUM, so sizes stay full
            // unless something else sets LOW.
            Dispatcher dispatcher = new Dispatcher(9, (byte) 0);
            dispatcher.value = Priority.MEDIUM;
            Dispatcher.instance = dispatcher;
        }
        Dispatcher dispatcher = Dispatcher.instance;
        if ((Priority) dispatcher.value == Priority.LOW) {
            // Example: 72 becomes 42 and is raised to the floor of 50; 120 becomes 90.
            size -= 30;
            size = Math.max(50, size);
        }
        sIconHeight = size;
        sIconWidth = size;
    }

    /**
     * Takes the square-mask path when three things hold: IconNormalizer reports a positive
     * full-edge value, the horizontal and vertical extents agree, and the outline is not round. In
     * that case it scales by the full-edge scale and clips to the base mask with DST_IN. Otherwise
     * it only scales. The result is always a new bitmap of src's size.
     */
    public static Bitmap addMIStyle(Context context, Bitmap src) {
        float[] ruleAndScale = isIOSRuleAndScaleIcon(src);
        float[] fullEdgeScale = IconNormalizer.getInstance(context).getFullEdgeScale(new BitmapDrawable(src));
        Canvas canvas = sCanvas;
        synchronized (sCanvas) {
            if (fullEdgeScale[0] > 0.0F && ruleAndScale[0] > 0.0F && ruleAndScale[2] != 1.0F) {
                // The mask is built before the canvas is bound to result, because createIconBitmap
                // rebinds the shared canvas and then unbinds it. The lock is reentrant, so this
                // nested call on the same thread does not block.
                if (sBackgroundIconBelow == null) {
                    sBackgroundIconBelow = (BitmapDrawable) context.getResources().getDrawable(R.drawable.mi_base_icon);
                    Bitmap base = createIconBitmap(sBackgroundIconBelow, context);
                    sBackgroundIconBelow = new BitmapDrawable(base);
                }
                Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
                float scale = fullEdgeScale[1];
                BitmapDrawable bitmapDrawable = new BitmapDrawable(src);
                bitmapDrawable.setBounds(rect);
                Bitmap result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(result);
                canvas.save();
                canvas.scale(scale, scale, rect.width() / 2, rect.height() / 2);
                bitmapDrawable.draw(canvas);
                canvas.restore();
                sBackgroundIconBelow.setBounds(rect);
                // DST_IN keeps the already drawn icon only where the mask is opaque.
                sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                sBackgroundIconBelow.draw(canvas);
                return result;
            }
            Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
            float scale = fullEdgeScale[1];
            BitmapDrawable bitmapDrawable = new BitmapDrawable(src);
            bitmapDrawable.setBounds(rect);
            Bitmap result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(result);
            canvas.save();
            canvas.scale(scale, scale, rect.width() / 2, rect.height() / 2);
            bitmapDrawable.draw(canvas);
            canvas.restore();
            return result;
        }
    }

    /**
     * Measures the opaque shape of an icon. The result holds: [0] 1 if the horizontal and
     * vertical opaque extents agree, else -1; [1] the scale that fills the bounds;
     * [2] 1 if the outline is round, else -1; [3] the uniform corner color or -1.
     */
    public static float[] isIOSRuleAndScaleIcon(Bitmap bitmap) {
        // A null or recycled bitmap returns four zeros, so every caller's "> 0" test on index 0
        // fails.
        float[] result = new float[4];
        if (bitmap != null && !bitmap.isRecycled()) {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            int cornerColor = -1;
            double topInset = 0.0;
            double diagonalInset = 0.0;
            int rowCount = 0;
            int columnCount = 0;
            boolean topEdgeFound = false;
            boolean diagonalEdgeFound = false;
            // The scan runs up to the shorter side. Each step samples the middle row, the center
            // column and the main diagonal at the same position. An alpha of 200 or more counts as
            // opaque.
            for (int pos = 0; pos < width && pos < height; pos++) {
                int rowPixel = bitmap.getPixel(pos, height / 2);
                if (rowPixel != 0 && Color.alpha(rowPixel) >= 200) {
                    rowCount++;
                }
                int centerX = width / 2;
                int columnPixel = bitmap.getPixel(centerX, pos);
                if (columnPixel != 0 && Color.alpha(columnPixel) >= 200) {
                    columnCount++;
                }
                if (pos < centerX) {
                    // topInset counts fully transparent pixels down the center column until the
                    // first pixel with any alpha, looking only in the top half.
                    if (!topEdgeFound && Color.alpha(columnPixel) == 0) {
                        topInset += 1.0;
                    } else {
                        topEdgeFound = true;
                    }
                }
                int diagonalPixel = bitmap.getPixel(pos, pos);
                if (diagonalPixel != 0) {
                    Color.alpha(diagonalPixel);
                }
                if (pos < centerX) {
                    if (!diagonalEdgeFound && Color.alpha(diagonalPixel) == 0) {
                        // Stores the latest transparent diagonal position as a length along the
                        // diagonal: pos divided by cos(π/4), which is pos times √2.
                        diagonalInset = pos / Math.cos(0.7853981633974483);
                    } else {
                        if (!diagonalEdgeFound) {
                            // sample the four corners just inside the shape
                            int offset;
                            // A 4px inset moves the samples just inside the edge; it drops to 0
                            // when that would pass the right edge.
                            if (pos + 4 > width) {
                                offset = 0;
                            } else {
                                offset = 4;
                            }
                            int near = pos + offset;
                            int topLeft = bitmap.getPixel(near, near);
                            int farX = width - pos - offset;
                            int topRight = bitmap.getPixel(farX, near);
                            int farY = height - pos - offset;
                            int bottomLeft = bitmap.getPixel(near, farY);
                            int bottomRight = bitmap.getPixel(farX, farY);
                            int maxRed = Math.max(Math.max(Color.red(topLeft), Color.red(bottomLeft)),
                                    Math.max(Color.red(topRight), Color.red(bottomRight)));
                            int minRed = Math.min(Math.min(Color.red(topLeft), Color.red(bottomLeft)),
                                    Math.min(Color.red(topRight), Color.red(bottomRight)));
                            int maxBlue = Math.max(Math.max(Color.blue(topLeft), Color.blue(bottomLeft)),
                                    Math.max(Color.blue(topRight), Color.blue(bottomRight)));
                            int minBlue = Math.min(Math.min(Color.blue(topLeft), Color.blue(bottomLeft)),
                                    Math.min(Color.blue(topRight), Color.blue(bottomRight)));
                            int maxGreen = Math.max(Math.max(Color.green(topLeft), Color.green(bottomLeft)),
                                    Math.max(Color.green(topRight), Color.green(bottomRight)));
                            int minGreen = Math.min(Math.min(Color.green(topLeft), Color.green(bottomLeft)),
                                    Math.min(Color.green(topRight), Color.green(bottomRight)));
                            // The corner color counts as uniform when each RGB channel varies by
                            // at most 5 across the four samples; alpha is not compared.
                            if (Math.abs(maxRed - minRed) <= 5 && Math.abs(maxBlue - minBlue) <= 5
                                    && Math.abs(maxGreen - minGreen) <= 5) {
                                cornerColor = topLeft;
                            }
                        }
                        diagonalEdgeFound = true;
                    }
                }
            }
            double diagonal = width / Math.cos(0.7853981633974483);
            // Compares the center-to-edge distance along the vertical axis with the one along the
            // diagonal; they match for a circle. Example, width 100: a full circle has axis
            // distance 50 and diagonal distance about 70.7 − 19.8 = 50.9, both truncate to 50, so
            // it counts as round. A full square has 50 against 70, so it does not.
            if (Math.abs((int) (width / 2 - topInset) - (int) (diagonal / 2.0 - diagonalInset)) < 4)
                result[2] = 1.0F;
            else
                result[2] = -1.0F;
            float rowRatio = rowCount * 1.0F / width;
            float heightF = height;
            float columnRatio = columnCount * 1.0F / heightF;
            // Extents must agree within 1% and both cover more than 45% of the side.
            if ((Math.abs(rowRatio - columnRatio) < 0.01F) && (Math.min(rowRatio, columnRatio) > 0.45F))
                result[0] = 1.0F;
            else
                result[0] = -1.0F;
            // Scale that stretches the smaller opaque extent to the full height. Example: counts
            // of 80 on a 100px icon give 1.25, or 1.625 when the outline is round.
            float scale = 1.0F / (Math.min(columnCount, rowCount) * 1.0F / heightF);
            result[1] = scale;
            if (result[2] == 1.0F)
                result[1] = (scale * 1.3F);
            // When no uniform corner is found this stays -1, which read as an ARGB color is opaque
            // white.
            result[3] = cornerColor;
        }
        return result;
    }

    /**
     * Uses the same measurement as isIOSRuleAndScaleIcon, with three differences: a fixed 4px
     * corner offset, a 0.9 numerator for the scale, and one more square-shape test. Icons passing
     * all the checks get the same clip treatment as addMIStyle. The others are drawn at 80% over
     * Launcher.sBackgroundIconBelow, which is tinted with the measured corner color.
     */
    public static Bitmap addHuaWeiStyle(Context context, Bitmap src) {
        float[] ruleAndScale = new float[4];
        if (src != null && !src.isRecycled()) {
            int height = src.getHeight();
            int width = src.getWidth();
            int cornerColor = -1;
            double topInset = 0.0;
            double diagonalInset = 0.0;
            int rowCount = 0;
            int columnCount = 0;
            boolean topEdgeFound = false;
            boolean diagonalEdgeFound = false;
            for (int pos = 0; pos < width && pos < height; pos++) {
                int rowPixel = src.getPixel(pos, height / 2);
                if (rowPixel != 0 && Color.alpha(rowPixel) >= 200) {
                    rowCount++;
                }
                int centerX = width / 2;
                int columnPixel = src.getPixel(centerX, pos);
                if (columnPixel != 0 && Color.alpha(columnPixel) >= 200) {
                    columnCount++;
                }
                if (pos < centerX) {
                    if (!topEdgeFound && Color.alpha(columnPixel) == 0) {
                        topInset += 1.0;
                    } else {
                        topEdgeFound = true;
                    }
                }
                int diagonalPixel = src.getPixel(pos, pos);
                if (diagonalPixel != 0) {
                    Color.alpha(diagonalPixel);
                }
                if (pos < centerX) {
                    if (!diagonalEdgeFound && Color.alpha(diagonalPixel) == 0) {
                        diagonalInset = pos / Math.cos(0.7853981633974483);
                    } else {
                        if (!diagonalEdgeFound) {
                            // sample the four corners just inside the shape
                            int near = pos + 4;
                            int topLeft = src.getPixel(near, near);
                            int farX = width - pos - 4;
                            int topRight = src.getPixel(farX, near);
                            int farY = height - pos - 4;
                            int bottomLeft = src.getPixel(near, farY);
                            int bottomRight = src.getPixel(farX, farY);
                            int maxRed = Math.max(Math.max(Color.red(topLeft), Color.red(bottomLeft)),
                                    Math.max(Color.red(topRight), Color.red(bottomRight)));
                            int minRed = Math.min(Math.min(Color.red(topLeft), Color.red(bottomLeft)),
                                    Math.min(Color.red(topRight), Color.red(bottomRight)));
                            int maxBlue = Math.max(Math.max(Color.blue(topLeft), Color.blue(bottomLeft)),
                                    Math.max(Color.blue(topRight), Color.blue(bottomRight)));
                            int minBlue = Math.min(Math.min(Color.blue(topLeft), Color.blue(bottomLeft)),
                                    Math.min(Color.blue(topRight), Color.blue(bottomRight)));
                            int maxGreen = Math.max(Math.max(Color.green(topLeft), Color.green(bottomLeft)),
                                    Math.max(Color.green(topRight), Color.green(bottomRight)));
                            int minGreen = Math.min(Math.min(Color.green(topLeft), Color.green(bottomLeft)),
                                    Math.min(Color.green(topRight), Color.green(bottomRight)));
                            if (Math.abs(maxRed - minRed) <= 5 && Math.abs(maxBlue - minBlue) <= 5
                                    && Math.abs(maxGreen - minGreen) <= 5) {
                                cornerColor = topLeft;
                            }
                        }
                        diagonalEdgeFound = true;
                    }
                }
            }
            double diagonal = width / Math.cos(0.7853981633974483);
            double straightExtent = width / 2 - topInset;
            double diagonalExtent = diagonal / 2.0 - diagonalInset;
            if (Math.abs((int) straightExtent - (int) diagonalExtent) < 4)
                ruleAndScale[2] = 1.0F;
            else
                ruleAndScale[2] = -1.0F;
            float rowRatio = rowCount * 1.0F / width;
            float heightF = height;
            float columnRatio = columnCount * 1.0F / heightF;
            // The diagonal-to-axis distance ratio is √2, about 1.41, for a full square and about
            // 1.0 for a circle, so the extra test above 1.2 accepts only square-like shapes.
            if ((Math.abs(rowRatio - columnRatio) < 0.01F) && (Math.min(rowRatio, columnRatio) > 0.45F)
                    && (diagonalExtent / straightExtent > 1.2F))
                ruleAndScale[0] = 1.0F;
            else
                ruleAndScale[0] = -1.0F;
            float scale = 0.9F / (Math.min(columnCount, rowCount) * 1.0F / heightF);
            ruleAndScale[1] = scale;
            if (ruleAndScale[2] == 1.0F)
                ruleAndScale[1] = (scale * 1.3F);
            ruleAndScale[3] = cornerColor;
        }
        float[] fullEdgeScale = IconNormalizer.getInstance(context).getFullEdgeScale(new BitmapDrawable(src));
        Canvas canvas = sCanvas;
        synchronized (sCanvas) {
            if ((fullEdgeScale[0] > 0.0F) && (ruleAndScale[0] > 0.0F) && (ruleAndScale[2] != 1.0F)) {
                if (sBackgroundIconBelow == null) {
                    sBackgroundIconBelow = (BitmapDrawable) context.getResources().getDrawable(R.drawable.mi_base_icon);
                    Bitmap base = createIconBitmap(sBackgroundIconBelow, context);
                    sBackgroundIconBelow = new BitmapDrawable(base);
                }
                Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
                float scale = fullEdgeScale[1];
                BitmapDrawable bitmapDrawable = new BitmapDrawable(src);
                bitmapDrawable.setBounds(rect);
                Bitmap result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(result);
                canvas.save();
                canvas.scale(scale, scale, rect.width() / 2, rect.height() / 2);
                bitmapDrawable.draw(canvas);
                canvas.restore();
                sBackgroundIconBelow.setBounds(rect);
                sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                sBackgroundIconBelow.draw(canvas);
                return result;
            }
            Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
            BitmapDrawable bitmapDrawable = new BitmapDrawable(src);
            bitmapDrawable.setBounds(rect);
            Bitmap result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(result);
            canvas.save();
            canvas.scale(0.8F, 0.8F, rect.width() / 2, rect.height() / 2);
            bitmapDrawable.draw(canvas);
            canvas.restore();
            // This branch uses Launcher's static drawable, not this class's sBackgroundIconBelow.
            // The color filter set on it stays in effect for later users of that shared drawable.
            if (Launcher.sBackgroundIconBelow == null) {
                Launcher.sBackgroundIconBelow = (BitmapDrawable) context.getResources()
                        .getDrawable(R.drawable.mi_base_icon);
            }
            // Converting the stored float back to int gives the tint. SRC_ATOP recolors the mask's
            // opaque pixels while keeping its alpha, and DST_OVER then places the mask behind the
            // icon.
            Launcher.sBackgroundIconBelow.setColorFilter(new PorterDuffColorFilter((int) ruleAndScale[3],
                    PorterDuff.Mode.SRC_ATOP));
            Launcher.sBackgroundIconBelow.setBounds(rect);
            Launcher.sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            Launcher.sBackgroundIconBelow.draw(canvas);
            return result;
        }
    }

    /**
     * shouldAddMask decides between two paths. If the extents differ by more than 10%, or the icon
     * is small, the icon is drawn at 75% with the mask placed behind it (DST_OVER). Otherwise it
     * is scaled to fill the width and clipped to the mask (DST_IN). The theme_round_mask resource
     * is loaded only when Launcher.sBackgroundIconBelow is null; whatever drawable is already
     * cached there is used instead.
     */
    public static Bitmap addN1Style(Context context, Bitmap src) {
        Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
        float[] shouldAddMask = shouldAddMask(src);
        if (shouldAddMask[0] < 0.9f) {
            Canvas canvas = Utilities.sCanvas;
            synchronized (Utilities.sCanvas) {
                Drawable bitmapDrawable = new BitmapDrawable(src);
                bitmapDrawable.setBounds(rect);
                Bitmap localBitmap = Bitmap.createBitmap(rect.width(), rect.height(),
                        Bitmap.Config.ARGB_8888);
                canvas.setBitmap(localBitmap);
                canvas.save();
                canvas.scale(0.75f, 0.75f, rect.width() / 2, rect.height() / 2);
                bitmapDrawable.draw(canvas);
                canvas.restore();
                if (Launcher.sBackgroundIconBelow == null) {
                    Launcher.sBackgroundIconBelow = (BitmapDrawable) context.getResources()
                            .getDrawable(R.drawable.theme_round_mask);
                }
                if (Launcher.sBackgroundIconBelow != null) {
                    Launcher.sBackgroundIconBelow.setBounds(rect);
                    Launcher.sBackgroundIconBelow.getPaint()
                            .setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                    Launcher.sBackgroundIconBelow.draw(canvas);
                }
                return localBitmap;
            }
        } else {
            float f = shouldAddMask[1];
            Drawable bitmapDrawable = new BitmapDrawable(src);
            bitmapDrawable.setBounds(rect);
            Bitmap localBitmap = Bitmap
                    .createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = Utilities.sCanvas;
            synchronized (Utilities.sCanvas) {
                canvas.setBitmap(localBitmap);
                canvas.save();
                canvas.scale(f, f, rect.width() / 2, rect.height() / 2);
                bitmapDrawable.draw(canvas);
                canvas.restore();
                if (Launcher.sBackgroundIconBelow == null) {
                    Launcher.sBackgroundIconBelow = (BitmapDrawable) context.getResources()
                            .getDrawable(R.drawable.theme_round_mask);
                }
                if (Launcher.sBackgroundIconBelow != null) {
                    Launcher.sBackgroundIconBelow.setBounds(rect);
                    Launcher.sBackgroundIconBelow.getPaint()
                            .setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    Launcher.sBackgroundIconBelow.draw(canvas);
                }
                return localBitmap;
            }
        }
    }

    /**
     * Returns {ratio of the opaque extents, or 0.89 when the icon is small; scale that fills the width}.
     */
    public static float[] shouldAddMask(Bitmap bitmap) {
        // Column samples use pos as the y coordinate up to width, so the bitmap's height must be
        // at least its width. Example, 100x100: opaque counts of 90 and 80 give ratio 0.889 and a
        // minimum fill of 0.8, below 0.85, so index 0 is 0.89. Counts of 95 and 95 give ratio 1
        // and a fill scale of 100/95 ≈ 1.05.
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int rowCount = 0;
        int columnCount = 0;
        for (int pos = 0; pos < width; pos++) {
            int rowPixel = bitmap.getPixel(pos, height / 2);
            if (rowPixel != 0 && Color.alpha(rowPixel) >= 200) {
                rowCount++;
            }
            int columnPixel = bitmap.getPixel(width / 2, pos);
            if (columnPixel != 0 && Color.alpha(columnPixel) >= 200) {
                columnCount++;
            }
        }
        float ratio = Math.min(rowCount, columnCount) * 1.0F / Math.max(rowCount, columnCount);
        float widthF = width;
        return new float[]{Math.min(rowCount * 1.0F / widthF, columnCount * 1.0F / height) < 0.85 ? 0.89F : ratio,
                widthF * 1.0F / Math.min(rowCount, columnCount)};
    }

    /**
     * Measures the shape as the other style methods do, but with no corner color, a 2% agreement
     * tolerance and +0.1 rather than ×1.3 for round icons. Icons whose extents disagree are drawn
     * at 85% over the base (DST_OVER); the others are scaled to fill and clipped to it (DST_IN).
     * The scan runs over the width, so height must be at least width.
     */
    public static Bitmap addS8Style(int color, Context context, Bitmap src) {
        float[] ruleAndScale = new float[3];
        if (src != null && !src.isRecycled()) {
            int height = src.getHeight();
            int width = src.getWidth();
            double topInset = 0.0;
            double diagonalInset = 0.0;
            int rowCount = 0;
            int columnCount = 0;
            boolean topEdgeFound = false;
            boolean diagonalEdgeFound = false;
            for (int pos = 0; pos < width; pos++) {
                int rowPixel = src.getPixel(pos, height / 2);
                if (rowPixel != 0 && Color.alpha(rowPixel) >= 200) {
                    rowCount++;
                }
                int centerX = width / 2;
                int columnPixel = src.getPixel(centerX, pos);
                if (columnPixel != 0 && Color.alpha(columnPixel) >= 200) {
                    columnCount++;
                }
                if (pos < centerX) {
                    if (!topEdgeFound && Color.alpha(columnPixel) == 0) {
                        topInset += 1.0;
                    } else {
                        topEdgeFound = true;
                    }
                }
                int diagonalPixel = src.getPixel(pos, pos);
                if (diagonalPixel != 0) {
                    Color.alpha(diagonalPixel);
                }
                if (pos < centerX) {
                    if (!diagonalEdgeFound && Color.alpha(diagonalPixel) == 0) {
                        diagonalInset = pos / Math.cos(0.7853981633974483);
                    } else {
                        diagonalEdgeFound = true;
                    }
                }
            }
            double diagonal = width / Math.cos(0.7853981633974483);
            if (Math.abs((int) (width / 2 - topInset) - (int) (diagonal / 2.0 - diagonalInset)) < 4)
                ruleAndScale[2] = 1.0F;
            else
                ruleAndScale[2] = -1.0F;
            float rowRatio = rowCount * 1.0F / width;
            float heightF = height;
            float columnRatio = columnCount * 1.0F / heightF;
            if (!(Math.abs(rowRatio - columnRatio) > 0.02) && !(Math.min(rowRatio, columnRatio) < 0.45F))
                ruleAndScale[0] = 1.0F;
            else
                ruleAndScale[0] = -1.0F;
            float scale = 1.0F / (Math.min(columnCount, rowCount) * 1.0F / heightF);
            ruleAndScale[1] = scale;
            if (ruleAndScale[2] == 1.0F)
                ruleAndScale[1] = scale + 0.1F;
        }
        Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
        float f1;
        PorterDuff.Mode maskMode;
        if (ruleAndScale[0] < 0.0F) {
            f1 = 0.85F;
            maskMode = PorterDuff.Mode.DST_OVER;
        } else {
            f1 = ruleAndScale[1];
            maskMode = PorterDuff.Mode.DST_IN;
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(src);
        bitmapDrawable.setBounds(rect);
        Bitmap dstBmp2 = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = sCanvas;
        synchronized (sCanvas) {
            canvas.setBitmap(dstBmp2);
            canvas.save();
            canvas.scale(f1, f1, rect.width() / 2, rect.height() / 2);
            bitmapDrawable.draw(canvas);
            canvas.restore();
            // mutate gives this call its own drawable state, so the color filter does not affect
            // other drawables loaded from the same resource.
            BitmapDrawable baseDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.icon_base).mutate();
            // A color of -1 means no tint, so opaque white cannot be requested as a tint.
            if (color != -1) {
                baseDrawable.setColorFilter(
                        new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
            baseDrawable.setBounds(rect);
            Paint basePaint = baseDrawable.getPaint();
            basePaint.setXfermode(new PorterDuffXfermode(maskMode));
            baseDrawable.draw(canvas);
            return dstBmp2;
        }
    }

    /**
     * Downscales by scale, or by 0.3 when scale exceeds 1, then blurs with RenderScript at radius
     * 25. If anything throws, it tries a second blur routine on the bitmap, which may already be
     * the downscaled copy, and returns null if that fails too. Example: 1080x1920 at 0.3 becomes
     * 324x576 before blurring.
     */
    public static Bitmap blurBitmap(Launcher launcher, Bitmap bitmap, float scale) {
        float f = scale;
        if (scale > 1.0F)
            f = 0.3F;
        try {
            int width = Math.round((bitmap.getWidth()) * f);
            int height = Math.round((bitmap.getHeight()) * f);
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            Bitmap outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            RenderScript rs = RenderScript.create(launcher);
            Allocation inAllocation = Allocation.createFromBitmap(rs, bitmap);
            Allocation outAllocation = Allocation.createTyped(rs, inAllocation.getType());
            if (ATLEAST_JB_MR1) {
                ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                // 25 is the largest radius ScriptIntrinsicBlur accepts; downscaling first makes
                // the blur look wider.
                blur.setRadius(25.0F);
                blur.setInput(inAllocation);
                blur.forEach(outAllocation);
            }
            outAllocation.copyTo(outBitmap);
            inAllocation.destroy();
            outAllocation.destroy();
            rs.destroy();
            return outBitmap;
        } catch (Throwable throwable) {
            try {
                return HotWordParser.blur(bitmap, 4, true);
            } catch (Throwable throwable1) {
                return null;
            }
        }
    }

    /**
     * Rounds to the nearest pixel; for example 48dp at density 2.75 is 132px.
     */
    public static int pxFromDp(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    /**
     * Sums per-character advances, each rounded up, so the result can exceed Paint.measureText;
     * two glyphs of 7.2 give 16. An empty string gives 0.
     */
    public static int getTextWidth(Paint paint, String text) {
        if (text.length() > 0) {
            int k = text.length();
            int i = 0;
            float[] widths = new float[k];
            paint.getTextWidths(text, widths);
            int j = 0;
            while (true) {
                if (i >= k)
                    return j;
                j += (int) Math.ceil(widths[i]);
                i++;
            }
        }
        return 0;
    }

    /**
     * Compares against the drawn icon size, not the texture size. Mismatching bitmaps are redrawn
     * by createIconBitmap, which outputs texture-sized bitmaps. The nested lock is reentrant.
     */
    public static Bitmap resampleIconBitmap(Context context, Bitmap src) {
        synchronized (Utilities.sCanvas) {
            if (Utilities.sIconWidth == -1) {
                Utilities.initStatics(context);
            }
            if ((src.getWidth() != Utilities.sIconWidth)
                    || (src.getHeight() != Utilities.sIconHeight)) {
                Resources resources = context.getResources();
                src = createIconBitmap(new BitmapDrawable(resources, src), context);
                return src;
            }
            return src;
        }
    }

    /**
     * Scales the rect's edges about its integer center, rounding each edge by adding 0.5 and
     * truncating. Example: (0,0,100,100) at 0.5 becomes (-50,-50,50,50), then (-24,-24,25,25),
     * then (26,26,75,75).
     */
    public static void scaleRectAboutCenter(Rect r, float scale) {
        int cx = r.centerX();
        int cy = r.centerY();
        r.offset(-cx, -cy);
        if (scale != 1.0f) {
            r.left = ((int) (r.left * scale + 0.5f));
            r.top = ((int) (r.top * scale + 0.5f));
            r.right = ((int) (r.right * scale + 0.5f));
            r.bottom = ((int) (r.bottom * scale + 0.5f));
        }
        r.offset(cx, cy);
    }

    /**
     * One dp, converted to pixels for the badge ring padding.
     */
    private static final float NOTIFICATION_ONE = 1.0f;

    /**
     * Returns src unchanged for a count of zero or less, or for a null bitmap. Otherwise it draws
     * a filled circle and a ring of the unread_count color at the top-right corner and returns the
     * bitmap. A mutable src is drawn on in place, so the caller's bitmap changes. No digits are
     * drawn here.
     */
    public static Bitmap createIconBitmapNotifier(Context context,
                                                  Bitmap src, int notificationCount,
                                                  float f) {
        if ((notificationCount <= 0) || src == null) {
            return src;
        }
        if (!src.isMutable()) {
            src = src.copy(Bitmap.Config.ARGB_8888, true);
        }
        int srcWidth = src.getWidth();
        Paint tmpPaint = new Paint();
        Canvas dreawCanvas = new Canvas();
        dreawCanvas.setBitmap(src);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                context.getResources().getInteger(
                        R.integer.config_text_size_small),
                metrics);
        int textSize = (int) (Math.round(textSizePx) * f);
        int paddingScale = context.getResources().getInteger(
                R.integer.config_text_padding_scale);
        // Half a dp in pixels times the resource padding scale times f; at density 3 with padding
        // scale 2 and f 1 this is 3px.
        float offset = (float) (DynamicGrid.pxFromDp(NOTIFICATION_ONE, metrics) / 2.0 * paddingScale * f);

        tmpPaint.setColor(context.getResources().getColor(R.color.unread_count));
        Paint numberTextPaint = new Paint(
                Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        numberTextPaint.setColor(context.getResources().getColor(R.color.unread_count));
        numberTextPaint.setTextSize(textSize);
        numberTextPaint
                .setTypeface(Typeface.DEFAULT_BOLD);
        getTextWidth(numberTextPaint,
                "" + notificationCount);

        Paint.FontMetrics metrics2 = numberTextPaint.getFontMetrics();
        // Example: a text height of 20 gives radius 24, with the circle centered 24px from the top
        // and right edges.
        float radius = (int) Math.abs(metrics2.ascent + metrics2.descent) * NOTIFICATION_CIRCLE_SCALE;
        float circleX = srcWidth - radius;
        float circleRadius = radius - offset;
        dreawCanvas.drawCircle(circleX, radius, circleRadius, tmpPaint);
        numberTextPaint.setStyle(Paint.Style.STROKE);
        // The ring's stroke is centered on circleRadius, which is radius minus offset, and is 2 ×
        // offset wide. Its outer edge therefore lands exactly at radius and touches the bitmap
        // edges.
        numberTextPaint.setStrokeWidth(offset * 2.0f);
        dreawCanvas.drawCircle(circleX, radius, circleRadius, numberTextPaint);
        return src;
    }

    /**
     * Only when the flag is true and the bitmap is non-null does it draw a red badge with a white
     * "N" at the top-right, using the same circle geometry as createIconBitmapNotifier. Otherwise
     * the bitmap is returned unchanged.
     */
    public static Bitmap createIconBitmapNewKKThemeIcon(Context context,
                                                        Bitmap bitmap, boolean containsCooLauncherString, float scale) {
    	if (containsCooLauncherString && bitmap != null) {
	        if (!bitmap.isMutable()) {
	            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
	        }
	        int mBitmapWidth = bitmap.getWidth();
	        Paint paint3 = new Paint();

	        Canvas canvas = new Canvas(bitmap);

	        DisplayMetrics dm = context.getResources().getDisplayMetrics();

	        float textPixelSize =  TypedValue.applyDimension(
	                        TypedValue.COMPLEX_UNIT_SP,
	                        (float) (context.getResources().getInteger(
	                                R.integer.config_text_size_small)), dm);

	        int textSize = (int) (Math.round(textPixelSize) * scale);
	        int paddingScale = context.getResources().getInteger(
	                R.integer.config_text_padding_scale);
	        float offsetScale = (float) (DynamicGrid.pxFromDp(NOTIFICATION_ONE, dm) / 2.0 * paddingScale * scale);

	        int circleBgColor = Color.RED;
	        int textColor = Color.WHITE;

	        paint3.setColor(circleBgColor);
	        Paint numberTextPaint = new Paint(
	                Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
	        numberTextPaint.setColor(textColor);
	        numberTextPaint.setTextSize(textSize);
	        numberTextPaint
	                .setTypeface(Typeface.DEFAULT_BOLD);
	        String numString="N";
	        float textWidth = getTextWidth(numberTextPaint, numString);

	        Paint.FontMetrics fm = numberTextPaint.getFontMetrics();
	        int textHeight = (int) Math.abs(fm.ascent + fm.descent);

	        float radius = textHeight * NOTIFICATION_CIRCLE_SCALE;
	        float cirle_x = mBitmapWidth - radius;
	        float circleRadius = radius - offsetScale;
	        canvas.drawCircle(cirle_x, radius, circleRadius, paint3);

	        double radiusD = radius;
	        // x centers the text on the circle center at width − radius; y puts the baseline half
	        // the text height below the center, so the glyphs are vertically centered.
	        canvas.drawText(numString, (float) (mBitmapWidth - textWidth / 2.0 - radiusD),
	                (float) (textHeight / 2.0 + radiusD + 0.5), numberTextPaint);

	        numberTextPaint.setStyle(Paint.Style.STROKE);
	        numberTextPaint.setStrokeWidth(offsetScale * 2.0f);
	        numberTextPaint.setColor(Color.RED);
	        canvas.drawCircle(cirle_x, radius, circleRadius, numberTextPaint);
    	}
        return bitmap;
    }

    /**
     * Draws a red pill with the white count at the top-right for positive counts, at 1.2 times the
     * small text size. Counts up to 99 give a circle. Larger counts widen the pill leftwards.
     * Counts above 999 show "999+". A null bitmap or a count of zero or less is returned
     * unchanged.
     */
    public static Bitmap createGmailIconBitmapNotifier(Context context,
                                                       Bitmap bitmap, int notificationCount, float scale) {
    	if (notificationCount > 0 && bitmap != null) {
	        if (!bitmap.isMutable()) {
	            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
	        }
	        float mBitmapWidth = bitmap.getWidth();
	        Paint paint3 = new Paint();
	
	        Canvas canvas = new Canvas(bitmap);
	
	        DisplayMetrics dm = context.getResources().getDisplayMetrics();
	
	        float textPixelSize = Math.round(TypedValue.applyDimension(
	                TypedValue.COMPLEX_UNIT_SP,
	                (float) (context.getResources().getInteger(
	                        R.integer.config_text_size_small)), dm));
	
	        int textSize = (int) (textPixelSize * scale * 1.2f);
	        context.getResources().getInteger(
	                R.integer.config_text_padding_scale);
	        DynamicGrid.pxFromDp(NOTIFICATION_ONE, dm);
	
	        int circleBgColor = Color.RED;
	        int textColor = Color.WHITE;
	
	        paint3.setColor(circleBgColor);
	        Paint numberTextPaint = new Paint(
	                Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
	        numberTextPaint.setColor(textColor);
	        numberTextPaint.setTextSize(textSize);
	        numberTextPaint
	                .setTypeface(Typeface.DEFAULT_BOLD);
	
	        float textWidth = getTextWidth(numberTextPaint,
	                "" + notificationCount);
	        float textWidth99 = getTextWidth(numberTextPaint, "99");
	        float textWidth1000 = notificationCount > 999 ? getTextWidth(numberTextPaint, "1000") : textWidth;
	        float textWidthCorrect;
	        // For 100 to 999, textWidth1000 holds the count's own width, so the correction is the
	        // count's width minus the width of "99". Above 999 it is the width of "1000" minus
	        // that of "99".
	        if (notificationCount > 99) {
	            textWidthCorrect = textWidth1000 - textWidth99;
	        } else {
	            textWidthCorrect = 0.0f;
	        }
	
	        Paint.FontMetrics fm = numberTextPaint.getFontMetrics();
	        int textHeight = (int) Math.abs(fm.ascent + fm.descent);
	
	        float radius = textHeight * NOTIFICATION_CIRCLE_SCALE;
	        float diameter = radius * 2.0f;
	        float cirle_x = mBitmapWidth - diameter;
	        float rightEdge = mBitmapWidth - textWidthCorrect;
	
	        // a pill shape that widens to the left for counts above 99
	        RectF rectF1 = new RectF(cirle_x - textWidthCorrect, 0, rightEdge, diameter);
	        RectF rectF2 = new RectF(cirle_x, 0, mBitmapWidth, diameter);
	        canvas.drawArc(rectF1, 90, 180, true, paint3);
	        canvas.drawArc(rectF2, -90, 180, true, paint3);
	        float textCenterX = mBitmapWidth - radius;
	        canvas.drawRect(rightEdge - radius, 0, textCenterX, diameter, paint3);
	        if (notificationCount > 999) {
	            canvas.drawText("999+", (float) (textCenterX - textWidth1000 / 2.0 - textWidthCorrect / 2.0f),
	                    (float) (textHeight / 2.0 + radius), numberTextPaint);
	            return bitmap;
	        }
	        canvas.drawText(ComposeGroups.format(notificationCount, ""), (float) (textCenterX - textWidth1000 / 2.0 - textWidthCorrect / 2.0f),
	                (float) (textHeight / 2.0 + radius), numberTextPaint);
    	}
        return bitmap;
    }

    /**
     * Returns a FastBitmapDrawable with the icon, accurately sized.
     */
    public static FastBitmapDrawable createIconDrawable(int originalIconType,
                                                        Context context, Bitmap icon) {
        // Bounds come from resizeIconDrawable, so they depend on the texture size and the icon
        // type's scale setting.
        FastBitmapDrawable result = new FastBitmapDrawable(icon);
        result.setFilterBitmap(true);
        resizeIconDrawable(context, result, originalIconType);
        return result;
    }

    /**
     * Requests an asynchronous copy of the view's window area into a bitmap 6.8% of the view's
     * measured size. PixelCopy scales the source rect to fit. The bitmap is returned at once,
     * before the copy completes. new Handler() needs a Looper on the calling thread. Returns null
     * below API 26 or on any failure. Example: 1080x2340 gives a 73x159 bitmap.
     */
    public static Bitmap getViewBitmapCopy(Window window, View view) {
        if (!ATLEAST_OREO) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap((int) (view.getMeasuredWidth() * 0.068f), (int) (view.getMeasuredHeight() * 0.068f), Bitmap.Config.ARGB_8888);
            int[] position = new int[2];
            view.getLocationInWindow(position);
            PixelCopy.request(window, new Rect(position[0], position[1],position[0] + view.getWidth(), position[1] + view.getHeight()), bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public final void onPixelCopyFinished(int i) {
                }
            }, new Handler());
            return bitmap;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Returns true if the layout direction of the given resources is right-to-left.
     *
     * @param res our resources object
     * @return true if this application should have a layout for right-to-left languages
     */
    @TargetApi(17)
    public static boolean isRtl(Resources res) {
        if (ATLEAST_JB_MR1) {
            return (res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        } else {
            return false;
        }
    }

    /**
     * Scratch rect for createIconBitmap, used only under the sCanvas lock.
     */
    private static final Rect sOldBounds = new Rect();
    /**
     * Shared drawing surface and lock object for all icon rendering in this class.
     */
    private static final Canvas sCanvas = new Canvas();

    static {
        // Applies to every draw on sCanvas: it clears dithering and turns on bitmap filtering, so
        // scaled icons are smoothed.
        sCanvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG,
                Paint.FILTER_BITMAP_FLAG));
    }

    /**
     * Example: a 144px texture with scale 0.8 gives bounds (0,0,115,115).
     */
    public static void resizeIconDrawable(Context context, Drawable icon, int viewIconType) {
        final float scale = resizeIconScale(context, viewIconType);
        icon.setBounds(0, 0, (int) (sIconTextureWidth * scale),
                (int) (sIconTextureHeight * scale));
    }

    /**
     * Types 1, 2 and 4 read the desktop, drawer and folder scales from settings; type 5 is fixed
     * at 0.8; any other type is 1.
     */
    public static float resizeIconScale(Context context, int iconType) {
    	switch (iconType) {
    	case 1:
    		return SettingData.getDesktopIconScale(context);
    	case 2:
    		return 1.0f * SettingData.getDrawerIconScale(context);
    	case 4:
    		return SettingData.getFolderIconScale(context);
    	case 5:
    		return 0.8f;
    	}
        return 1.0f;
    }

    /**
     * The answer is computed once and cached in the two volatile flags. A long-to-short side ratio
     * of 1.97 or more counts. Example: 1080x2160 gives 2.0 and true; 1080x1920 gives 1.78 and
     * false. A null window manager caches false.
     */
    public static boolean isAllScreenDevice(Context context) {
        if (mHasCheckAllScreen)
            return mIsAllScreenDevice;
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Point point = new Point();
            wm.getDefaultDisplay().getRealSize(point);
            int width = point.x;
            int height = point.y;
            float min = width < height ? width : height;
            float max = width > height ? (float) width : (float) height;
            float scale = max / min;
            
            if (scale >= 1.97F) {
            	mIsAllScreenDevice = true;
            }
        }

        return mIsAllScreenDevice;
    }

    public static String trim(CharSequence s) {
        if (s == null) {
            return null;
        }

        // Just strip any sequence of whitespace or java space characters from the beginning and end
        Matcher m = sTrimPattern.matcher(s);
        // The lazy middle group with greedy outer classes leaves all leading and trailing
        // whitespace outside group 1, and the replacement keeps only group 1. The result is always
        // a String.
        return m.replaceAll("$1");
    }

    private static final Pattern sTrimPattern =
            Pattern.compile("^[\\s|\\p{javaSpaceChar}]*(.*?)[\\s|\\p{javaSpaceChar}]*$");

    /**
     * Resolves the intent to an explicit component first. Returns false if nothing resolves or if
     * starting throws.
     */
    public static boolean startActivityForIntent(Context context, Intent intent) {
        ComponentName component = intent.resolveActivity(context.getPackageManager());
        if (component != null) {
            intent.setComponent(component);
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Shows a toast when no activity matches or permission is denied, and logs the denial. Other
     * exceptions propagate to the caller.
     */
    public static void startActivityForResultSafely(Activity activity, Intent intent, int
            requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            Log.e("Launcher.Utilities", "Launcher does not have the permission to launch " + intent +
                    ". Make sure to create a MAIN intent-filter for the corresponding activity " +
                    "or use the exported attribute for this activity.", e);
        }
    }

    /**
     * Scratch arrays for getCenterDeltaInScreenSpace, overwritten on every call.
     */
    static final int[] sLoc0 = new int[2];
    /**
     * Set before the check runs and never cleared, so isAllScreenDevice measures the display once
     * per process.
     */
    private static volatile boolean mHasCheckAllScreen = false;
    static final int[] sLoc1 = new int[2];
    private static volatile boolean mIsAllScreenDevice = false;

    /**
     * Drawn icon size; -1 means not yet set and makes createIconBitmap and resampleIconBitmap run
     * initStatics.
     */
    private static int sIconWidth = -1;
    private static int sIconHeight = -1;
    /**
     * Size of the bitmap icons are drawn into; it can exceed sIconWidth when setIconSize reduced
     * the drawn size.
     */
    public static int sIconTextureWidth = -1;
    public static int sIconTextureHeight = -1;
    /**
     * Configured by initStatics.
     */
    private static final Paint sBlurPaint = new Paint();
    private static final Paint sGlowColorPressedPaint = new Paint();
    private static final Paint sGlowColorFocusedPaint = new Paint();
    private static final Paint sDisabledPaint = new Paint();
}
