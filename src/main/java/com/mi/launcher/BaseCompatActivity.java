package com.mi.launcher;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the launcher's own settings-like screens (drawer groups, picking a group's apps):
 * an AppCompat activity with a back arrow in its action bar that closes the screen.
 */
public class BaseCompatActivity extends AppCompatActivity {
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
