/*
 * Base for launcher-hosted widgets that show a title view above an OSWidgetContainer holding the
 * widget's content. The title view is a BubbleTextView built from a synthetic shortcut, so it
 * looks like an app icon. The Launcher-context constructor inflates the layout and styles the
 * title from preferences. onMeasure then places the title as a one-row strip at the bottom and
 * sizes the container from the icon bounds and the cell spans read from CellLayout params.
 */
package com.mi.launcher.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mi.launcher.BubbleTextView;
import com.mi.launcher.CellLayout;
import com.mi.launcher.DeviceProfile;
import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherAppState;
import com.mi.launcher.LauncherKKWidgetHostView;
import com.mi.launcher.ShortcutInfo;
import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.widget.custom.OSWidgetContainer;

public abstract class OSBasicWidget extends LauncherKKWidgetHostView {

    /**
     * Picks how onMeasure sizes the container; the Launcher-context constructor sets it to true.
     */
    public boolean alignText;

    protected OSWidgetContainer mWidgetContainer;
    protected BubbleTextView mWidgetTitleView;

    protected Launcher mLauncher;

    public int widgetId;
    public String widgetType;

    public OSBasicWidget(Context context) {
        super(context);
        alignText = true;
        // The context must be a Launcher, or this cast throws.
        mLauncher = (Launcher) context;
        init();
    }

    /**
     * This constructor skips init, so no layout is inflated and the title view and container stay
     * null.
     */
    public OSBasicWidget(Context context, int ignored) {
        super(context);
    }

    @Override
    public String getTitle() {
        // Becomes the label of the synthetic shortcut built in init; subclasses override it.
        return "Basic Widget";
    }

    public void init() {
        LayoutInflater inflater =  LayoutInflater.from(getContext());
        inflater.inflate(R.layout.os_widget_layout, this);

        // The title view must be the first child of the inflated layout.
        mWidgetTitleView = (BubbleTextView)getChildAt(0);
        mWidgetTitleView.setVisibility(VISIBLE);

        mWidgetContainer = (OSWidgetContainer) findViewById(R.id.widget_container);

        // The synthetic shortcut lets the BubbleTextView render like an app icon; its intent
        // targets the launcher's own activity.
        ShortcutInfo infoFake = new ShortcutInfo();
        infoFake.title = getTitle();
        
        // The placeholder icon matches the icon texture size, or is 1x1 while that width is still
        // 0.
        final int textureWidth = Utilities.sIconTextureWidth;
        if (textureWidth > 0) {
            infoFake.mIcon =
                    Bitmap.createBitmap(textureWidth, Utilities.sIconTextureHeight, Bitmap.Config.ARGB_4444);
        } else {
            infoFake.mIcon = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
        }
        
        Intent mainInent = new Intent(Intent.ACTION_MAIN);
        mainInent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainInent.setComponent(new ComponentName(mLauncher, Launcher.class.getName()));
        infoFake.intent = mainInent;
        infoFake.container = -100L;
        mWidgetTitleView.setTag(infoFake);
        mWidgetTitleView.applyFromShortcutInfo(infoFake, null, 1);
        Context mContext = getContext();
        String THEME_FILE_PATH = SettingData.THEME_FILE_PATH;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // hide icon label & shadow
        boolean truelyHide = prefs.getBoolean("pref_desktop_hide_icon_label", false);
        // The label is hidden when labels are turned off or the icon scale is at least 1.3;
        // otherwise its color and shadow follow preferences, and the shadow is hidden by default.
        if (truelyHide || SettingData.getDesktopIconScale(mContext) >= 1.3f) {
            mWidgetTitleView.setTextVisibility(false);
        } else {
            int textColor = SettingData.getDesktopIconLabelColor(mContext);
            mWidgetTitleView.setTextColor(textColor);
            boolean hideShadow = prefs.getBoolean("pref_desktop_hide_shadow", true);
            mWidgetTitleView.setShadowsEnabled(!hideShadow);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the spec sizes are used; a height of 0 becomes two cell heights.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // getNoCreate means the app state must already exist here.
        LauncherAppState app = LauncherAppState.INSTANCE.getNoCreate();
        DeviceProfile grid = app.getDynamicGrid().getDeviceProfile();
        final DeviceProfile profile = app.getDynamicGrid().getDeviceProfile();

        if (height == 0) {
            height = grid.cellHeightPx * 2;
        }
        setMeasuredDimension(width, height);

        // The icon is never taller than one cell.
        final int iconSize =
            Math.min(getMeasuredHeight(), grid.cellHeightPx);

        FrameLayout.LayoutParams iconLayoutParams =
                (FrameLayout.LayoutParams) mWidgetTitleView.getLayoutParams();

        ViewGroup.LayoutParams lp = getLayoutParams();
        if (!(lp instanceof CellLayout.LayoutParams)) {
            // screen previews could have no params, but the parent does
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null && parent.getLayoutParams()
                    instanceof CellLayout.LayoutParams) {
                lp = parent.getLayoutParams();
            }
        }

        // Defaults of 4 rows by 2 columns apply when no CellLayout params are found or a span is
        // 0.
        int cellVSpan = 4;
        int cellHSpan = 2;
        if (lp instanceof CellLayout.LayoutParams) {
            cellVSpan = ((CellLayout.LayoutParams) lp).cellVSpan;
            cellHSpan = ((CellLayout.LayoutParams) lp).cellHSpan;
        }
        cellVSpan = (cellVSpan == 0 ? 4 : cellVSpan);
        cellHSpan = (cellHSpan == 0 ? 2 : cellHSpan);

        iconLayoutParams.width = width;
        // The title takes one row's share of the height, e.g. 400 px over 4 rows gives 100.
        iconLayoutParams.height = height / cellVSpan;
        iconLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        // center icon view for grid
        iconLayoutParams.topMargin = Math.max(0, height - iconLayoutParams.height) - getPaddingTop();

        // Centers the icon vertically in the row, e.g. row 100 and icon 80 give 10 px.
        int paddingTop = Math.max(0, (iconLayoutParams.height - iconSize) / 2);
        int halfIconPadding = (int) (profile.edgeMarginPx / 2.0f);
        mWidgetTitleView.setPadding(halfIconPadding, paddingTop, halfIconPadding, 0);

        /**
         * query the size of vertical drawable padding
         */
        try {
            // Half of what is left after text, top padding and icon, capped at the width of "Y":
            // 100 - 20 - 10 - 60 = 10, halved to 5. This is skipped until the title has a measured
            // height.
            int singleWidth = (int) mWidgetTitleView.getPaint().measureText("Y");
            Paint.FontMetrics fontMetrics = mWidgetTitleView.getPaint().getFontMetrics();
            int iconHeight = mWidgetTitleView.getMeasuredHeight();
            if (iconHeight > 0) {
                float textHeight = fontMetrics.descent - fontMetrics.ascent;
                int drawableHeight = mWidgetTitleView.getCompoundDrawables()[1].getBounds().height();
                int drawablePadding = (int) (iconHeight - textHeight - mWidgetTitleView.getPaddingTop() - drawableHeight);
                drawablePadding /= 2;
                drawablePadding = Math.min(singleWidth, drawablePadding);
                mWidgetTitleView.setCompoundDrawablePadding(drawablePadding);
            }
        } catch (Exception e) {
            // leave the drawable padding unchanged
        }
        int iconWidthSpec = MeasureSpec.makeMeasureSpec(iconLayoutParams.width,
                MeasureSpec.EXACTLY);
        int iconHeightSpec = MeasureSpec.makeMeasureSpec(
                iconLayoutParams.height, MeasureSpec.EXACTLY);
        mWidgetTitleView.measure(iconWidthSpec, iconHeightSpec);

        if (mWidgetContainer != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mWidgetContainer
                    .getLayoutParams();
            // The icon's drawn width drives the container size in both branches.
            final int iconWidth = mWidgetTitleView.getIcon().getBounds().width();
            if (alignText) {
                // The height shrinks by the gap between row height and icon width. The width
                // shrinks by one column minus the icon width, e.g. 300 wide, 2 columns, icon 80:
                // 300 - (150 - 80) = 230.
                params.height = height - (iconLayoutParams.height - iconWidth);
                params.width = width - (iconLayoutParams.width / cellHSpan - iconWidth);

                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                // Aligns the container's top with the icon's top inside the title row.
                params.topMargin = paddingTop - getPaddingTop();
            } else {
                // Without alignText the container keeps the full height and only the width
                // shrinks.
                params.height = height;
                params.width = width - (iconLayoutParams.width / cellHSpan - iconWidth);
            }
            int parentWidthSpec = MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY);
            int parentHeightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
            mWidgetContainer.measure(parentWidthSpec, parentHeightSpec);
        }
    }
}
