package unnamed;

import com.lib.liveeffect.fingerslideanim.MagicFingerItem;

import java.util.ArrayList;

/** The built-in finger-trail effects, filled once when the application starts. */
public final class MagicFingerItemStore {
    public static final ArrayList<MagicFingerItem> items = new ArrayList<>();

    private MagicFingerItemStore() {
    }
}
