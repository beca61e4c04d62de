/*
 * Fills and styles one cell of the widget picker: a name label, a span label and an optional flag
 * icon, taken either from a provider description or from an already placed widget record.
 * onFinishInflate runs first. It saves the preview image padding and applies the drawer label
 * color, text size and typeface from the device profile, and getPreviewSize and setWidgetNameColor
 * rely on that work. onTouchEvent posts a delayed short-press check on touch down and removes it
 * on up or cancel. If a short press was triggered, it also calls the listener's cleanup. A
 * class-wide flag decides whether the preview drawable is cleared when the cell leaves the window.
 */
package com.mi.launcher;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;

/**
 * An individual widget in the PagedView.
 */
public class PagedViewWidget extends LinearLayout {
    /**
     * Shared by every instance; while true, onDetachedFromWindow removes the preview drawable from
     * the image view.
     */
    private static boolean sDeletePreviewsWhenDetachedFromWindow = true;

    private TextView mNameTextView;
    private TextView mDimsTextView;
    private ImageView primeFlagIv;
    private Object mInfo;
    /**
     * Receives the width and height spans as its two arguments in both apply methods.
     */
    private final String mDimensionsFormatString;

    /**
     * Shared across instances; while it is non-null, a touch down in any cell posts no new
     * short-press check.
     */
    static PagedViewWidget sShortpressTarget;
    /**
     * Created on the first touch down and reused afterwards, so removeCallbacks on up or cancel
     * targets the same runnable that was posted.
     */
    CheckForShortPress mPendingCheckForShortPress = null;

    ShortPressListener mShortPressListener = null;
    /**
     * Read on up and cancel; when set, the listener's cleanup runs and the flag goes back to false
     * before the gesture is consumed.
     */
    boolean mShortPressTriggered = false;

    /**
     * Filled once in onFinishInflate and subtracted from the image size in getPreviewSize.
     */
    private final Rect mOriginalImagePadding = new Rect();

    /**
     * cleanUpShortPress is called from onTouchEvent when a gesture ends after a short press had
     * been triggered.
     */
    interface ShortPressListener {
        void onShortPress(View v);
        void cleanUpShortPress();
    }

    public PagedViewWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedViewWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDimensionsFormatString = context.getResources().getString(R.string.widget_dims_format);

        // A ViewGroup skips its own drawing by default, so this keeps onDraw running; turning off
        // padding clipping lets children draw into the padding area.
        setWillNotDraw(false);
        setClipToPadding(false);
    }

    public static void setDeletePreviewsWhenDetachedFromWindow(boolean delete) {
        sDeletePreviewsWhenDetachedFromWindow = delete;
    }

    public static void setRecyclePreviewsWhenDetachedFromWindow(boolean recycle) {
    }

    /**
     * Clamps the provider's span to the grid before showing it: a 5x2 span on a 4-column, 5-row
     * grid displays as 4x2. cellSpan needs at least two entries.
     */
    public final void applyFromAppWidgetProviderInfo(LauncherAppWidgetProviderInfo info, int[] cellSpan) {
        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
        mInfo = info;
        ImageView image = (ImageView) findViewById(R.id.widget_preview);
        TextView widgetName = (TextView) findViewById(R.id.widget_name);
        widgetName.setText(info.label);

        TextView widgetDims = (TextView) findViewById(R.id.widget_dims);
        // The dimensions label is optional in the layout, so its absence only skips the text.
        if (widgetDims != null) {
            int numCellsWidth = Math.min(cellSpan[0], (int) grid.numColumns);
            int numCellsHeight = Math.min(cellSpan[1], (int) grid.numRows);
            widgetDims.setText(String.format(mDimensionsFormatString, numCellsWidth, numCellsHeight));
        }
    }

    /**
     * The name comes from info.itemType and info.appWidgetId. Only item type 5 chooses a string
     * here, and ids under that type that are not listed fall back to the generic widgets label.
     */
    public final void applyFromLauncherAppWidgetInfo(LauncherAppWidgetInfo info) {
        mInfo = info;
        Point min;

        TextView widgetName = (TextView) findViewById(R.id.widget_name);

        min = LauncherKKWidgetHost.MINSPAN_GOOGLE_SEARCH_WIDGET;
        int nameResId = 0;

        switch (info.itemType) {
            case 5:
                switch (info.appWidgetId) {
                    case 8080:
                        nameResId = R.string.cleaner_widget;
                        break;
                    case 8081:
                        nameResId = R.string.kk_search_widget;
                        break;
                    case 8083:
                    case 8103:
                        nameResId = R.string.kk_weather_widget;
                        break;
                    case 8087:
                        nameResId = R.string.frame_widget_title;
                        break;
                    case -1002:
                        nameResId = R.string.kk_action_text;
                        break;
                    case -1001:
                        nameResId = R.string.system_action_text;
                        break;
                    case -1000:
                        nameResId = R.string.system_widget_text;
                        break;
                    case 8089:
                        nameResId = R.string.kk_switch_widget;
                        break;
                    case 8090:
                    case 8102:
                        nameResId = R.string.kk_analog_clock_widget;
                        break;
                    case 8091:
                        nameResId = R.string.free_style_widget;
                        break;
                    case 8092:
                        nameResId = R.string.kk_boost;
                        break;
                    case 8093:
                        nameResId = R.string.kk_digital_clock;
                        break;
                    case 8094:
                        nameResId = R.string.kk_yahoo_weather;
                        break;
                    case 8095:
                        nameResId = R.string.s_weather_widget;
                        break;
                    case 8096:
                        nameResId = R.string.google_digital_clock;
                        break;
                    case 8099:
                    case 8100:
                    case 8101:
                        nameResId = R.string.flip_widget_label;
                        break;
                    default:
                        nameResId = R.string.widgets_tab_label;
                        break;
                }
                break;
        }
        widgetName.setText(nameResId);
        TextView widgetDims = (TextView) findViewById(R.id.widget_dims);
        if (widgetDims != null) {
            // The spans are shown as stored, without the grid clamping used for provider infos.
            widgetDims.setText(String.format(mDimensionsFormatString, info.spanX, info.spanY));
            // A negative widget id hides the dimensions label, although the formatted text is
            // still set.
            if (info.appWidgetId < 0) {
                widgetDims.setVisibility(View.GONE);
            }
        }

        // The flag icon is looked up in onFinishInflate and may be missing from the layout.
        if (primeFlagIv != null) {
            primeFlagIv.setVisibility(info.primeWidget ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns the usable preview area: the laid-out image size minus the padding saved at inflate
     * time. The bottom padding is not subtracted. A 200x150 image with 10 left, 10 right and 8 top
     * padding gives {180, 142}. Before layout the view sizes are 0, so the results can be
     * negative.
     */
    public int[] getPreviewSize() {
        ImageView image = (ImageView) findViewById(R.id.widget_preview);
        int[] maxSize = new int[2];
        maxSize[0] = image.getWidth() - mOriginalImagePadding.left - mOriginalImagePadding.right;
        maxSize[1] = image.getHeight() - mOriginalImagePadding.top;
        return maxSize;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // When the flag is set, clearing the drawable drops the image view's reference to the
        // preview.
        if (sDeletePreviewsWhenDetachedFromWindow) {
            ImageView image = (ImageView) findViewById(R.id.widget_preview);
            if (image != null) {
                FastBitmapDrawable preview = (FastBitmapDrawable) image.getDrawable();
                image.setImageDrawable(null);
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        primeFlagIv = (ImageView) findViewById(R.id.widget_prime_flag);
        ImageView image = (ImageView) findViewById(R.id.widget_preview);
        // Saved from the inflated layout so that getPreviewSize works from these values.
        mOriginalImagePadding.left = image.getPaddingLeft();
        mOriginalImagePadding.top = image.getPaddingTop();
        mOriginalImagePadding.right = image.getPaddingRight();
        mOriginalImagePadding.bottom = image.getPaddingBottom();
        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile();
        // Set the font sizes and colors of the various textviews.
        mNameTextView = (TextView) findViewById(R.id.widget_name);
        if (mNameTextView != null) {
            mNameTextView.setTextColor(SettingData.getDrawerIconLabelColor(getContext()));
            mNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, grid.drawerTextSize);
            // A text size of 0 hides the label entirely instead of showing it at zero size.
            if(grid.drawerTextSize == 0){
                mNameTextView.setVisibility(View.GONE);
            }else{
                mNameTextView.setVisibility(View.VISIBLE);
            }
            // The typeface is replaced only when the profile supplies one; otherwise the layout's
            // typeface stays.
            if (grid.typeface != null) {
                mNameTextView.setTypeface(grid.typeface, grid.typefaceStyle);
            }
        }

        mDimsTextView = (TextView) findViewById(R.id.widget_dims);
        if (mDimsTextView != null) {
            // The dimensions label gets the same color, size, visibility rule and typeface as the
            // name label.
            mDimsTextView.setTextColor(SettingData.getDrawerIconLabelColor(getContext()));
            mDimsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, grid.drawerTextSize);
            if(grid.drawerTextSize == 0){
                mDimsTextView.setVisibility(View.GONE);
            }else{
                mDimsTextView.setVisibility(View.VISIBLE);
            }
            if (grid.typeface != null) {
                mDimsTextView.setTypeface(grid.typeface, grid.typefaceStyle);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // The superclass still sees every event, but its result is ignored. Each branch returns
        // true, so this view keeps receiving the rest of the gesture after the down.
        super.onTouchEvent (ev);

        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new check is posted only while no cell is the current short-press target; it
                // runs 120 ms after the down unless up or cancel removes it first.
                if (sShortpressTarget == null) {
                    // start timer for the short press
                    if (mPendingCheckForShortPress == null) {
                        mPendingCheckForShortPress = new CheckForShortPress(9, this);
                    }
                    postDelayed(mPendingCheckForShortPress, 120L);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                // Removing the pending check keeps a short press from firing after the gesture has
                // been cancelled.
                if (mPendingCheckForShortPress != null) {
                    removeCallbacks(mPendingCheckForShortPress);
                }
                if (mShortPressTriggered) {
                    if (mShortPressListener != null) {
                        mShortPressListener.cleanUpShortPress();
                    }
                    mShortPressTriggered = false;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Same handling as cancel: the pending check is dropped, and any triggered short
                // press is cleaned up.
                if (mPendingCheckForShortPress != null) {
                    removeCallbacks(mPendingCheckForShortPress);
                }
                if (mShortPressTriggered) {
                    if (mShortPressListener != null) {
                        mShortPressListener.cleanUpShortPress();
                    }

                    mShortPressTriggered = false;
                    return true;
                }
                break;
        }
        return true;
    }

    public void setShortPressListener(ShortPressListener listener) {
        mShortPressListener = listener;
    }

    /**
     * Affects only the labels found in onFinishInflate; before inflation finishes, it does
     * nothing.
     */
    public void setWidgetNameColor(int color) {
        if (mNameTextView != null) {
            mNameTextView.setTextColor(color);
        }
        if (mDimsTextView != null) {
            mDimsTextView.setTextColor(color);
        }
    }
}
