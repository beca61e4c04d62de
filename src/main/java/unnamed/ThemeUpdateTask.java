package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.util.ArrayList;
import java.util.List;

/**
 * Reloads the installed themes of a theme page in the background (mode 1 when the page is made, 0
 * on later updates): the built-in themes, the installed theme apps, then the themes downloaded
 * from the store; the page's list is then replaced on the main thread.
 */
public final class ThemeUpdateTask implements Runnable {
    /** Actions that theme apps answer to. */
    private static final String[] THEME_ACTIONS = {"com.mi.launcher.themes", "com.gau.go.launcherex.theme", "org.adw.launcher.THEMES"};

    private final ThemeInstalledView view;
    public final int mode;

    public ThemeUpdateTask(ThemeInstalledView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        Context context = ThemeInstalledView.getViewContext(view);
        ArrayList list = new ArrayList();
        for (Object internal : view.mInternalThemeDataList) {
            list.add(internal);
        }
        PackageManager pm = context.getPackageManager();
        for (String action : THEME_ACTIONS) {
            List<ResolveInfo> infos = pm.queryIntentActivities(new Intent(action), 0);
            for (ResolveInfo info : infos) {
                String pkg = info.activityInfo.packageName;
                if (contains(list, pkg)) {
                    continue;
                }
                ThemeDataBeans bean = new ThemeDataBeans();
                bean.mThemeName = String.valueOf(info.loadLabel(pm));
                bean.mThemePackageName = pkg;
                bean.mIsApply = view.checkIsApply(bean, pkg);
                list.add(bean);
            }
        }
        for (Object stored : view.parseThemeList()) {
            ThemeDataBeans bean = (ThemeDataBeans) stored;
            if (!contains(list, bean.mThemePackageName)) {
                list.add(bean);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            view.mThemeDataList.clear();
            view.mThemeDataList.addAll(list);
            view.updateListView();
        });
    }

    private static boolean contains(ArrayList list, String pkg) {
        for (Object item : list) {
            if (TextUtils.equals(((ThemeDataBeans) item).mThemePackageName, pkg)) {
                return true;
            }
        }
        return false;
    }
}
