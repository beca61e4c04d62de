/*
 * Handles clicks on two preferences, choosing the action by the type code fixed at construction.
 * Type 0 shows a confirmation dialog for restoring defaults and passes its confirm press to
 * ClickHandler2, built with code 6 and the owning fragment. Any other type calls the owner's
 * createRestoreDialog. Both branches return false.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.preference.Preference;

import com.mi.launcher.cool.R;

import unnamed.DialogBuilder;
import unnamed.ClickHandler2;
import unnamed.DialogThemeUtil;

final class MorePreFragment$1 implements Preference.OnPreferenceClickListener {
    public final int type;
    final MorePreFragment owner;

    public MorePreFragment$1(MorePreFragment morePreFragment, int prefix) {
        this.type = prefix;
        this.owner = morePreFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (type) {
            case 0: {
                final Activity activity = this.owner.getActivity();
                // getActivity returns null once the fragment is detached, and then no dialog is
                // shown.
                if (activity != null) {
                    DialogBuilder builder = new DialogBuilder(activity, DialogThemeUtil.getDialogTheme(activity));
                    builder.setTitle(R.string.restore_default_title);
                    builder.setMessage(R.string.restore_dialog_msg);
                    builder.setPositiveButton(R.string.confirm, new ClickHandler2(6, this.owner));
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();
                }
                return false;
            }
            default:
                this.owner.createRestoreDialog(this.owner.getActivity());
                return false;
        }
    }
}
