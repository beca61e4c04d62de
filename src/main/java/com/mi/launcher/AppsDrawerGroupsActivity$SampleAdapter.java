/*
 * Adapter over the groups activity's mGroupsList, fetched through the static accessor on each call
 * so a rebuilt list shows after notifyDataSetChanged. Each row shows the group name. Custom groups
 * also show a visibility icon, selected when the group is shown, and a vertical divider; the APPS
 * entry hides both.
 */
package com.mi.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mi.launcher.cool.R;

final class AppsDrawerGroupsActivity$SampleAdapter extends BaseAdapter {

    final AppsDrawerGroupsActivity activity;
    /**
     * onCreate passes the same activity for both arguments; this one serves as the Context for
     * dialogs.
     */
    private final AppsDrawerGroupsActivity sContext;

    public AppsDrawerGroupsActivity$SampleAdapter(AppsDrawerGroupsActivity act, AppsDrawerGroupsActivity ctx) {
        activity = act;
        sContext = ctx;
    }

    public int getCount() {
        // There is no null check, so the list must be built before the adapter is attached, as
        // onCreate does.
        return activity.getGroupsList(activity).size();
    }

    public Object getItem(int position) {
        return activity.getGroupsList(activity).get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.mInflater.inflate(R.layout.drawer_group_tab_item, parent, false);
        }

        final AppsDrawerGroupsActivity$GroupBean group = (AppsDrawerGroupsActivity$GroupBean) activity.getGroupsList(activity).get(position);

        TextView groupTitle = (TextView) convertView.findViewById(R.id.group_title);
        String title = group.groupName;
        boolean enable = group.isUnableEdit;
        groupTitle.setText(title);

        ImageView groupIcon = (ImageView) convertView.findViewById(R.id.group_icon);
        if (groupIcon != null) {
            if (enable) {
                groupIcon.setSelected(group.isShow == 1);
                groupIcon.setVisibility(View.VISIBLE);
            } else
                groupIcon.setVisibility(View.INVISIBLE);

            // A fresh listener is bound on every call because recycled rows show different groups.
            // It is attached even to a hidden icon and checks isUnableEdit itself.
            groupIcon.setOnClickListener(new AppsDrawerGroupsActivity$SampleAdapter$1(this, group, groupIcon));
        }

        View mVerticalLine = convertView.findViewById(R.id.group_vertical_line);
        if (mVerticalLine != null) {
            if (enable) {
                mVerticalLine.setVisibility(View.VISIBLE);
            } else
                mVerticalLine.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public static Context getContext(AppsDrawerGroupsActivity$SampleAdapter adapter) {
        return adapter.sContext;
    }
}
