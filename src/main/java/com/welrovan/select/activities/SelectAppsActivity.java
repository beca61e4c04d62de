/*
 * Lists the current user's launchable apps in a multiple-choice ListView. Each tap is mirrored
 * into the selected flag of the matching AppEntry in the static appList, which stays reachable
 * after the screen closes.
 */
package com.welrovan.select.activities;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.Bundle;
import android.os.Process;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import unnamed.AppEntry;

/**
 * Picks up to maxSelected apps (extra "max_selected", default 0: no minimum) from the launchable
 * apps; appList holds every app with its selected flag.
 */
public class SelectAppsActivity extends AppCompatActivity {
    /**
     * This list is static and is replaced with a fresh one on each onCreate, so it describes the
     * most recently created screen.
     */
    public static ArrayList<AppEntry> appList = new ArrayList<>();
    public int maxSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelected = getIntent().getIntExtra("max_selected", 0);
        appList = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        LauncherApps launcherApps = (LauncherApps) getSystemService(LAUNCHER_APPS_SERVICE);
        if (launcherApps != null) {
            for (LauncherActivityInfo info : launcherApps.getActivityList(null, Process.myUserHandle())) {
                AppEntry entry = new AppEntry();
                entry.title = String.valueOf(info.getLabel());
                entry.componentName = info.getComponentName();
                appList.add(entry);
                // labels is filled in the same loop, so a row's position in the ListView is the
                // index of its AppEntry.
                labels.add(String.valueOf(entry.title));
            }
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        // The ListView toggles the row's check before calling this listener, so isItemChecked
        // already returns the new state.
        list.setOnItemClickListener((parent, view, position, id) -> appList.get(position).selected = list.isItemChecked(position));
        setContentView(list);
    }
}
