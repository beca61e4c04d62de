package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The icon pack section: the packs offered (their package names), the one chosen and the
 * option holder the grid binds to.
 */
public final class IconPackPicker {
    public final Activity activity;
    public final ArrayList packs = new ArrayList();
    public Object holder;
    public Object selectedPack;

    public IconPackPicker(Activity activity) {
        this.activity = activity;
    }
}
