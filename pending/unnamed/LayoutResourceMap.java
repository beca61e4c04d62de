/*
 * Static map from one string key to the activity_iconshape_layout layout resource id.
 */
package unnamed;

import com.mi.launcher.cool.R;

import java.util.HashMap;

public abstract class LayoutResourceMap {
    public static final HashMap LAYOUT_IDS = new HashMap(1);

    static {
        LAYOUT_IDS.put("layout/activity_iconshape_layout_0", R.layout.activity_iconshape_layout);
   }

}
