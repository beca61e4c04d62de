package com.welrovan.lib.theme;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastDispatchReceiver;
import unnamed.GridItemAdapter;
import unnamed.WallpaperRepository;

/**
 * The wallpaper tab's local page: the wallpapers saved on the device, in a grid; tapping one opens
 * it in the cropper to set it. The list is read again when a theme brings wallpapers or the
 * wallpaper changes (receiver).
 */
public class WallpaperLocalView extends TabView {
    public final Activity activity;
    public final Context context;
    public BroadcastDispatchReceiver receiver;
    /** The receiver that reloads the list once, then unregisters. */
    public BroadcastDispatchReceiver wallpaperReceiver;
    public WallpaperRepository repository;
    public ArrayList<String> wallpapers = new ArrayList<>();
    /** Installed launcher themes that may bring wallpapers; null until first scanned. */
    public ArrayList<ThemeDataBeans> themes;
    public ColorDrawable placeholder;
    public RecyclerView recyclerView;
    public GridItemAdapter adapter;
    public int columnCount = 3;
    public int itemWidth;
    public int itemHeight;

    public WallpaperLocalView(Activity activity, AttributeSet attrs) {
        super(activity, attrs);
        this.activity = activity;
        this.context = activity;
        LayoutInflater.from(activity).inflate(R.layout.wallpaper_local_view, this, true);
        receiver = new BroadcastDispatchReceiver(22, this);
        wallpaperReceiver = receiver;
    }

    /** Adds each resolved theme package once, named by its label. */
    public void addThemes(PackageManager pm, List<ResolveInfo> infos) {
        if (themes == null) {
            themes = new ArrayList<>();
        }
        for (ResolveInfo info : infos) {
            String packageName = info.activityInfo.packageName;
            boolean known = false;
            for (ThemeDataBeans theme : themes) {
                if (packageName.equals(theme.mThemePackageName)) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                ThemeDataBeans theme = new ThemeDataBeans();
                theme.mThemePackageName = packageName;
                theme.mThemeName = String.valueOf(info.loadLabel(pm));
                themes.add(theme);
            }
        }
    }
}
