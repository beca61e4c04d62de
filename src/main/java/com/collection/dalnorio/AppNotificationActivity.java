/*
 * Lists apps in a vertical RecyclerView and saves the chosen ones when the screen is destroyed.
 * The adapter receives the activity itself as its data. On destroy, the package names in
 * AppInfo.selectedApps are written to the "app_notification" preferences under "select_apps".
 */
package com.collection.dalnorio;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AppInfo;
import unnamed.ClickActionListener;
import unnamed.ItemAdapter;

public class AppNotificationActivity extends BaseActivity {
    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_notification);
        RecyclerView recyclerView = findViewById(R.id.apps_view);
        ImageView imageView = findViewById(R.id.iv_back);
        ItemAdapter mItemAdapter = new ItemAdapter();
        mItemAdapter.data = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(mItemAdapter);
        imageView.setOnClickListener(new ClickActionListener(2, this));
    }

    @Override
    public final void onDestroy() {
        // Each name is followed by ";", so packages a.b and c.d give "a.b;c.d;", and an empty
        // selection gives an empty string.
        StringBuilder sb = new StringBuilder();
        SharedPreferences sharedPreferences = getSharedPreferences("app_notification", MODE_PRIVATE);
        Iterator<AppInfo> it = ((ArrayList<AppInfo>) AppInfo.selectedApps).iterator();
        while (it.hasNext()) {
            AppInfo appInfo = it.next();
            sb.append(appInfo.packageName);
            sb.append(";");
        }
        // commit writes synchronously, so the value is stored before super.onDestroy runs.
        sharedPreferences.edit().putString("select_apps", sb.toString()).commit();
        super.onDestroy();
    }
}
