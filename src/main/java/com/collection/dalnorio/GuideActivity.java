/*
 * Shows the guide layout, and the back image gets a ClickDispatcher3 built with 10 and this
 * activity.
 */
package com.collection.dalnorio;

import android.os.Bundle;
import android.widget.ImageView;

import com.mi.launcher.cool.R;

import unnamed.ClickDispatcher3;

public class GuideActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ImageView imageView = findViewById(R.id.iv_back);
        imageView.setOnClickListener(new ClickDispatcher3(10, this));
    }
}
