package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mi.launcher.cool.R;

/** Kind 29: the video wallpaper tabs, the store first and the user's own videos second. */
public final class TabTitleProvider implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabTitleProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? (int) R.string.video_wallpaper_tab_store : (int) R.string.video_wallpaper_tab_local);
    }
}
