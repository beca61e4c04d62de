package com.mi.sidebar;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shown the first time the sidebar handle is tapped from outside the launcher: a short note on
 * how the handle works; a tap closes it and it is not shown again.
 */
public class SidebarEverywhereHandleOnclickDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(com.mi.launcher.cool.R.string.k_dispatch1_sidebar_handle_tip);
        text.setOnClickListener(new unnamed.ViewClickDispatcher(21, this));
        setContentView(text);
    }
}
