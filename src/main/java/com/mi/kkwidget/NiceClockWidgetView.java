/*
 * Hosts a clock widget in the launcher and recolors its clock face to a palette the launcher
 * passes in. updateWidgetColor finds the single ClockWidgetView inside wrapView and takes its
 * ClockFaceHolder. Based on the holder's style number, it either tints image parts through
 * TintHelper or sets text colors. A list of exactly three colors is applied, and a list of any
 * other size restores each style's default look. checkWidgetType matches only the "clock" code
 * name, and getTitle supplies no title.
 */
package com.mi.kkwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.collection.dalnorio.widgets.WidgetWrapView;
import com.mi.launcher.LauncherKKWidgetHostView;

import java.util.ArrayList;

import unnamed.ClockFaceHolder;
import unnamed.ClockWidgetView;
import unnamed.TintHelper;

public class NiceClockWidgetView extends LauncherKKWidgetHostView {

    /**
     * Must be assigned from outside before recoloring does anything. While it is null, or holds
     * anything other than exactly one child, updateWidgetColor returns without a change.
     */
    public WidgetWrapView wrapView;

    public NiceClockWidgetView(Context context) {
        super(context);
    }

    public NiceClockWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean checkWidgetType(String codeName) {
        // TextUtils.equals accepts null, so a null code name yields false rather than throwing.
        return TextUtils.equals(codeName, "clock");
    }

    @Override
    public final void updateWidgetColor(ArrayList colors) {
        // The raw list is read by position and each entry is cast to Integer, so a non-Integer
        // entry throws ClassCastException. Index 0 is the main color and 1 and 2 are accents. An
        // empty or two-item list falls into the default branches.
        ViewGroup layout = wrapView;
        if (layout != null && layout.getChildCount() == 1) {
            View view = layout.getChildAt(0);
            if (view instanceof ClockWidgetView) {
                ClockWidgetView widget = (ClockWidgetView) view;
                ClockFaceHolder holder = widget.getClockView();
                // Default text colors from the holder. Styles 3 and 7 fall back to entry 0 and
                // styles 4 and 8 to entry 1, so those styles need at least two entries in this
                // array.
                int[] widgetTextColors = holder.textColors;
                switch (holder.style){
                    case 1:
                    case 2: {
                        // Example: colors [A, B, C] on style 1 or 2 tint the face and center with
                        // A, the hands with B and the dot with C.
                        if (colors.size() == 3) {
                            TintHelper.setImageTint(holder.handImage, ColorStateList.valueOf((Integer) colors.get(1)));
                            TintHelper.setImageTint(holder.faceImage, ColorStateList.valueOf((Integer) colors.get(0)));
                            TintHelper.setImageTint(holder.centerImage, ColorStateList.valueOf((Integer) colors.get(0)));
                            TintHelper.setImageTint(holder.dotImage, ColorStateList.valueOf((Integer) colors.get(2)));
                        } else {
                            // Passes a null tint list for the same four images that the palette
                            // branch tints.
                            TintHelper.setImageTint(holder.handImage, null);
                            TintHelper.setImageTint(holder.faceImage, null);
                            TintHelper.setImageTint(holder.centerImage, null);
                            TintHelper.setImageTint(holder.dotImage, null);
                        }
                        break;
                    }
                    // Text style: all four text views take entry 0 alone, and the other two
                    // entries go unused.
                    case 3: {
                        if (colors.size() == 3) {
                            holder.timeText.setTextColor(((Integer) colors.get(0)).intValue());
                            holder.dateText.setTextColor(((Integer) colors.get(0)).intValue());
                            holder.dayText.setTextColor(((Integer) colors.get(0)).intValue());
                            holder.weekText.setTextColor(((Integer) colors.get(0)).intValue());
                        } else {
                            holder.timeText.setTextColor(widgetTextColors[0]);
                            holder.dateText.setTextColor(widgetTextColors[0]);
                            holder.dayText.setTextColor(widgetTextColors[0]);
                            holder.weekText.setTextColor(widgetTextColors[0]);
                        }
                        break;
                    }
                    // Same handling as style 3, except that it falls back to the second default
                    // text color.
                    case 4:
                    case 8: {
                        if (colors.size() == 3) {
                            holder.timeText.setTextColor(((Integer) colors.get(0)).intValue());
                            holder.dateText.setTextColor(((Integer) colors.get(0)).intValue());
                            holder.dayText.setTextColor(((Integer) colors.get(0)).intValue());
                            holder.weekText.setTextColor(((Integer) colors.get(0)).intValue());
                        } else {
                            holder.timeText.setTextColor(widgetTextColors[1]);
                            holder.dateText.setTextColor(widgetTextColors[1]);
                            holder.dayText.setTextColor(widgetTextColors[1]);
                            holder.weekText.setTextColor(widgetTextColors[1]);
                        }
                        break;
                    }
                    // Unlike styles 1 and 2, the face takes entry 0 together with the dot, the
                    // frame and mark share entry 2, and the hands take entry 1.
                    case 5: {
                        if (colors.size() == 3) {
                            TintHelper.setImageTint(holder.handImage, ColorStateList.valueOf((Integer) colors.get(1)));
                            TintHelper.setImageTint(holder.dotImage, ColorStateList.valueOf((Integer) colors.get(0)));
                            TintHelper.setImageTint(holder.faceImage, ColorStateList.valueOf((Integer) colors.get(0)));
                            TintHelper.setImageTint(holder.frameImage, ColorStateList.valueOf((Integer) colors.get(2)));
                            TintHelper.setImageTint(holder.markImage, ColorStateList.valueOf((Integer) colors.get(2)));
                        } else {
                            TintHelper.setImageTint(holder.handImage, null);
                            TintHelper.setImageTint(holder.dotImage, null);
                            TintHelper.setImageTint(holder.faceImage, null);
                            TintHelper.setImageTint(holder.frameImage, null);
                            TintHelper.setImageTint(holder.markImage, null);
                        }
                        break;
                    }
                    // Style 6 has no holder default: week, day and label text fall back to plain
                    // white. timeText and dateText are never touched here.
                    case 6: {
                        if (colors.size() == 3) {
                            holder.weekText.setTextColor(((Integer) colors.get(0)).intValue());
                            holder.dayText.setTextColor(((Integer) colors.get(0)).intValue());
                            holder.labelText.setTextColor(((Integer) colors.get(0)).intValue());
                        } else {
                            holder.weekText.setTextColor(Color.WHITE);
                            holder.dayText.setTextColor(Color.WHITE);
                            holder.labelText.setTextColor(Color.WHITE);
                        }
                        break;
                    }
                    // Like style 3, but dateText is left unchanged in both branches.
                    case 7: {
                        if (colors.size() == 3) {
                            holder.timeText.setTextColor(((Integer) colors.get(0)).intValue());
                            holder.dayText.setTextColor(((Integer) colors.get(0)).intValue());
                            holder.weekText.setTextColor(((Integer) colors.get(0)).intValue());
                        } else {
                            holder.timeText.setTextColor(widgetTextColors[0]);
                            holder.dayText.setTextColor(widgetTextColors[0]);
                            holder.weekText.setTextColor(widgetTextColors[0]);
                        }
                        break;
                    }
                    // Unlisted styles, including 0, are left as they are.
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public String getTitle() {
        return null;
    }
}
