package com.mi.launcher.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mi.launcher.AppInfo;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

/**
 * The choose-apps dialog over the launcher's drag layer: the apps that can stand for one dock
 * default, and a "set as default" box. A tap beside the dialog closes it.
 */
public class ChooseAppsLayout extends FrameLayout {
    private ListView mList;
    private CheckBox mSetDefault;

    public ChooseAppsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mList = findViewById(R.id.choose_apps_list);
        mSetDefault = findViewById(R.id.choose_apps_set_default);
        setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
    }

    /** Lists the apps in this order; listener gets the picks; setDefault checks the box. */
    public void setup(ArrayList<AppInfo> apps, boolean setDefault, AdapterView.OnItemClickListener listener) {
        mList.setAdapter(new AppsAdapter(getContext(), apps));
        mList.setOnItemClickListener(listener);
        mSetDefault.setChecked(setDefault);
    }

    /** Whether the picked app is to take the place of the icon the dialog was opened for. */
    public boolean isSetDefault() {
        return mSetDefault.isChecked();
    }

    /** One row per app: its icon and name. */
    private static final class AppsAdapter extends ArrayAdapter<AppInfo> {
        AppsAdapter(Context context, ArrayList<AppInfo> apps) {
            super(context, android.R.layout.simple_list_item_1, apps);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) super.getView(position, convertView, parent);
            AppInfo app = getItem(position);
            row.setText(app.title);
            row.setCompoundDrawablesWithIntrinsicBounds(app.iconBitmap == null ? null
                    : new BitmapDrawable(getContext().getResources(), app.iconBitmap), null, null, null);
            return row;
        }
    }
}
