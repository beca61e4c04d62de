/*
 * Click handler for a group row's visibility icon. For custom groups it shows a confirmation
 * dialog worded for hiding or showing according to the current isShow. Only the positive button
 * calls toggleGroupVisibility, which flips the flag and persists it; the built-in APPS entry
 * ignores the click.
 */
package com.mi.launcher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mi.launcher.cool.R;

import unnamed.DialogBuilder;
import unnamed.DialogClickListener;
import unnamed.DialogThemeUtil;

final class AppsDrawerGroupsActivity$SampleAdapter$1 implements android.view.View.OnClickListener {

    final AppsDrawerGroupsActivity$SampleAdapter adapter;
    final AppsDrawerGroupsActivity$GroupBean group;
    final ImageView imageView;

    public AppsDrawerGroupsActivity$SampleAdapter$1(AppsDrawerGroupsActivity$SampleAdapter aps, AppsDrawerGroupsActivity$GroupBean gro, ImageView imageV) {
        adapter = aps;
        group = gro;
        imageView = imageV;
    }

    public final void onClick(View view) {
        if (group.isUnableEdit) {
            final AppsDrawerGroupsActivity activity = adapter.activity;
            final AppsDrawerGroupsActivity$GroupBean group1 = group;
            final ImageView imageView1 = imageView;
            // The dialog uses the adapter's stored context, which is the groups activity.
            final Context context = AppsDrawerGroupsActivity$SampleAdapter.getContext(adapter);
            DialogBuilder dialogbuilder = new DialogBuilder(context, DialogThemeUtil.getDialogTheme(context));
            int i;
            int j;
            // isShow 1 means the group is currently shown, so the dialog offers to hide it.
            if (group1.isShow == 1) {
                i = R.string.drawer_groups_hide_title;
                j = R.string.drawer_groups_hide_content;
            } else {
                i = R.string.drawer_groups_show_title;
                j = R.string.drawer_groups_show_content;
            }
            dialogbuilder.setTitle(i);
            dialogbuilder.setMessage(j);
            // Final copies are captured so the lambda passes the same icon and group when the user
            // confirms.
            dialogbuilder.setPositiveButton(R.string.confirm, (dialog, which) -> AppsDrawerGroupsActivity.toggleGroupVisibility(activity, imageView1, group1, context));
            dialogbuilder.setNegativeButton(R.string.cancel, null);
            dialogbuilder.show();
        }
    }
}
