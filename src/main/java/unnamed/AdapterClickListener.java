package unnamed;

import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Clicks in ItemAdapter rows. Kind 0: an app's notification switch adds the app to the selected
 * apps or takes it out. Kind 3: a wallpaper card becomes the selected one.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final ItemAdapter adapter;
    public final Object item;

    public AdapterClickListener(int kind, ItemAdapter adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            boolean on = v instanceof SwitchMaterial ? ((SwitchMaterial) v).isChecked() : !AppInfo.selectedApps.contains(item);
            if (on) {
                if (!AppInfo.selectedApps.contains(item)) {
                    AppInfo.selectedApps.add(item);
                }
            } else {
                AppInfo.selectedApps.remove(item);
            }
        } else if (kind == 3) {
            WallpaperCardHolder holder = (WallpaperCardHolder) item;
            WallpaperCardList list = (WallpaperCardList) adapter.data;
            int position = holder.getBindingAdapterPosition();
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                list.selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
