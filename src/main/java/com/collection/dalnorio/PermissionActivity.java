/*
 * Shows the widget permission screen, with icons for the floating window and notification
 * permissions and a back button. Each click listener is built with a number and this activity. The
 * two icons are kept in fields, while the matching text views are looked up as locals.
 */
package com.collection.dalnorio;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import unnamed.ClickDispatcher3;
import unnamed.SearchBoxClickListener;
import unnamed.ViewClickDispatcher;

public class PermissionActivity extends BaseActivity {
    public ImageView floatingWindowIcon;
    public ImageView notificationIcon;
    public static final int defaultRequestCode = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.widget_permission_activity_main);
        floatingWindowIcon = findViewById(R.id.iv_floating_window_permission);
        TextView tv = findViewById(R.id.tv_floating_window_permission);

        // The two icons get different dispatcher types: ClickDispatcher3 with 16 for the floating
        // window icon and ViewClickDispatcher with 14 for the notification icon.
        floatingWindowIcon.setOnClickListener(new ClickDispatcher3(16, this));
        notificationIcon = findViewById(R.id.iv_notification_permission);
        TextView tvNotification = findViewById(R.id.tv_notification_permission);

        notificationIcon.setOnClickListener(new ViewClickDispatcher(14, this));
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new SearchBoxClickListener(16, this));
    }

}
