/*
 * Inflates a target-date row with count-down and count-up tabs and a date text, and drives all of
 * its state through the setSelected override. Each selection paints the chosen tab with a bitmap
 * rendered from a left-rounded background, mirrored for the count-up tab. It then resets the date
 * to December 31 for count-down or January 1 for count-up of the current year and shows it through
 * setDate. When a target listener is set, the same yyyyMMdd string and the countDown flag are
 * written to its config, and the config is updated in the widget database. The constructor calls
 * setSelected(true) before wiring the tab and date clicks.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import java.util.Calendar;

import unnamed.ClickActionListener;
import unnamed.SearchBoxClickListener;
import unnamed.ActionClickListener2;
import unnamed.TargetDateItem;
import unnamed.TargetSelectedListener;
import unnamed.ComposeGroups;
import unnamed.TargetPair;
import unnamed.WidgetConfig2;
import unnamed.StringUtils2;

public class TargetDateView extends SectionView {
    public final TextView countDownView;
    public final TextView countUpView;
    public final TextView dateView;

    public boolean countDownSelected = true;
    public TargetSelectedListener targetListener;
    public int monthIndex;
    public int dayIndex;


    /**
     * Captured once at construction, and every date built by setSelected uses this year.
     */
    public final int currentYear;// 当前年份

    public TargetDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_target, this, true);

        dateView = findViewById(R.id.tv_date);
        ImageView iv = findViewById(R.id.iv_date);
        LinearLayout dateLayout = findViewById(R.id.ll_date);
        countDownView = findViewById(R.id.count_down_tv);
        countUpView = findViewById(R.id.count_up_tv);
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // The count-down tab needs fixed pixel width and height in its layout params here, because
        // setSelected uses them as the bitmap size and Bitmap.createBitmap throws for values such
        // as MATCH_PARENT (-1). targetListener is still null at this point, so this first call
        // only updates the views.
        setSelected(countDownSelected);


        countDownView.setOnClickListener(new SearchBoxClickListener(22, this));
        countUpView.setOnClickListener(new ClickActionListener(26, this));

        dateLayout.setOnClickListener(new ActionClickListener2(5, this, context));

    }


    /**
     * Expects yyyyMMdd and inserts dashes, so "YYYY1231" becomes "YYYY-12-31". An empty string
     * leaves the text unchanged, and a non-empty string shorter than eight characters throws
     * StringIndexOutOfBoundsException.
     */
    public void setDate(String date) {
        String part;
        String dateStr;
        if (!date.equals("")) {
            part = date.substring(0,4);
            StringBuilder builder = new StringBuilder();
            builder.append(part).append("-");
            part = date.substring(4,6);
            builder.append(part).append("-");

            part = date.substring(6, 8);
            builder.append(part);

            dateStr = builder.toString();
            dateView.setText(dateStr);
        }
    }


    public void setIsCountDownSelected(Boolean flag) {
    }


    @Override
    public void setSelected(boolean selected) {
        // 以左侧圆角背景生成 Bitmap
        Drawable d = getResources().getDrawable(R.drawable.date_left_round_selected);
        // Both tab backgrounds are sized from the count-down tab's layout params, so the count-up
        // tab gets a mirror of the same size.
        int textWidth = countDownView.getLayoutParams().width;
        int textHeight = countDownView.getLayoutParams().height;
        // The cast requires the resource to inflate as a GradientDrawable (a shape drawable); any
        // other drawable type throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) d;

        // 创建 Bitmap 和 Canvas
        Bitmap bitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

        // 绘制 Drawable 到 Bitmap
        drawable.draw(canvas);

        int gray = 0xff999999;
        int black = 0xff000000;

        // 根据选中状态设置背景和文本颜色
        if (selected) {
            // 使用 CountDown 的创建的 BitmapDrawable
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            countUpView.setBackground(null);
            countDownView.setBackground(bitmapDrawable);
            countDownView.setTextColor(black);
            countUpView.setTextColor(gray);
        } else {
            // 水平翻转背景用于 CountUp
            countDownView.setBackground(null);
            Matrix matrix = new Matrix();
            // Scaling by -1 and then translating by the width mirrors the bitmap horizontally
            // while keeping it in the 0..width range, which turns the left-rounded shape into a
            // right-rounded one.
            matrix.setScale(-1, 1);
            matrix.postTranslate(bitmap.getWidth(), 0);

            // 更新为 CountUp 的 Bitmap
            Bitmap upBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(upBitmap);
            countUpView.setBackground(bitmapDrawable);
            countDownView.setTextColor(gray);
            countUpView.setTextColor(black);
        }

        // The month index is zero-based as in Calendar, so 11 is December and 0 is January.
        if (selected) {
            monthIndex = 11;
            dayIndex = 31; // 12月31日
        } else {
            monthIndex = 0;
            dayIndex = 1; // 1月1日
        }

        // The month is padded to two digits by hand, so index 11 gives "12" and index 0 gives
        // "01". The day goes through helpers, with the "0" prefix for days below 10, so that
        // setDate receives an eight-character string.
        String mon, da;
        if (monthIndex < 9) {
            // 0 - 8
            mon = "0" + (monthIndex + 1);
        } else {
            // 9 及以上
            mon = "" + (monthIndex + 1);
        }
        if (dayIndex < 10) {
            // 0 - 9
            da = StringUtils2.withPrefix(dayIndex, "0");
        } else {
            // 10 及以上
            da = ComposeGroups.toText(dayIndex, "");
        }

        // For example, count-down in year Y yields Y + "12" + the day text "31", which setDate
        // shows with dashes.
        String dateStr = currentYear + mon + da;
        setDate(dateStr);

        // 更新对应的监听器
        if (targetListener != null) {
            // The tag is stored and updated first, then countDown is set and the config is updated
            // again, so the database ends up with both the new date and the new mode.
            dateStr = currentYear + mon + da;
            ((WidgetConfig2) ((TargetPair) targetListener).config).tag = dateStr;
            ((TargetDateItem) ((TargetPair) targetListener).target).widgetConfigDatabase.getWidgetConfigDao().update((WidgetConfig2) ((TargetPair) targetListener).config);
            ((WidgetConfig2) ((TargetPair) targetListener).config).countDown = selected;
            ((TargetDateItem) ((TargetPair) targetListener).target).widgetConfigDatabase.getWidgetConfigDao().update((WidgetConfig2) ((TargetPair) targetListener).config);
        }
    }


    public void setTargetSelectedListener(TargetSelectedListener listener) {
        targetListener = listener;
    }
}
