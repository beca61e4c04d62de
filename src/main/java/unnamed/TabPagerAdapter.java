package unnamed;

import java.util.ArrayList;

/** Pages the wallpaper tab's views. */
public final class TabPagerAdapter extends ViewListPagerAdapter {
    public TabPagerAdapter(ArrayList pages) {
        super(pages);
    }
}
