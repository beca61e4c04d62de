package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

/** System bar and window inset helpers for the app's own screens. */
public final class WindowUtils {
    /** Lays the window's content under a transparent status bar. */
    public static void applyWindowFlags(Window window) {
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** Lays the window's content under a transparent navigation bar. */
    public static void applyNavigationFlags(Window window) {
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setNavigationBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * Whether the system rates the wallpaper's colours perceptually (its hint says whether dark
     * text reads well on it; public from API 31), so text colours may follow that hint.
     */
    public static final boolean isPerceptualModuleAvailable = Build.VERSION.SDK_INT >= 31;

    /** When true the sidebar feature is off and its settings entry is hidden. */
    /**
     * Always true: the package receiver reads "replacing" as false (!enabled) when a broadcast of
     * newly available apps does not say.
     */
    public static final boolean enabled = true;
    /** Whether the device runs MIUI (a Xiaomi build, whose MIUI version property is set). */
    public static final boolean isMiui = IconProviderHelper.getVersion() > 0;
    /** Whether windows can blur what is behind them (RenderScript blur, API 17 on). */
    public static boolean blurSupported = Build.VERSION.SDK_INT >= 17;

    public static boolean sidebarDisabled = false;
    /** Whether the application has checked the device memory yet (once per process). */
    public static boolean lowMemoryChecked = false;
    /** With detection off the device is always treated as low-memory. */
    public static boolean detectLowMemory = true;
    /** The device is low on memory: lighter previews and effects. */
    public static boolean isLowMemory = false;
    /** Set, the inflation factories (LayoutInflaterFactory, DelegatingInflaterFactory) stop views inheriting the parent's themed context. */
    public static boolean legacyMode = false;
    public static boolean disableInheritContext = false;

    private WindowUtils() {
    }

    /** The chip's model name (API 31+), else the board platform the system reports; "" if unknown. */
    public static String getSocName() {
        if (Build.VERSION.SDK_INT >= 31 && Build.SOC_MODEL != null && !Build.UNKNOWN.equals(Build.SOC_MODEL)) {
            return Build.SOC_MODEL;
        }
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Object value = props.getMethod("get", String.class, String.class).invoke(null, "ro.board.platform", "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Lets the content lay out behind a transparent status bar; with {@code lightBar} the status
     * bar icons are drawn dark, for a light background.
     */
    public static void setupDecorView(View decorView, boolean lightBar) {
        int flags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= 23) {
            flags = lightBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * The icon drawn on a square bitmap of the system's app icon size times scale; null for a null
     * icon.
     */
    public static Bitmap scaleIcon(float scale, Context context, Drawable icon) {
        if (icon == null) {
            return null;
        }
        int size = Math.max(1, Math.round(context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) * scale));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect oldBounds = new Rect(icon.getBounds());
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        icon.setBounds(oldBounds);
        return bitmap;
    }

    /** The decor of a screen drawn behind transparent bars, dark bar icons with {@code lightBar}. */
    public static void setTransparentBars(View decorView, boolean lightBar) {
        setupDecorView(decorView, lightBar);
    }

    public static void applySystemUiFlags(View decorView, boolean lightBar) {
        setupDecorView(decorView, lightBar);
    }

    /** Dark bar icons when {@code lightBars} is true (light content behind them), light otherwise. */
    public static void updateSystemBars(Activity activity, boolean lightBars) {
        setLightStatusBar(activity, lightBars);
    }

    /** Dark icons on the status bar when {@code light} is true, light icons otherwise. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** With {@code dark}, black status and navigation bars with light icons (dark colour mode). */
    public static void setDarkBars(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        if (dark) {
            window.setStatusBarColor(Color.BLACK);
            window.setNavigationBarColor(Color.BLACK);
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= 23 && dark) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= 26 && dark) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Pads the view by the system bars when {@code fit} (same as applyInsets). */
    public static void updateInsets(View view, boolean fit) {
        applyInsets(view, fit);
    }

    /** Pads the view by the system bars so its content is not drawn under them. */
    public static void applyInsets(View view, boolean fit) {
        view.setFitsSystemWindows(fit);
        view.requestApplyInsets();
    }

    /** Transparent status bar, the content laid out behind it. */
    public static void applyTransparentStatusBar(Window window) {
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** The guide's status bar: transparent, dark icons over the light page. */
    public static void applyStatusBarStyle(Window window) {
        applyTransparentStatusBar(window);
        setupDecorView(window.getDecorView(), true);
    }

    /** The guide's navigation bar: transparent, the page laid out behind it. */
    public static void applyNavigationBarStyle(Window window) {
        applyTransparentNavBar(window);
    }

    /** A screen's status bar: transparent, the content laid out behind it. */
    public static void setupStatusBar(Window window) {
        applyTransparentStatusBar(window);
    }

    /** A screen's navigation bar: transparent, the content laid out behind it. */
    public static void setupNavigationBar(Window window) {
        applyTransparentNavBar(window);
    }

    /** A bottom sheet's window: transparent navigation bar, the sheet laid out behind it. */
    public static void applyWindowStyle(Window window) {
        applyTransparentNavBar(window);
    }

    /** A bottom sheet's window drawn to the screen's bottom edge: transparent navigation bar. */
    public static void setup(Window window) {
        applyTransparentNavBar(window);
    }

    /** Transparent navigation bar, the content laid out behind it. */
    public static void applyTransparentNavBar(Window window) {
        window.setNavigationBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /** Starts the activity the intent names, in a new task; nothing happens when none can take it. */
    public static void startActivityInNewTask(android.content.Context context, android.content.Intent intent) {
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no activity for the intent
        }
    }

    /** Android 5.0 (API 21) or later: views tint and theme themselves (no compat inflation needed). */
    public static final boolean ATLEAST_LOLLIPOP = android.os.Build.VERSION.SDK_INT >= 21;

    /** Android 8.0 (API 26) or later: adaptive icons exist. */
    public static final boolean ATLEAST_OREO = android.os.Build.VERSION.SDK_INT >= 26;

    /** As {@link #dpToPx}. */
    public static int pxFromDp(float dp, DisplayMetrics metrics) {
        return dpToPx(dp, metrics);
    }

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
