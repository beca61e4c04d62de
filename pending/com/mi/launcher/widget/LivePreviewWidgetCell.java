/*
 * Renders a widget's RemoteViews into a bitmap for the picker cell's preview. It falls back to the
 * inherited preview when no RemoteViews is set, a preview request is active, the activity is not a
 * BaseActivity, or inflating the RemoteViews throws. setPreview must run before ensurePreview for
 * the live path to be taken.
 */
package com.mi.launcher.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.mi.launcher.DeviceProfile;
import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherAppWidgetProviderInfo;
import com.mi.slidingmenu.BaseActivity;

public class LivePreviewWidgetCell extends WidgetCell {

    private RemoteViews mPreview;

    public LivePreviewWidgetCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePreviewWidgetCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void ensurePreview() {
        Bitmap preview = null;

        Activity activity = mActivity;
        // The live render is attempted only when a RemoteViews was supplied and no inherited
        // preview request is in flight.
        if (mPreview != null && mActiveRequest == null && activity instanceof BaseActivity) {
            BaseActivity launcher = (BaseActivity) activity;

            LauncherAppWidgetProviderInfo info = mItem.widgetInfo;
            DeviceProfile dp = Launcher.getLauncher(launcher).getDeviceProfile();
            // The starting size is the widget's span times the cell size, e.g. a 2x1 span with
            // 200x180 px cells gives 400x180.
            int width = info.spanX * dp.cellWidthPx;
            int height = info.spanY * dp.cellHeightPx;
            View view;
            try {
                // Inflates into a throwaway FrameLayout parent; any exception here nulls the view
                // so the default preview is used.
                view = mPreview.apply(launcher, new FrameLayout(launcher));
                int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                view.measure(widthSpec, heightSpec);
                // The bitmap follows the size the view reports after measuring rather than the
                // span-derived size.
                width = view.getMeasuredWidth();
                height = view.getMeasuredHeight();
                view.layout(0, 0, width, height);
            } catch (Exception e) {
                // Fall back to the default preview
                view = null;
            }

            if (view != null) {
                int targetSize = mPresetPreviewSize;
                float scale = 1f;
                // Only shrinks and never enlarges, keeping the aspect ratio: width 400 with target
                // 200 gives scale 0.5, so height 180 becomes 90.
                if (width > targetSize) {
                    scale = (float) targetSize / width;
                    width = targetSize;
                    height = (int) (scale * height);
                }

                preview = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                Canvas c = new Canvas(preview);
                // The canvas is scaled so the full-size layout draws into the smaller bitmap.
                c.scale(scale, scale);
                view.draw(c);
                c.setBitmap(null);
            }
        }

        if (preview != null) {
            applyPreview(preview);
        } else {
            // Also reached when the live render was skipped or failed, because preview is still
            // null.
            super.ensurePreview();
        }
    }

    /**
     * Passing null turns the live path off, and ensurePreview then falls back.
     */
    public void setPreview(RemoteViews preview) {
        mPreview = preview;
    }

}
