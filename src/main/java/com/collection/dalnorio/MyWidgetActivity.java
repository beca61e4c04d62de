/*
 * Shows only the activity_my_widget layout, and the class is marked deprecated.
 */
package com.collection.dalnorio;

import android.os.Bundle;

import com.mi.launcher.cool.R;

@Deprecated
public class MyWidgetActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_widget);
    }
}
