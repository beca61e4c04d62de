package com.android.wallpaper.picker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.NetworkStateListener;

/**
 * The customization screen (wallpaper, icons, colours). It follows the network state
 * (connectedState 1 connected, 0 not) to offer online content only when connected.
 */
public class CustomizationPickerActivity extends Activity {
    public int connectedState = -1;
    public final ArrayList<NetworkStateListener> networkListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Customize");
        setContentView(title);
        networkListeners.add(new NetworkStateListener(this));
    }
}
