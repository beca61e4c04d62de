/*
 * Asks the system LauncherApps service for the launchable activities of a package under the user
 * handle carried in the query flags. It wraps each result in an ActivityInfoWrapper so the
 * IconProviderHelper base works with its own type.
 */
package unnamed;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class LauncherActivityProvider extends IconProviderHelper {
    public final LauncherApps mLauncherApps;

    public LauncherActivityProvider(Context context) {
        new HashMap();
        this.mLauncherApps = (LauncherApps) context.getSystemService("launcherapps");
    }

    @Override // unnamed.IconProviderHelper
    public List getActivityList(String str, IconQueryFlags iconQueryFlags) {
        List<LauncherActivityInfo> activityList = this.mLauncherApps.getActivityList(str, iconQueryFlags.userHandle);
        // An empty result gives back the shared immutable Collections.EMPTY_LIST, not a new list.
        if (ListUtil.isEmpty(activityList)) {
            return Collections.EMPTY_LIST;
        }
        // The list is sized to the result count up front, and the wrappers keep the service's
        // order.
        ArrayList arrayList = new ArrayList(activityList.size());
        Iterator<LauncherActivityInfo> it = activityList.iterator();
        while (it.hasNext()) {
            arrayList.add(new ActivityInfoWrapper(it.next()));
        }
        return arrayList;
    }
}
