package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The icon section of an editor: one page per icon pack (packNames), each pack's icons, the icon
 * chosen and who is told when one is chosen.
 */
public final class IconPackSection {
    public final Context context;
    public final ArrayList packNames = new ArrayList();
    public final HashMap iconsByPack = new HashMap();
    public Object selectedIcon;
    public IconGridAdapter.Listener iconListener;

    public IconPackSection(Context context) {
        this.context = context;
    }
}
