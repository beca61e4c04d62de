/*
 * Flips one app's key in the chooser activity's selection, then sets that row's check box from the
 * selection.
 */
package unnamed;

import android.view.View;

import com.midelor.compat.ComponentKey;
import com.welrovan.select.activities.ChoseAppsActivity;

/** A click on an app chooser row checks the app or unchecks it. */
public final class AppItemClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final AppViewHolder holder;
    public final ComponentKey key;

    public AppItemClickListener(MultiTypeAdapter adapter, AppViewHolder holder, ComponentKey key) {
        this.adapter = adapter;
        this.holder = holder;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        ChoseAppsActivity activity = (ChoseAppsActivity) adapter.source;
        // remove returns false when the key was absent, so one call either unchecks the app or,
        // failing that, lets add check it.
        if (!activity.selectedKeys.remove(key)) {
            activity.selectedKeys.add(key);
        }
        holder.binding.appCheck.setChecked(activity.selectedKeys.contains(key));
    }
}
