/*
 * Renders a launcher workspace preview for a remote host. The constructor unpacks the request
 * bundle and, on Android R and later, blocks while the main thread creates a
 * SurfaceControlViewHost. initPreview then builds a themed preview context, sizes the grid, loads
 * workspace data synchronously and posts renderPreview to the main thread. renderPreview scales
 * the view and registers it under the callback id. destroy flags the renderer and runs the
 * registered cleanups, including releasing the view host.
 */
package com.mi.launcher.graphics;

import android.app.WallpaperColors;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.SurfaceControlViewHost;
import android.view.View;
import android.view.WindowManager;

import com.mi.launcher.LauncherAppState;
import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.graphics.LauncherPreviewRenderer.PreviewContext;
import com.mi.launcher.mode.BgDataModel;
import com.mi.launcher.mode.LoaderTask;
import com.mi.launcher.util.Executors;
import com.mi.launcher.util.RunnableList;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.ActivityUiRunnable;
import unnamed.PreviewViewRegistry;
import unnamed.ThemePreferences;
import unnamed.ViewHostCompat;

public final class PreviewSurfaceRenderer {

    private final Context mContext;
    /**
     * Null below Oreo MR1, where the bundle is not read for it, and also null when the bundle
     * carries no colors; it is passed as is to LauncherPreviewRenderer.
     */
    private final WallpaperColors mWallpaperColors;

    private final IBinder mHostToken;
    private final int mWidth;
    private final int mHeight;
    private final Display mDisplay;
    /**
     * Key under which renderPreview stores the rendered view in
     * PreviewViewRegistry.sRenderedViews.
     */
    private final int mCallbackId;
    /**
     * Cleanup actions run by destroy: the view host release added in the constructor and the
     * ActivityUiRunnable added after rendering.
     */
    private final RunnableList mOnDestroyCallbacks = new RunnableList();

    private SurfaceControlViewHost mSurfaceControlViewHost;
    /**
     * Set by destroy and checked by renderPreview, so a render posted to the main thread after
     * teardown does nothing.
     */
    private boolean mDestroyed = false;

    public PreviewSurfaceRenderer(Context context, Bundle data) throws InterruptedException,
            ExecutionException, TimeoutException {
        mContext = context;
        data.getString("name");
        data.remove("name");
        if (Utilities.ATLEAST_OREO_MR1) {
            mWallpaperColors = data.getParcelable("wallpaper_colors");
        } else {
            mWallpaperColors = null;
        }
        mHostToken = data.getBinder("host_token");
        mWidth = data.getInt("width");
        mHeight = data.getInt("height");
        mCallbackId = data.getInt("callback_id");
        int displayId = data.getInt("display_id");
        // getDisplay returns null for an id with no matching display, and that value is then used
        // for view host creation and the display context.
        mDisplay = context.getSystemService(DisplayManager.class).getDisplay(displayId);

        if (Utilities.ATLEAST_R) {
            // Created on the main executor and awaited here; if it takes more than five seconds,
            // get throws TimeoutException out of the constructor. Below R the host stays null.
            mSurfaceControlViewHost = Executors.MAIN_EXECUTOR.submit(
                    () -> createViewHost(this)).get(5, TimeUnit.SECONDS);
            // Copied to a local so the release callback holds this exact host.
            SurfaceControlViewHost host = mSurfaceControlViewHost;
            mOnDestroyCallbacks.add((() -> host.release()));
        }
    }

    // Runs on the main thread while the constructor waits for the result.
    public static SurfaceControlViewHost createViewHost(PreviewSurfaceRenderer renderer) {
        ViewHostCompat.init();
        return ViewHostCompat.create(renderer.mContext, renderer.mDisplay, renderer.mHostToken);
    }

    /**
     * Runs theme and grid setup and the LoaderTask on the calling thread; only the final render is
     * handed to the main thread.
     */
    public static void initPreview(PreviewSurfaceRenderer renderer) {
        if (renderer.mWallpaperColors != null) {
            Context displayContext = renderer.mContext.createDisplayContext(renderer.mDisplay);
            if (Utilities.ATLEAST_R) {
                displayContext.createWindowContext(
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null);
            }
        }
        ContextThemeWrapper tempContext = new ContextThemeWrapper(
                renderer.mContext, R.style.Launcher_Wallpaper);
        PreviewContext context = new PreviewContext(tempContext);
        LauncherAppState app = LauncherAppState.INSTANCE.get(context);

        Point largestSize = new Point();
        Display display = ((WindowManager) renderer.mContext.getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay();
        // getRealSize is tried first; if it throws an Error, getSize is used instead, which can
        // leave out system decoration areas.
        try {
            display.getRealSize(largestSize);
        } catch (Error e) {
            display.getSize(largestSize);
        }
        DisplayMetrics dm = renderer.mContext.getResources().getDisplayMetrics();
        app.initDynamicGrid(context,
                1, 1000, largestSize.x,
                largestSize.y, dm.widthPixels, dm.heightPixels);

        // Set the icon theme for the preview
        if (ThemePreferences.getInstance(tempContext).isWallpaperAdapterTheme()) {
            app.getIconCache().setThemePackage("com.welrovan.theme.wallpaper_adapter");
        } else {
            app.getIconCache().setThemePackage("com.mi.launcher.androidL");
        }
        app.getIconCache().mHadChangeTheme = true;
        app.getIconCache().setTempIconCache();

        // Load the workspace data on the calling thread, then render it on the main thread.
        new LoaderTask(app, null,
                new BgDataModel(), null) {
            @Override
            public void run() {
                app.getIconCache().updateColorAdapterPreview();
                loadWorkspace();
                Executors.MAIN_EXECUTOR.execute(() ->
                {
                    renderPreview(renderer, context, mBgDataModel, mWidgetProvidersMap);
                    getOnDestroyCallbacks(renderer).add(new ActivityUiRunnable(27, context));
                });
            }
        }.run();
    }

    public static RunnableList getOnDestroyCallbacks(PreviewSurfaceRenderer renderer) {
        return renderer.mOnDestroyCallbacks;
    }

    public static void renderPreview(PreviewSurfaceRenderer renderer, PreviewContext previewContext,
            BgDataModel dataModel, ArrayMap widgetProviders) {
        int height = renderer.mHeight;
        // Returns before building anything once destroy has run, so no view is registered and no
        // broadcast is sent.
        if (renderer.mDestroyed) {
            return;
        }
        LauncherPreviewRenderer previewRenderer =
                new LauncherPreviewRenderer(previewContext, renderer.mWallpaperColors);
        View view = previewRenderer.getRenderedView(dataModel, widgetProviders);
        // Scale the preview to fit the requested size and center it vertically.
        float previewScale =
                Math.min(renderer.mWidth / (float) view.getMeasuredWidth(),
                        height / (float) view.getMeasuredHeight());
        // Example: a 540x1200 request for a view measured 1080x2000 gives min(0.5, 0.6) = 0.5, so
        // the width fits exactly and the height shrinks to 1000.
        view.setScaleX(previewScale);
        view.setScaleY(previewScale);

        // With the pivot at the top-left, scaling keeps the origin fixed and the view stays
        // left-aligned, so the translation below is the only offset.
        view.setPivotX(0);
        view.setPivotY(0);

        // Continuing the example: (1200 - 0.5 * 2000) / 2 = 100 px down, leaving equal gaps above
        // and below.
        view.setTranslationY((height
                - previewScale * view.getHeight()) / 2);
        // Registers the scaled view under this renderer's callback id before the update is
        // announced.
        PreviewViewRegistry.sRenderedViews.put(renderer.mCallbackId, view);
        view.setId(R.id.theme_preview_workspace);
        // The broadcast is limited to the preview context's own package.
        Intent intent = new Intent("workspace_update_immediately");
        intent.setPackage(previewContext.getPackageName());
        previewContext.sendBroadcast(intent);
    }

    /**
     * Only usable on R and later, where the constructor created the host; below that the field is
     * null.
     */
    public final SurfaceControlViewHost.SurfacePackage getSurfacePackage() {
        return mSurfaceControlViewHost.getSurfacePackage();
    }

    /**
     * The flag is set before the callbacks run, so a render already posted to the main thread
     * returns early.
     */
    public final void destroy() {
        mDestroyed = true;
        mOnDestroyCallbacks.executeAllAndDestroy();
    }

    public final IBinder getHostToken() {
        return mHostToken;
    }
}
