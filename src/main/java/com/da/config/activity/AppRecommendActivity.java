/*
 * Opens with the app named by the intent extras. The screen shows its name, an empty media frame
 * and a cancel button. These are stacked in a centred vertical layout built in code rather than
 * from XML.
 */
package com.da.config.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.da.config.view.MediaView;

import unnamed.RecommendBean;
import unnamed.ViewClickDispatcher;

/**
 * Shows one recommended app (intent extras "name" and "url") with a button to close the screen.
 */
public class AppRecommendActivity extends AppCompatActivity {
    public RecommendBean recommendBean;
    public MediaView mediaView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras reach RecommendBean as null.
        recommendBean = new RecommendBean(getIntent().getStringExtra("name"), getIntent().getStringExtra("url"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        name.setText(recommendBean.name);
        root.addView(name);
        mediaView = new MediaView(this);
        root.addView(mediaView);
        Button close = new Button(this);
        close.setText(android.R.string.cancel);
        // The click is handed to ViewClickDispatcher with kind 2 and this activity; what it does
        // is decided there.
        close.setOnClickListener(new ViewClickDispatcher(2, this));
        root.addView(close);
        setContentView(root);
    }
}
