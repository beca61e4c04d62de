/*
 * Runs a first-launch guide screen with an icon-shape picker and a wallpaper panel. Tapping a
 * shape button stores a shape string through SettingData and calls updateImage. updateImage
 * resizes the eight preview icons and refreshes the cached shape path, then queues a render batch
 * on a private HandlerThread. Each renderIconPreview call in that batch draws through static
 * canvas and bitmap fields and posts its result back to the UI thread. onCreate must build
 * mHandler before any refresh runs, and onDestroy quits that thread. The panel's enter button can
 * start a wallpaper task before closing, and the next button flushes the launcher icon cache
 * before closing.
 */
package com.mi.launcher.guide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.mi.launcher.LauncherAppState;
import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.databinding.ActivityGuideLayoutBindingImpl;
import com.mi.launcher.graphics.LauncherIcons;
import com.mi.launcher.setting.data.SettingData;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AdaptiveIconShape;
import unnamed.BackgroundExecutor;
import unnamed.DispatchRunnable3;
import unnamed.DispatchRunnable5;
import unnamed.DispatchRunnable7;
import unnamed.IconShapeHelper;
import unnamed.PathProvider;
import unnamed.PreferenceStore;
import unnamed.ShapeResolver;
import unnamed.StringUtils2;
import unnamed.TargetToggleListener;
import unnamed.ThemeHelper;
import unnamed.ViewCompatHelper;
import unnamed.WallpaperRunnable;
import unnamed.WindowUtils;

public class LauncherGuideActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The eight recommended-icon previews; updateImage gives all of them the same square size.
     */
    private final ArrayList<ImageView> imageViews = new ArrayList<>();
    /**
     * The eight shape buttons, kept together so a click can clear every selection before marking
     * one.
     */
    private final ArrayList<ImageView> shapeViews = new ArrayList<>();

    public static final int DEFAULT_VALUE = 0;
    private GuideIconshapeImpl guideIconshape;
    /**
     * Binding for the wallpaper panel; its enter button and checkbox2 are read in onClick and
     * styled in onCreate.
     */
    @Deprecated
    private GuideWallpaperImpl guideWallpaper;
    private ActivityGuideLayoutBindingImpl guideLayoutBinding;
    /**
     * Background thread for preview rendering; mHandler posts to its looper, so queued batches run
     * one after another.
     */
    private HandlerThread mThread;
    private Handler mHandler;

    /**
     * Shared by every renderIconPreview call, so no new canvas is allocated for each icon.
     */
    private static final Canvas sTempCanvas = new Canvas();
    /**
     * Holds the latest side-by-side preview; the next render writes it to disk before replacing
     * it.
     */
    private static Bitmap sTempBitmap;
    /**
     * Index used in the cache file name; each batch resets it to 0 and each render adds one.
     */
    private static int sNameCount = 0;
    /**
     * Density-independent amount subtracted from the layout width before it is split into four
     * columns.
     */
    private static final int DPI = 8;

    static {
        // The first argument is cleared and the second set on every draw, so bitmaps are drawn
        // with filtering and without dithering.
        sTempCanvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG,
                Paint.FILTER_BITMAP_FLAG));
    }

    /**
     * Sizes the previews for the current layout, refreshes the shape path and shape cache, and
     * then replaces any queued render batch with a new one.
     */
    private void updateImage() {
        // Example: a measured width of 1000 px at density 2.5 gives (1000 - 20) / 4 = 245 px per
        // icon. Before the layout is measured the width is 0, so the result is 0 or less.
        int iconwidth = (guideIconshape.iconShapePreviewLayout.getMeasuredWidth() - (int) (DPI *
                Resources.getSystem().getDisplayMetrics().density)) / 4;
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = imageViews.get(i);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = iconwidth;
            layoutParams.height = iconwidth;
            imageView.setLayoutParams(layoutParams);
            imageView.invalidate();
        }
        Context applicationContext = getApplicationContext();
        AdaptiveIconShape shape = ShapeResolver.resolveShape(applicationContext);
        // Rebuild the cached shape path only when the shape has changed
        if (PathProvider.sShape != shape) {
            PathProvider.sPath = PathProvider.createPath(shape);
            PathProvider.sShape = shape;
        }
        // The factory is obtained only to check for a shape helper; recycle hands it back once
        // that check is done.
        LauncherIcons iconFactory = LauncherIcons.obtain(this);
        if (iconFactory.getIconShapeHelper() != null) {
            // Drops the cached shapes so the next render draws with the newly resolved shape.
            IconShapeHelper.shapeCache.clear();
        }
        iconFactory.recycle();

        // Removes batches still waiting, so quick taps on several shapes leave only the latest
        // batch queued.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Restarts the file index for this batch, so cache file names repeat between
                // batches rather than growing.
                sNameCount = 0;
                // Eight fixed sample drawables, one for each preview slot from recommendIcon1 to
                // recommendIcon8.
                renderIconPreview(LauncherGuideActivity.this, getGuideIconshape(LauncherGuideActivity.this).recommendIcon1, getResources().getDrawable(R.drawable.l_theme_browser));
                renderIconPreview(LauncherGuideActivity.this, getGuideIconshape(LauncherGuideActivity.this).recommendIcon2, getResources().getDrawable(R.drawable.l_theme_clock));
                renderIconPreview(LauncherGuideActivity.this, getGuideIconshape(LauncherGuideActivity.this).recommendIcon3, getResources().getDrawable(R.drawable.l_theme_contacts));
                renderIconPreview(LauncherGuideActivity.this, getGuideIconshape(LauncherGuideActivity.this).recommendIcon4, getResources().getDrawable(R.drawable.l_theme_calendar));
                renderIconPreview(LauncherGuideActivity.this, getGuideIconshape(LauncherGuideActivity.this).recommendIcon5, getResources().getDrawable(R.drawable.l_theme_camera));
                renderIconPreview(LauncherGuideActivity.this, getGuideIconshape(LauncherGuideActivity.this).recommendIcon6, getResources().getDrawable(R.drawable.l_theme_gallery));
                renderIconPreview(LauncherGuideActivity.this, getGuideIconshape(LauncherGuideActivity.this).recommendIcon7, getResources().getDrawable(R.drawable.l_theme_sms));
                renderIconPreview(LauncherGuideActivity.this, getGuideIconshape(LauncherGuideActivity.this).recommendIcon8, getResources().getDrawable(R.drawable.l_theme_phone));
            }
        });
    }

    /**
     * Runs on the handler thread. The drawable must be a BitmapDrawable, because the cast throws
     * for any other kind.
     */
    public static void renderIconPreview(LauncherGuideActivity activity, ImageView view, Drawable drawable) {
        LauncherIcons iconFactory = LauncherIcons.obtain(activity);
        Bitmap appIcon = ((BitmapDrawable) drawable).getBitmap();
        // Writes the previous preview bitmap to the external cache as a PNG
        if (sTempBitmap != null) {
            File file = activity.getExternalCacheDir();
            if (file == null) {
                file = activity.getExternalFilesDir(null);
            }
            if (file != null) {
                File f = new File(StringUtils2.appendIndex(new StringBuilder().append(file.getPath()).append("/iconCache/test"), sNameCount, ".png"));
                // Deleting first lets each batch overwrite the file with the same index.
                if (f.exists()) {
                    f.delete();
                }
                File mk = new File(file.getPath() + "/iconCache");
                mk.mkdirs();
                // Any failure to create or write the file is only printed; it does not stop the
                // preview from being drawn.
                try {
                    f.createNewFile();
                    try (FileOutputStream out = new FileOutputStream(f)) {
                        sTempBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Double width holds two images side by side. Example: a 192x192 source gives a 384x192
        // bitmap with the source on the left.
        sTempBitmap = Bitmap.createBitmap(appIcon.getWidth() * 2, appIcon.getHeight(), Bitmap.Config.ARGB_8888);
        sNameCount++;
        Canvas canvas = sTempCanvas;
        canvas.setBitmap(sTempBitmap);
        canvas.drawBitmap(appIcon, 0, 0, null);
        Bitmap icon = iconFactory.createBadgedIconBitmap(drawable);
        // The badged icon is drawn at an x equal to its own width, which lines up with the right
        // half only when it matches the source width.
        canvas.drawBitmap(icon, icon.getWidth(), 0, null);
        iconFactory.recycle();

        // The ImageView and the badged icon go to the UI thread, because views must not be changed
        // from the handler thread.
        activity.runOnUiThread(new DispatchRunnable5(22, view, icon));
    }

    @Override
    public void onClick(View v) {
        // The wallpaper task runs off the UI thread only when checkbox2 is ticked, and the
        // activity finishes either way.
        if (v == guideWallpaper.guideWallpaperEnter) {
            if (guideWallpaper.checkbox2.isChecked()) {
                Resources resources = getResources();
                BackgroundExecutor.execute(new WallpaperRunnable(R.drawable.android_r_recom_wallpaper, this, resources));
            }
            finish();
        } else if (v == guideIconshape.iconShapeNext) {
            // Flushes the launcher icon cache before closing.
            LauncherAppState.getInstance(this).getIconCache().flush();
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the theme is in effect when the layout is inflated.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        guideLayoutBinding = (ActivityGuideLayoutBindingImpl) DataBindingUtil.setContentView(this, R.layout.activity_guide_layout);
        guideIconshape = guideLayoutBinding.guideIconShape;
        guideWallpaper = guideLayoutBinding.guideWallpaper;

        guideIconshape.iconShapeNext.setOnClickListener(this);

        // One listener serves all eight shape buttons. It clears every selection, selects the
        // tapped view, stores the matching shape string and then redraws the previews.
        View.OnClickListener onClickListener = (View v) -> {
            Iterator iterator = shapeViews.iterator();
            while (iterator.hasNext()) {
                ((View) iterator.next()).setSelected(false);
            }
            v.setSelected(true);
            if (v == getGuideIconshape(LauncherGuideActivity.this).iconShapeCircle) {
                SettingData.setIconShapeString(this, "circle");
            } else if (v == getGuideIconshape(LauncherGuideActivity.this).iconShapeHeart) {
                SettingData.setIconShapeString(this, "heart");
            } else if (v == getGuideIconshape(LauncherGuideActivity.this).iconShapeRoundSquare) {
                SettingData.setIconShapeString(this, "round_square");
            } else if (v == getGuideIconshape(LauncherGuideActivity.this).iconShapeSquareRound) {
                SettingData.setIconShapeString(this, "squircle");
            } else if (v == getGuideIconshape(LauncherGuideActivity.this).iconShapeCookie) {
                SettingData.setIconShapeString(this, "shape4");
            } else if (v == getGuideIconshape(LauncherGuideActivity.this).iconShapeLemon) {
                SettingData.setIconShapeString(this, "lemon");
            } else if (v == getGuideIconshape(LauncherGuideActivity.this).iconShapeTeardrop) {
                SettingData.setIconShapeString(this, "teardrop");
            } else if (v == getGuideIconshape(LauncherGuideActivity.this).iconShapeIosSquare) {
                SettingData.setIconShapeString(this, "ios_roundsq");
            }
            refreshShapePreview(LauncherGuideActivity.this);
        };
        guideIconshape.iconShapeCircle.setOnClickListener(onClickListener);
        guideIconshape.iconShapeHeart.setOnClickListener(onClickListener);
        guideIconshape.iconShapeRoundSquare.setOnClickListener(onClickListener);
        guideIconshape.iconShapeCookie.setOnClickListener(onClickListener);
        guideIconshape.iconShapeSquareRound.setOnClickListener(onClickListener);
        guideIconshape.iconShapeLemon.setOnClickListener(onClickListener);
        guideIconshape.iconShapeTeardrop.setOnClickListener(onClickListener);
        guideIconshape.iconShapeIosSquare.setOnClickListener(onClickListener);

        guideWallpaper.guideWallpaperEnter.setOnClickListener(this);
        imageViews.add(guideIconshape.recommendIcon1);
        imageViews.add(guideIconshape.recommendIcon2);
        imageViews.add(guideIconshape.recommendIcon3);
        imageViews.add(guideIconshape.recommendIcon4);
        imageViews.add(guideIconshape.recommendIcon5);
        imageViews.add(guideIconshape.recommendIcon6);
        imageViews.add(guideIconshape.recommendIcon7);
        imageViews.add(guideIconshape.recommendIcon8);
        shapeViews.clear();
        shapeViews.add(guideIconshape.iconShapeCircle);
        shapeViews.add(guideIconshape.iconShapeHeart);
        shapeViews.add(guideIconshape.iconShapeRoundSquare);
        shapeViews.add(guideIconshape.iconShapeSquareRound);
        shapeViews.add(guideIconshape.iconShapeCookie);
        shapeViews.add(guideIconshape.iconShapeLemon);
        shapeViews.add(guideIconshape.iconShapeTeardrop);
        shapeViews.add(guideIconshape.iconShapeIosSquare);

        Iterator<ImageView> iterator2 = shapeViews.iterator();
        while (iterator2.hasNext()) {
            iterator2.next().setSelected(false);
        }
        String def = SettingData.THEME_FILE_PATH;
        // Reads the saved shape and marks the matching button. A value that matches none leaves
        // every button unselected.
        String value = PreferenceStore.getInstance(this).getString(PreferenceStore.getDefaultKey(this));

        if (TextUtils.equals(value, "circle")) {
            guideIconshape.iconShapeCircle.setSelected(true);
        } else if (TextUtils.equals(value, "heart")) {
            guideIconshape.iconShapeHeart.setSelected(true);
        } else if (TextUtils.equals(value, "ios_roundsq")) {
            guideIconshape.iconShapeIosSquare.setSelected(true);
        } else if (TextUtils.equals(value, "squircle")) {
            guideIconshape.iconShapeSquareRound.setSelected(true);
        } else if (TextUtils.equals(value, "shape4")) {
            guideIconshape.iconShapeCookie.setSelected(true);
        } else if (TextUtils.equals(value, "teardrop")) {
            guideIconshape.iconShapeTeardrop.setSelected(true);
        } else if (TextUtils.equals(value, "lemon")) {
            guideIconshape.iconShapeLemon.setSelected(true);
        } else if (TextUtils.equals(value, "round_square")) {
            guideIconshape.iconShapeRoundSquare.setSelected(true);
        }
        // Writes the value it just read straight back to SettingData.
        SettingData.setIconShapeString(this, value);

        WindowUtils.applyWindowFlags(getWindow());
        WindowUtils.applyNavigationFlags(getWindow());
        // Resets the decor view's padding to zero each time insets arrive, and passes the insets
        // on unchanged.
        ViewCompatHelper.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
            v.setPadding(0, 0, 0, 0);
            return insets;
        });

        if (Utilities.ATLEAST_LOLLIPOP) {
            // The checked state is listed first, so a checked box takes colorPrimary and any other
            // state falls through to white.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked},
                    new int[]{}};
            int[] colors = new int[]{
                    getResources().getColor(R.color.colorPrimary),
                    Color.WHITE
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            // setButtonTintList is an API 21 call, which is why it sits inside the Lollipop check.
            guideWallpaper.checkbox2.setButtonTintList(colorStateList);
        }

        guideWallpaper.checkbox2.setOnCheckedChangeListener(new TargetToggleListener(1, LauncherGuideActivity.this));

        // The thread must be started before getLooper, and mHandler must exist before updateImage
        // posts to it.
        mThread = new HandlerThread("iconGuide");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        mHandler.post(new DispatchRunnable3(25, this));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted on the layout view with a one-second delay after the window attaches.
        guideIconshape.iconShapeLayout.postDelayed(new DispatchRunnable7(17, this), 1000);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Stops the looper, so render batches still queued are never run. Any exception from
            // quit is ignored.
            mThread.quit();
        } catch (Exception e) {
        }
    }

    /**
     * Static entry point that runs updateImage on the given activity; refreshShapePreview does the
     * same.
     */
    public static void refreshImage(LauncherGuideActivity activity) {
        activity.updateImage();
    }

    /**
     * Uses the same two colors as the checkbox tint: colorPrimary when checked, white otherwise.
     */
    public static void setCheckboxTextColor(LauncherGuideActivity activity, boolean isChecked) {
        Resources resources = activity.getResources();
        int color;
        if (isChecked) {
            color = resources.getColor(R.color.colorPrimary);
        } else {
            color = Color.WHITE;
        }
        activity.guideWallpaper.checkbox2.setTextColor(color);
    }

    public static void setWallpaperBitmap(LauncherGuideActivity activity, Bitmap bitmap) {
        // Shows the given bitmap in the full-screen wallpaper background view.
        activity.guideLayoutBinding.wallpaperBg.setImageBitmap(bitmap);
    }

    public static GuideIconshapeImpl getGuideIconshape(LauncherGuideActivity activity) {
        return activity.guideIconshape;
    }

    /**
     * Returns the activity's own list rather than a copy, so changes made by callers affect the
     * selection loop.
     */
    public static ArrayList getShapeViews(LauncherGuideActivity activity) {
        return activity.shapeViews;
    }

    public static void refreshShapePreview(LauncherGuideActivity activity) {
        activity.updateImage();
    }
}
