/*
 * Edits one free-style widget's saved settings, which are read from the "free_style_share_pre"
 * preferences under keys prefixed with the widget id. onCreate loads the pattern, app count, sizes
 * and title flag into fields and builds the controls in code. Those fields are the state the click
 * listeners work on. The checkbox changes only showAppTitle, so nothing is stored until OK is
 * pressed.
 */
package com.midelor.freestyle;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.mi.launcher.cool.R;

import java.util.ArrayList;

import unnamed.ClickActionListener;
import unnamed.ClickDispatcher3;
import unnamed.FreeStylePattern;

/**
 * Settings of one free-style widget: its pattern, apps, shape and icon sizes (seek bars offset by
 * 80) and whether app titles show. OK saves them (ClickActionListener kind 0); the style button
 * opens FreeStyleSelectStyleActivity (ClickDispatcher3 kind 9).
 */
public class FreeStyleSettingActivity extends Activity {
    public int widgetId;
    public int appWidgetId;
    public int iconSize;
    public FreeStylePattern pattern;
    public ArrayList apps = new ArrayList();
    public SeekBar shapeSizeSeekBar;
    public SeekBar iconSizeSeekBar;
    public boolean showAppTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appWidgetId = getIntent().getIntExtra("appWidgetId", 0);
        // The same id is used for both fields, and it forms the key prefix; widget 12 reads
        // "12free_style_switch_pattern".
        widgetId = appWidgetId;
        // When the caller passes no icon size, 100 is used.
        iconSize = getIntent().getIntExtra("extra_desktop_icon_size", 100);
        // Mode 4 is Context.MODE_MULTI_PROCESS; FreeStyleSelectStyleActivity opens the same file
        // with it.
        android.content.SharedPreferences prefs = getSharedPreferences("free_style_share_pre", 4);
        // When nothing is saved yet, the pattern defaults to 0 and the app count to 4.
        pattern = new FreeStylePattern(prefs.getInt(widgetId + "free_style_switch_pattern", 0), prefs.getInt(widgetId + "free_style_apps_count", 4));
        showAppTitle = prefs.getBoolean(widgetId + "free_style_enable_app_title", true);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button style = new Button(this);
        style.setText("Style");
        style.setOnClickListener(new ClickDispatcher3(9, this));
        root.addView(style);
        shapeSizeSeekBar = new SeekBar(this);
        shapeSizeSeekBar.setMax(40);
        // The bar shows the stored size minus 80 and has a maximum of 40, so sizes 80 to 120 map
        // to 0 to 40; the default of 100 gives progress 20.
        shapeSizeSeekBar.setProgress(prefs.getInt(widgetId + "free_style_shape_size", 100) - 80);
        root.addView(shapeSizeSeekBar);
        iconSizeSeekBar = new SeekBar(this);
        iconSizeSeekBar.setMax(40);
        // The icon size uses the same offset of 80 and range of 40 as the shape size.
        iconSizeSeekBar.setProgress(prefs.getInt(widgetId + "free_style_icon_size", 100) - 80);
        root.addView(iconSizeSeekBar);
        CheckBox title = new CheckBox(this);
        title.setText("App title");
        title.setChecked(showAppTitle);
        // This updates only the field; the value is written when OK saves.
        title.setOnCheckedChangeListener((button, checked) -> showAppTitle = checked);
        root.addView(title);
        Button ok = new Button(this);
        ok.setId(R.id.ok);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new ClickActionListener(0, this));
        root.addView(ok);
        setContentView(root);
    }
}
