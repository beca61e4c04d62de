/*
 * Handles a tap on one day cell of a calendar widget. On a runtime-permission device without
 * calendar read access, it requests that access from the hosting activity and stops. Otherwise a
 * purely numeric day label becomes the selected day and is reported as a timestamp, and any other
 * label passes the click on to the widget view.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalnorio.lib.calendar.CalendarWidget4x2View;

import java.util.Date;

/**
 * 日历日期点击监听器
 * <p>
 * 处理日历日期点击事件，支持权限检查和日期选择
 */
public final class DayClickListener implements View.OnClickListener {

    public final CalendarDayAdapter widget;
    /**
     * Index into the view's day labels, not the day of month itself.
     */
    public final int day;

    public DayClickListener(@NonNull CalendarDayAdapter widget, int day) {
        this.widget = widget;
        this.day = day;
    }

    @Override
    public void onClick(@NonNull View view) {
        CalendarDayAdapter widgetInstance = widget;
        CalendarWidget4x2View widgetView = (CalendarWidget4x2View) widgetInstance.owner;
        
        // 检查READ_CALENDAR权限
        if (WindowUtils.runtimePermissions && 
                widgetView.getContext().checkSelfPermission("android.permission.READ_CALENDAR") 
                        != PackageManager.PERMISSION_GRANTED) {
            requestCalendarPermission(widgetView);
            return;
        }
        
        String dayString = (String) widgetView.dayLabels.get(day);
        
        // 检查是否为有效日期
        if (!TextUtils.isEmpty(dayString) && TextUtils.isDigitsOnly(dayString)) {
            widgetView.selectedDay = Integer.parseInt(dayString);
            // Only the day of month and the hour are replaced, so year, month, minutes and seconds
            // stay as at click time; e.g. label "15" tapped at 10:42 gives the 15th of this month
            // at 00:42.
            Date selectedDate = new Date();
            selectedDate.setDate(widgetView.selectedDay);
            selectedDate.setHours(0);
            
            widgetInstance.notifyDataSetChanged();
            widgetView.onDateSelected(selectedDate.getTime());
        } else {
            widgetView.onClick(view);
        }
    }
    
    /**
     * 请求日历权限
     * 
     * @param widgetView 日历视图
     */
    private void requestCalendarPermission(@NonNull CalendarWidget4x2View widgetView) {
        ((Activity) widgetView.getContext()).requestPermissions(
                new String[]{"android.permission.READ_CALENDAR"}, 3002);
    }
}
