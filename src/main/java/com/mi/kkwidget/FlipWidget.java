/*
 * Describes one of three flip widget sizes, chosen in the constructor. The size sets the widget id
 * and span set stored in mInfo. The span getters and getPreviewImage read those values back from
 * mInfo, so one class covers the 2x2, 4x1 and 4x2 variants. The label comes from the context
 * passed in, and the icon and layout are the same for every size.
 */
package com.mi.kkwidget;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Keep;

import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.CustomAppWidget;

@Keep
public class FlipWidget implements CustomAppWidget {
    Context mContext;
    LauncherAppWidgetInfo mInfo;
    public static final int SIZE_SMALL  = 0;
    public static final int SIZE_MEDIUM = 1;
    public static final int SIZE_LARGE  = 2;
    /**
     * size must be SIZE_SMALL, SIZE_MEDIUM or SIZE_LARGE; any other value leaves mInfo null, and
     * the span getters, getPreviewImage and getInfo all depend on it.
     */
    public FlipWidget(Context context, int size) {
        super();
        mContext = context;

        switch (size) {
            case SIZE_MEDIUM:
                mInfo = new LauncherAppWidgetInfo(8100, 5);
                mInfo.spanX = 4;
                mInfo.spanY = 1;
                mInfo.minSpanX = 4;
                mInfo.minSpanY = 1;
                break;
            case SIZE_LARGE:
                mInfo = new LauncherAppWidgetInfo(8101, 5);
                mInfo.spanX     = 4;
                mInfo.spanY     = 2;
                mInfo.minSpanX  = 4;
                mInfo.minSpanY  = 2;
                break;
            case SIZE_SMALL:
                mInfo = new LauncherAppWidgetInfo(8099, 5);
                mInfo.spanX     = 2;
                mInfo.spanY     = 2;
                mInfo.minSpanX  = 2;
                mInfo.minSpanY  = 2;
                break;
            default:
                break;
        }
    }

    @Override
    public  int
    getMinSpanX() {

        return mInfo.minSpanX;
    }

    @Override
    public  int
    getMinSpanY() {
        return mInfo.minSpanY;
    }

    @Override
    public  int
    getSpanX() {
        return mInfo.spanX;
    }

    @Override
    public  int
    getSpanY() {
        return mInfo.spanY;
    }

    @Override
    public  int
    getPreviewImage() {
        // Chosen by span rather than by the size constant; a 4x2 span and any unmatched span both
        // get the 4x2 preview.
        if(mInfo.spanX == 2 && mInfo.spanY ==2){
            return R.drawable.widget_preview_flipwidget_2x2;
        } else if(mInfo.spanX == 4 && mInfo.spanY == 1){
            return R.drawable.widget_preview_flipwidget_4x1;
        } else if(mInfo.spanX == 4 && mInfo.spanY == 2){
            return R.drawable.widget_preview_flipwidget_4x2;
        }else{
            return R.drawable.widget_preview_flipwidget_4x2;
        }
    }

    @Override
    public  int
    getResizeMode() {
        // Returns 0, while the other widgets here return 3.
        return 0;
    }

    @Override
    public  int
    getIcon() {
        return R.drawable.weather_update_image;
    }

    @Override
    public LauncherAppWidgetInfo
    getInfo() {
        return mInfo;
    }

    @Override
    public  String
    getLabel() {
        // Uses the constructor's context, not the application context that BoostWidget uses.
        final Resources res = mContext.getResources();
        return res.getString(R.string.flip_widget_label);
    }

    @Override
    public  int
    getWidgetLayout() {
        return R.layout.flip_widget;
    }
}
