/*
 * Sets up a collection screen. It has a white status bar with dark icons, a title taken from the
 * launching intent, a ViewPager2 of pages, and buttons for back, previous date, next date, a date
 * selector and save. The views are kept in public fields. Each click listener and the page
 * callback is built with a number and this activity.
 */
package com.collection.dalnorio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.mi.launcher.cool.R;

import unnamed.ActionClickListener;
import unnamed.BgSelectDialog;
import unnamed.ClickActionListener;
import unnamed.ClickDispatcher3;
import unnamed.MultiTypeAdapter;
import unnamed.PageChangeCallback;
import unnamed.ViewClickDispatcher;
import unnamed.WindowUtils;

public class CollectionActivity extends BaseActivity {
    public ImageView backButton;
    public ImageView dateLastButton;
    public ImageView dateNextButton;
    public TextView dateSelector;
    public BgSelectDialog sheetHelper;
    public TextView titleView;
    public ViewPager2 viewPager;
    public TextView saveView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_collection);
        View rootView = findViewById(R.id.root_view);

        Window window = getWindow();

        View decorView2 = getWindow().getDecorView();

        // Removing the decor view's insets listener leaves WindowUtils.updateInsets to handle
        // insets for the root view.
        decorView2.setOnApplyWindowInsetsListener(null);
        WindowUtils.updateInsets(rootView, true);

        window.setStatusBarColor(getResources().getColor(R.color.white));

        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark status bar icons so they
        // stay visible on the white bar.
        getWindow().getDecorView().setSystemUiVisibility(8192);

        this.backButton = findViewById(R.id.iv_back);
        this.titleView = findViewById(R.id.tv_title);

        //Date
        this.dateLastButton = findViewById(R.id.date_last);
        this.dateNextButton = findViewById(R.id.date_next);
        this.dateSelector = findViewById(R.id.date_selector);

        this.saveView = findViewById(R.id.tv_save);

        ViewPager2 viewPager2 = findViewById(R.id.view_pager);
        this.viewPager = viewPager2;

        MultiTypeAdapter adapter = new MultiTypeAdapter(2, this);
        viewPager2.setAdapter(adapter);
        // Up to five pages on each side of the current one stay created, so swiping between nearby
        // pages does not rebuild them.
        this.viewPager.setOffscreenPageLimit(5);
        // Child 0 of ViewPager2 is its inner RecyclerView, and mode 2 (OVER_SCROLL_NEVER) turns
        // off the overscroll effect at the ends.
        this.viewPager.getChildAt(0).setOverScrollMode(2);
        this.viewPager.registerOnPageChangeCallback(new PageChangeCallback(0, this));

        //Title
        TextView textView2 = this.titleView;
        Intent intent = getIntent();
        // A missing "title" extra gives null, which TextView shows as empty text.
        textView2.setText(intent.getStringExtra("title"));

        // Back
        this.backButton.setOnClickListener(new ActionClickListener(this, 0));

        //Date
        this.dateLastButton.setOnClickListener(new ClickActionListener(9, this));

        // Next Button
        this.dateNextButton.setOnClickListener(new ClickDispatcher3(3, this));
        this.dateSelector.setOnClickListener(new ViewClickDispatcher(3, this));

        this.saveView.setOnClickListener(new ActionClickListener(this, 1));

    }

}
