package com.midelor;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * A screen with a toolbar on top of the content given to setContentView; the toolbar shows the
 * screen's title and an up arrow that closes the screen.
 */
public class ToolbarActivity extends AppCompatActivity {
    /** Views that get the navigation bar's height as bottom padding, so their end is not hidden. */
    protected final ArrayList<View> bottomPaddingViews = new ArrayList<>();
    private Toolbar mToolbar;

    @Override
    public void setContentView(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
        mToolbar = toolbar;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (bottomPaddingViews.isEmpty()) {
            return;
        }
        View decor = getWindow().getDecorView();
        decor.setOnApplyWindowInsetsListener((v, insets) -> {
            for (View view : bottomPaddingViews) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                        insets.getSystemWindowInsetBottom());
            }
            return v.onApplyWindowInsets(insets);
        });
        decor.requestApplyInsets();
    }

    /** Shows title on the toolbar (the action bar when the screen set its own content). */
    public void setToolbarTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /** Tints the toolbar's title and up arrow with iconColor. */
    public void setTitleIconColor(int iconColor) {
        if (mToolbar == null) {
            return;
        }
        mToolbar.setTitleTextColor(iconColor);
        Drawable up = mToolbar.getNavigationIcon();
        if (up != null) {
            up.mutate().setTint(iconColor);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
