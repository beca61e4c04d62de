package com.welrovan.lib.theme;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.mi.launcher.cool.R;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionReceiver;
import unnamed.TaskRunnable3;
import unnamed.ThemeAdapter;
import unnamed.ThemeItemClickListener;

/**
 * The theme store's icon pack page: the installed icon packs (apps answering the icon pack
 * intents of the launchers); tapping one applies it through IconThemeApplyActivity.
 */
public class IconPackView extends TabView implements ThemeItemClickListener {
    /** Intents icon pack apps answer to (actions, then categories of MAIN). */
    private static final String[] PACK_ACTIONS = {"com.mi.launcher.themes", "org.adw.launcher.THEMES", "com.gau.go.launcherex.theme"};
    private static final String[] PACK_CATEGORIES = {"com.fede.launcher.THEME_ICONPACK", "com.anddoes.launcher.THEME"};

    public final Context context;
    public ActionReceiver receiver;
    public ArrayList themeDataList;
    public ThemeAdapter adapter;

    /** The list of the packs (its adapter), under the name the pack loading uses. */
    public ThemeAdapter getThemeListView() {
        return adapter;
    }
    public ThemeRecyclerView recyclerView;
    /** Set when packs were added or removed while the page was away. */
    public boolean needsRefresh;

    public IconPackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.theme_recyclerview_layout, this, true);
        findViewById(R.id.loading).setVisibility(GONE);
    }

    /** Lists the installed icon packs again (in the background; the grid is updated after). */
    public void update() {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            ArrayList<ThemeDataBeans> packs = findIconPacks(app);
            new Handler(Looper.getMainLooper()).post(new TaskRunnable3(16, this, packs));
        }, "icon-packs").start();
    }

    /** The installed icon packs, each once, in the order found. */
    public static ArrayList<ThemeDataBeans> findIconPacks(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<ThemeDataBeans> packs = new ArrayList<>();
        ArrayList<ResolveInfo> found = new ArrayList<>();
        for (String action : PACK_ACTIONS) {
            found.addAll(pm.queryIntentActivities(new Intent(action), 0));
        }
        for (String category : PACK_CATEGORIES) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(category);
            found.addAll(pm.queryIntentActivities(intent, 0));
        }
        for (ResolveInfo info : found) {
            String pkg = info.activityInfo.packageName;
            boolean known = false;
            for (ThemeDataBeans pack : packs) {
                known |= TextUtils.equals(pack.mThemePackageName, pkg);
            }
            if (known) {
                continue;
            }
            ThemeDataBeans bean = new ThemeDataBeans();
            bean.mThemeName = String.valueOf(info.loadLabel(pm));
            bean.mThemePackageName = pkg;
            packs.add(bean);
        }
        return packs;
    }

    @Override
    public void setApply(String pkg) {
        super.setApply(pkg);
        if (adapter != null) {
            adapter.setApplyThemePkg(pkg);
        }
    }

    @Override
    public void onThemeItemClick(int position, ThemeDataBeans beans) {
        Intent intent = new Intent(context, com.mi.launcher.theme.IconThemeApplyActivity.class);
        intent.putExtra("com.mi.launcher.theme.EXTRA_PKG", beans.mThemePackageName);
        intent.putExtra("com.mi.launcher.theme.EXTRA_NAME", beans.mThemeName);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        setApply(beans.mThemePackageName);
    }
}
