/*
 * Builds the app picker in code. onCreate loads every launchable activity of the current user into
 * appList as AppEntry rows with bitmap icons, seeds selectedKeys from the incoming
 * "intent_key_apps" list, and gives the activity to a MultiTypeAdapter for the rows. Callers open
 * it through startForResult, which turns a mixed selection list into ComponentKeys before starting
 * it. The Done button hands selectedKeys back in insertion order.
 */
package com.welrovan.select.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.compat.ComponentKey;
import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import unnamed.AppEntry;
import unnamed.ClickActionListener;
import unnamed.MultiTypeAdapter;

/**
 * Picks the apps a shortcut widget shows: every launchable app with a check box; Done returns the
 * checked ones as "intent_key_apps" (ComponentKeys) with RESULT_OK; Cancel (ClickActionListener kind
 * 6) closes it with RESULT_CANCELED.
 */
public class ChoseAppsActivity extends AppCompatActivity {
    /**
     * AppEntry rows, in the order LauncherApps returns the activities.
     */
    public final ArrayList appList = new ArrayList();
    /**
     * The checked apps; a LinkedHashSet drops duplicate keys and keeps the order they were added,
     * which is the order Done returns.
     */
    public final LinkedHashSet<ComponentKey> selectedKeys = new LinkedHashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherApps launcherApps = (LauncherApps) getSystemService(LAUNCHER_APPS_SERVICE);
        if (launcherApps != null) {
            // A null package asks for every launchable activity; only the calling user's profile
            // is listed.
            for (LauncherActivityInfo info : launcherApps.getActivityList(null, Process.myUserHandle())) {
                AppEntry entry = new AppEntry();
                entry.title = String.valueOf(info.getLabel());
                entry.componentName = info.getComponentName();
                entry.user = info.getUser();
                // Density 0 asks for the default icon density; the drawable is rendered once into
                // a bitmap here.
                entry.icon = toBitmap(info.getIcon(0));
                appList.add(entry);
            }
        }
        // These are the keys passed in by startForResult; on a plain launch the extra is absent
        // and nothing starts checked.
        ArrayList<ComponentKey> preselected = getIntent().getParcelableArrayListExtra("intent_key_apps");
        if (preselected != null) {
            selectedKeys.addAll(preselected);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new MultiTypeAdapter(0, this));
        // Height 0 with weight 1 lets the list take all the space left above the two buttons.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button done = new Button(this);
        done.setText(R.string.live_effect_done);
        done.setOnClickListener(v -> {
            Intent result = new Intent();
            // putParcelableArrayListExtra takes an ArrayList, so the set is copied in its
            // iteration order.
            result.putParcelableArrayListExtra("intent_key_apps", new ArrayList<>(selectedKeys));
            setResult(Activity.RESULT_OK, result);
            finish();
        });
        root.addView(done);
        Button cancel = new Button(this);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new ClickActionListener(6, this));
        root.addView(cancel);
        setContentView(root);
    }

    /**
     * Opens the picker for a result: the apps of selected (ComponentKeys, or ComponentNames of this
     * user) start checked; the title, the package left out (filterPkg, null for none) and the most apps to
     * pick (maxCount) go along as extras.
     */
    public static void startForResult(Activity activity, ArrayList selected, String filterPkg, String title,
            int requestCode, int maxCount) {
        ArrayList<ComponentKey> keys = new ArrayList<>();
        if (selected != null) {
            // Elements of any other type are skipped, so a raw mixed list is accepted; e.g.
            // [ComponentName a, ComponentKey b, "x"] yields [key(a, this user), b].
            for (Object component : selected) {
                if (component instanceof android.content.ComponentName) {
                    keys.add(new ComponentKey((android.content.ComponentName) component, unnamed.IconQueryFlags.myUser()));
                } else if (component instanceof ComponentKey) {
                    keys.add((ComponentKey) component);
                }
            }
        }
        Intent intent = new Intent(activity, ChoseAppsActivity.class);
        intent.putParcelableArrayListExtra("intent_key_apps", keys);
        intent.putExtra("bound_filter_apps", filterPkg);
        intent.putExtra("bound_activity_title", title);
        intent.putExtra("bound_max_count", maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the picker for a result, as startForResult does (the edit mode's name for it). */
    public static void startChooseApps(Activity activity, ArrayList selected, String filterPkg, String title,
            int requestCode, int maxCount) {
        startForResult(activity, selected, filterPkg, title, requestCode, maxCount);
    }

    /**
     * Renders any drawable into an ARGB_8888 bitmap at its intrinsic size. A size below 1 (e.g. -1
     * for a colour drawable with no intrinsic size) is raised to 1, because createBitmap rejects a
     * width or height of 0 or less.
     */
    static Bitmap toBitmap(Drawable drawable) {
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
