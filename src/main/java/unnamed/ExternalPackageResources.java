/*
 * Loads the Resources of another installed package, named at construction, so subclasses can read
 * values from it. resources stays null when the name is empty or the package cannot be found.
 * getSecondaryColor looks up a color named with the color_secondary_ prefix in that package.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

public abstract class ExternalPackageResources {
    public final Context context;
    public final String  packageName;
    public final Resources resources;

    public ExternalPackageResources(Context context, String packageName) {
        this.context      = context;
        this.packageName  = packageName;
        if (TextUtils.isEmpty(packageName)) {
            this.resources = null;
            return;
        }
        // resources of the other package, null if it is not installed
        Resources r = null;
        try  {
            final PackageManager pm =  context.getPackageManager();
            final ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if(ai != null) r = pm.getResourcesForApplication(ai);
        } catch (PackageManager.NameNotFoundException ignored) { }
        this.resources    = r;
    }

    // resource + package name -> color

    public final int getSecondaryColor(final String resourceName) {
        // A null resources field fails with NotFoundException naming the requested resource, the
        // same kind of error as a missing name.
        if (resources == null) throw new Resources.NotFoundException(StringUtils.concat("color_secondary_", resourceName));
        // getIdentifier returns 0 when no such color exists, and getColor then throws
        // NotFoundException.
        final int resId = resources.getIdentifier(StringUtils.concat("color_secondary_", resourceName), "color", this.packageName);
        return resources.getColor(resId,null);
    }
}
