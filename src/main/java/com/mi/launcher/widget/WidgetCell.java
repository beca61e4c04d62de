package com.mi.launcher.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mi.launcher.PendingAddShortcutInfo;
import com.mi.launcher.PendingAddWidgetInfo;
import com.mi.launcher.SimpleOnStylusPressListener;
import com.mi.launcher.StylusEventHelper;
import com.mi.launcher.WidgetPreviewLoader;
import com.mi.launcher.cool.R;
import com.mi.launcher.mode.WidgetItem;

/**
 * One widget in the widget list: its preview, name and size in cells. Its tag is the pending item
 * a drag from it adds (a widget or a shortcut).
 */
public class WidgetCell extends LinearLayout {
    public WidgetItem mItem;
    private WidgetImageView mWidgetImage;
    private TextView mWidgetName;
    private TextView mWidgetDims;
    /** A stylus button press on the cell picks the widget up, as a long press does. */
    private final StylusEventHelper mStylusEventHelper =
            new StylusEventHelper(new SimpleOnStylusPressListener(this), this);

    public WidgetCell(Context context) {
        super(context);
    }

    public WidgetCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (mStylusEventHelper.onMotionEvent(ev)) {
            return true;
        }
        return handled;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mWidgetImage = findViewById(R.id.widget_preview);
        mWidgetName = findViewById(R.id.widget_name);
        mWidgetDims = findViewById(R.id.widget_dims);
    }

    /** Shows the item and tags the cell with the item it adds when dragged. */
    public void applyFromCellItem(WidgetItem item, WidgetPreviewLoader loader) {
        mItem = item;
        if (mWidgetName != null) mWidgetName.setText(item.label);
        if (mWidgetDims != null) {
            mWidgetDims.setText(getContext().getString(R.string.widget_dims_format, item.spanX, item.spanY));
        }
        if (item.widgetInfo != null) {
            PendingAddWidgetInfo info = new PendingAddWidgetInfo(getContext(), item.widgetInfo);
            setTag(info);
        } else if (item.activityInfo != null) {
            setTag(new PendingAddShortcutInfo(item.activityInfo));
        }
    }

    /** Loads the preview when none is shown yet: the widget's preview image, else its app's icon. */
    public void ensurePreview() {
        if (mItem == null || mWidgetImage == null || mWidgetImage.getBitmap() != null) return;
        PackageManager pm = getContext().getPackageManager();
        Drawable drawable = null;
        try {
            if (mItem.widgetInfo != null) {
                String pkg = mItem.widgetInfo.provider.getPackageName();
                if (mItem.widgetInfo.previewImage != 0) {
                    drawable = pm.getDrawable(pkg, mItem.widgetInfo.previewImage, null);
                }
                if (drawable == null) drawable = pm.getApplicationIcon(pkg);
            } else if (mItem.activityInfo != null) {
                drawable = mItem.activityInfo.loadIcon(pm);
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            drawable = null;
        }
        if (drawable != null) mWidgetImage.setBitmap(toBitmap(drawable));
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Forgets the item and its preview, for reuse by another row. */
    public void clear() {
        mItem = null;
        setTag(null);
        if (mWidgetImage != null) mWidgetImage.setBitmap(null);
        if (mWidgetName != null) mWidgetName.setText(null);
        if (mWidgetDims != null) mWidgetDims.setText(null);
    }
}
