package com.mi.sidebar;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.mi.slidingmenu.BaseActivity;

import unnamed.BroadcastDispatchReceiver;
import unnamed.ReceiverUtils;

/**
 * The sidebar on a screen of its own: the launcher's sidebar pages (BaseActivity's menu), open
 * from the start. Closing the sidebar closes the screen; so does the app switcher's finish
 * broadcast, once (finished is set then).
 */
public class SidebarMainActivity extends BaseActivity {
    public static final String ACTION_FINISH_ACTIVITY = "org.omnirom.omniswitch.ACTION_FINISH_ACTIVITY";
    public boolean finished;
    private BroadcastDispatchReceiver finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
        getSlidingMenu().setOnClosedListener(() -> {
            releaseMenu(this);
            finish();
        });
        getSlidingMenu().showMenu();
        finishReceiver = new BroadcastDispatchReceiver(15, this);
        // The app switcher is another app.
        ReceiverUtils.registerReceiver(this, finishReceiver, new IntentFilter(ACTION_FINISH_ACTIVITY), Context.RECEIVER_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
