package com.midelor.launcherguide;

import android.app.Activity;
import android.os.Bundle;

/**
 * A see-through screen that only brings the app's task to the front: started with NEW_TASK, it
 * closes as soon as it is created, leaving the task's top screen showing.
 */
public class BringToFrontActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
