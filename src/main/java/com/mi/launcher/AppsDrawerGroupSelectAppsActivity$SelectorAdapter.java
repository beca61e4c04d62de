/*
 * Adapter for the select-apps list; it holds its own copy of the apps and binds each row's icon,
 * title and checkbox. Checked state is read from the activity's mSelectApps on every bind, so
 * toggles made by ItemClick survive row recycling. The row tag carries the AppInfo that ItemClick
 * reads back.
 */
package com.mi.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mi.launcher.cool.R;

import java.util.ArrayList;

final class AppsDrawerGroupSelectAppsActivity$SelectorAdapter extends BaseAdapter {

    final AppsDrawerGroupSelectAppsActivity activity;
    /**
     * Null until setApps runs, so getCount reports zero rows before then.
     */
    private ArrayList<AppInfo> apps;

    public AppsDrawerGroupSelectAppsActivity$SelectorAdapter(AppsDrawerGroupSelectAppsActivity act) {
        activity = act;
    }

    /**
     * Replaces the contents rather than the list object, copying the entries so the adapter does
     * not share the activity's list.
     */
    public static void setApps(AppsDrawerGroupSelectAppsActivity$SelectorAdapter apter, ArrayList list) {
        if (apter.apps == null) {
            apter.apps = new ArrayList<AppInfo>();
        } else {
            apter.apps.clear();
        }
        apter.apps.addAll(list);
    }

    public int getCount() {
        if (apps != null) {
            return apps.size();
        } else {
            return 0;
        }
    }

    public Object getItem(int position) {
        if (apps != null) {
            return apps.get(position);
        } else {
            return null;
        }
    }

    public long getItemId(int position) {
        // Ids are positions, not stable per app.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.hidden_app_list_item, parent, false);
        }

        // Rows requested before data arrives are returned unbound.
        if (apps == null) {
            return convertView;
        }

        AppInfo info = apps.get(position);

        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
        CheckBox checkbox = (CheckBox) convertView.findViewById(R.id.mark);
        TextView title = (TextView) convertView.findViewById(R.id.appName);

        title.setText(info.title);
        // A missing or recycled bitmap falls back to the default activity icon.
        if (info.iconBitmap == null || info.iconBitmap.isRecycled()) {
            icon.setImageDrawable(activity.mDefaultDrawable);
        } else {
            icon.setImageBitmap(info.iconBitmap);
        }

        if (activity.mSelectApps.contains(info.componentName)) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }

        convertView.setTag(info);
        return convertView;
    }

}
