/*
 * Click listener that either opens the icon-shape editor (mode 0) or delegates a pro-feature click
 * to AdLifecycleHelper (any other mode). For the editor it gathers up to four preview apps. It
 * takes a random sample of AppEntry.cachedEntries first, then tops up in order from the launcher
 * model's loaded app list. The previews reach IconShapeSettingActivity through its static
 * previewApps field rather than the intent, so that field must be set before startActivity. The
 * current icon size from the device profile travels as an intent extra.
 */
package com.mi.launcher.setting.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.mi.launcher.AppInfo;
import com.mi.launcher.LauncherAppState;
import com.mi.launcher.LauncherModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdLifecycleHelper;
import unnamed.AppEntry;
import unnamed.ListUtil;

final class LauncherSettingFragment$5 implements Preference.OnPreferenceClickListener
{
    public final int mode;
    final LauncherSettingFragment owner;

    public LauncherSettingFragment$5(LauncherSettingFragment fragment, int mode)
    {
        this.mode = mode;
        owner = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        switch (mode)
        {
        default:
            // Non-zero modes (the fragment uses 1 for color mode when the user is not prime)
            // return whatever the helper decides.
            return AdLifecycleHelper.handleProFeatureClick(owner.getActivity());
        case 0:
            // Read before the preview list is built; it is passed to the editor as extra_iconsize.
            int iconSizePx = LauncherAppState.getInstance(owner.getActivity()).getDynamicGrid().getDeviceProfile().iconSizePx;
            ArrayList<AppEntry> shapeList = new ArrayList<>();
            List<AppEntry> appEntries = AppEntry.cachedEntries;
            if (ListUtil.hasItems(appEntries))
            {
                // Shuffling a copy leaves the shared cache in its original order while still
                // picking a random sample. For example, with 10 cached entries, 4 random ones are
                // taken; with 2, both are taken.
                List<AppEntry> list = new ArrayList<>(appEntries);
                Collections.shuffle(list);
                shapeList.addAll(list.subList(0, Math.min(4, list.size())));
            }

            // Fill up to four preview apps from the loaded app list
            if (shapeList.size() < 4)
            {
                // Reached only when the cache gave fewer than 4. With 2 cached entries, the loop
                // appends model apps in order until 4 are held or the model list runs out.
                LauncherModel launcherModel = LauncherAppState.getInstance(owner.getActivity()).getModel();
                int i=0;
                while (shapeList.size() < 4 &&
                        i < launcherModel.mBgAllAppsList.data.size()) {
                    AppInfo info = launcherModel.mBgAllAppsList.data.get(i);
                    // Entries without a component are skipped, because AppEntry needs a package
                    // name and component; the index still advances.
                    if(info.componentName!=null){
                        shapeList.add(new AppEntry((String) info.title,
                                info.iconBitmap,
                                info.componentName.getPackageName(),
                                info.user.getUser(), info.intent,info.componentName));
                    }
                    i++;
                }
            }

            // The context comes from the fragment field, not from getActivity().
            Context context = owner.mContext;
            IconShapeSettingActivity.previewApps = shapeList;
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context, IconShapeSettingActivity.class));
            // NEW_TASK lets startActivity work even when this context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_color_mode", false);
            intent.putExtra("extra_iconsize", iconSizePx);
            intent.putExtra("extra_show_flower", false);
            context.startActivity(intent);
            return false;
        }
    }
}
