package com.mi.sidebar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The sidebar screen; it closes once when the app switcher asks it to (finished is set then). */
public class SidebarMainActivity extends Activity {
    public boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Sidebar");
        setContentView(text);
    }
}
