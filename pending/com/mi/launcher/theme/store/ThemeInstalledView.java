/*
 * Builds and shows a grid of launcher themes: fixed built-in entries, icon-pack apps found through
 * the package manager, and downloaded online themes whose folders exist on disk. loadThemes fills
 * the shared themes list and the positionByPackageName index. loadAdapter and refresh then hand
 * that list to ThemeListAdapter. A grid tap opens a ChoiceDialog whose listener calls back into
 * applyTheme. applyTheme moves the current flag, broadcasts the choice, starts a wallpaper load,
 * picks an icon shape and saves the choice in ThemeSettings, while a progress dialog covers the
 * wait.
 */
package com.mi.launcher.theme.store;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.mi.launcher.DeviceFlags;
import com.mi.launcher.LauncherApplication;
import com.mi.launcher.cool.R;
import com.mi.launcher.dialog.ChoiceDialog;
import com.mi.launcher.setting.data.ThemeSettings;
import com.mi.launcher.theme.ColorThemeConfigActivity;
import com.mi.launcher.theme.store.config.ThemeConfigService;
import com.mi.launcher.theme.store.model.ThemeInfo;
import com.mi.launcher.util.FileUtils;
import com.mi.launcher.util.WallpaperUtils;

import analytics.tracking.event.StatsTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThemeInstalledView extends TabView implements AdapterView.OnItemClickListener {
    /**
     * Public action string; nothing in this view reads it.
     */
    public static String ACTION_INSTALLED_THEME = "mi_launcheraction_installed_theme";
    private GridView gridView;
    private ThemeListAdapter adapter;
    /**
     * Ordered ThemeInfo entries backing the grid; the index of an entry here is the grid position
     * passed to onItemClick and applyTheme.
     */
    List themes;
    /**
     * Maps a package name to its index in themes; applyTheme reads it to find the entry whose
     * current flag must be cleared.
     */
    HashMap positionByPackageName;
    /**
     * Package of the applied theme; isCurrentTheme compares every entry against it while the list
     * is built.
     */
    String currentPackage;
    Context context;
    private ProgressDialog progressDialog;
    /**
     * Starts true so the first loadAdapter builds the list from the local config; cleared after
     * that build and by release.
     */
    private boolean needReload = true;
    Handler handler;
    /**
     * When true, applyPackageWallpaper finds the drawable but does not set it and reports failure.
     */
    boolean skipWallpaper = false;

    public ThemeInstalledView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflateLayout();
        return;
    }

    public ThemeInstalledView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
        return;
    }

    public ThemeInstalledView(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
        return;
    }

    /**
     * Static and given the view explicitly; the null checks let it run before any dialog has been
     * shown or any adapter built. Redrawing the grid makes changed current flags visible.
     */
    static void dismissProgressAndRefresh(ThemeInstalledView themeinstalledview) {
        if (themeinstalledview.progressDialog != null) {
            themeinstalledview.progressDialog.dismiss();
        }
        if (themeinstalledview.adapter != null) {
            themeinstalledview.adapter.notifyDataSetChanged();
        }
        return;
    }

    /**
     * Appends one entry per resolved activity, skipping any package already in themes. Each new
     * entry's position is the list size before the add, so it matches its index. Example: with
     * seven entries present, the first new package gets position 7.
     */
    private void addResolvedThemes(PackageManager pm, List infos) {
        int i = 0;
        for (i = 0; i < infos.size(); i++) {
            boolean exist = false;
            ResolveInfo info = (ResolveInfo) infos.get(i);
            ThemeInfo theme = new ThemeInfo();
            theme.packageName = info.activityInfo.packageName;
            // loadLabel gives the label that the package manager shows for the activity, used here
            // as the display name.
            theme.name = info.activityInfo.loadLabel(pm).toString();
            theme.current = isCurrentTheme(theme.packageName);
            // Linear scan over every entry; it catches packages that several intent queries return
            // and packages already listed as built-ins.
            Iterator iterator = themes.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(((ThemeInfo)iterator.next()).packageName, theme.packageName)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                theme.position = themes.size();
                themes.add(theme);
                positionByPackageName.put(theme.packageName, Integer.valueOf(theme.position));
            }
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so the result depends on setCurrentPackage
     * having run first.
     */
    private boolean isCurrentTheme(String packageName) {
        return TextUtils.equals(packageName, currentPackage);
    }

    private void inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.theme_list_view, this, true);
        return;
    }

    /**
     * Rebuilds themes and positionByPackageName from scratch. It clears the existing list object
     * rather than replacing it, so the list earlier passed to ThemeListAdapter is refilled in
     * place. state chooses the updated config over the local one for online themes.
     */
    private void loadThemes(boolean state) {
        if (themes != null) {
            themes.clear();
        } else {
            themes = new ArrayList();
        }
        if(positionByPackageName == null){
            positionByPackageName = new HashMap<String, Integer>();
        } else {
            positionByPackageName.clear();
        }
        // The color theme is always index 0; onItemClick relies on this and opens the color
        // configuration for position 0 instead of the apply dialog.
        ThemeInfo colortheme = new ThemeInfo();
        colortheme.name = context.getString(R.string.android_color_theme);
        colortheme.packageName = "com.mi.launcher.colortheme";
        colortheme.current = isCurrentTheme("com.mi.launcher.colortheme");
        colortheme.position = 0;
        themes.add(colortheme);
        positionByPackageName.put(colortheme.packageName, Integer.valueOf(colortheme.position));
        int i;
        int themeTabStyle = ThemeSettings.getThemeTabStyle(context);
        Log.e("kk_ThemeInstalledView", "themeTabStyle = " + themeTabStyle);
        // Styles 0, 1 and 3 add entries at fixed positions 1 to 6, or 1 to 5 when grid3ShapeFlag
        // is set. Style 2 adds five entries at positions 1 to 5. Any other style leaves only the
        // color theme.
        switch (themeTabStyle) {
            case 0:
            case 1:
            case 3:
            ThemeInfo androidLtheme;
            androidLtheme = new ThemeInfo();
            androidLtheme.name = String.format(context.getString(R.string.android_l_theme), new Object[]{"CC"});
            androidLtheme.packageName = "com.mi.launcher.androidL";
            androidLtheme.current = isCurrentTheme("com.mi.launcher.androidL");
            androidLtheme.position = 1;
            themes.add(androidLtheme);
            positionByPackageName.put(androidLtheme.packageName, Integer.valueOf(androidLtheme.position));
            ThemeInfo androidNTheme = new ThemeInfo();
            androidNTheme.name = context.getString(R.string.android_n_theme);
            androidNTheme.packageName = "com.mi.launcher.androidN_1";
            androidNTheme.current = isCurrentTheme("com.mi.launcher.androidN_1");
            androidNTheme.position = 2;
            themes.add(androidNTheme);
            positionByPackageName.put(androidNTheme.packageName, Integer.valueOf(androidNTheme.position));
            ThemeInfo nativeTheme = new ThemeInfo();
            nativeTheme.name = context.getString(R.string.native_theme);
            nativeTheme.packageName = "native";
            nativeTheme.current = isCurrentTheme("native");
            nativeTheme.position = 3;
            themes.add(nativeTheme);
            positionByPackageName.put(nativeTheme.packageName, Integer.valueOf(nativeTheme.position));
            ThemeInfo androidS10theme = new ThemeInfo();
            androidS10theme.name = context.getString(R.string.android_S10_theme);
            androidS10theme.packageName = "com.mi.launcher.androidS10";
            androidS10theme.current = isCurrentTheme("com.mi.launcher.androidS10");
            androidS10theme.position = 4;
            themes.add(androidS10theme);
            positionByPackageName.put(androidS10theme.packageName, Integer.valueOf(androidS10theme.position));
            ThemeInfo squareTheme = new ThemeInfo();
            squareTheme.name = context.getString(R.string.android_square_theme);
            squareTheme.packageName = "com.mi.launcher.squre";
            squareTheme.current = isCurrentTheme("com.mi.launcher.squre");
            squareTheme.position = 5;
            themes.add(squareTheme);
            positionByPackageName.put(squareTheme.packageName, Integer.valueOf(squareTheme.position));
            // With grid3ShapeFlag set the rounded-square entry is left out, so the list has six
            // built-ins instead of seven.
            if(!DeviceFlags.grid3ShapeFlag) {
                ThemeInfo roundSquareTheme = new ThemeInfo();
                roundSquareTheme.name = context.getString(R.string.android_rounded_square);
                roundSquareTheme.packageName = "com.mi.launcher.rounded.squre";
                roundSquareTheme.current = isCurrentTheme("com.mi.launcher.rounded.squre");
                roundSquareTheme.position = 6;
                themes.add(roundSquareTheme);
                positionByPackageName.put(roundSquareTheme.packageName, Integer.valueOf(roundSquareTheme.position));
            }
            break;
        // Positions here come from themes.size(), giving S8 1, N 2, native 3, square 4 and rounded
        // square 5.
        case 2:
            ThemeInfo s8theme = new ThemeInfo();
            s8theme.name = String.format(context.getString(R.string.android_S8_theme_unity), new Object[]{"CC"});
            s8theme.packageName = "com.mi.launcher.androidS8.unity";
            s8theme.current = isCurrentTheme("com.mi.launcher.androidS8.unity");
            s8theme.position = themes.size();
            themes.add(s8theme);
            positionByPackageName.put(s8theme.packageName, Integer.valueOf(s8theme.position));
            ThemeInfo androidN = new ThemeInfo();
            androidN.name = context.getString(R.string.android_n_theme);
            androidN.packageName = "com.mi.launcher.androidN_1";
            androidN.current = isCurrentTheme("com.mi.launcher.androidN_1");
            androidN.position = themes.size();
            themes.add(androidN);
            positionByPackageName.put(androidN.packageName, Integer.valueOf(androidN.position));
            ThemeInfo nativeT = new ThemeInfo();
            nativeT.name = context.getString(R.string.native_theme);
            nativeT.packageName = "native";
            nativeT.current = isCurrentTheme("native");
            nativeT.position = themes.size();
            themes.add(nativeT);
            positionByPackageName.put(nativeT.packageName, Integer.valueOf(nativeT.position));
            ThemeInfo square = new ThemeInfo();
            square.name = context.getString(R.string.android_square_theme);
            square.packageName = "com.mi.launcher.squre";
            square.current = isCurrentTheme("com.mi.launcher.squre");
            square.position = themes.size();
            themes.add(square);
            positionByPackageName.put(square.packageName, Integer.valueOf(square.position));
            ThemeInfo roundSquare = new ThemeInfo();
            roundSquare.name = context.getString(R.string.android_rounded_square);
            roundSquare.packageName = "com.mi.launcher.rounded.squre";
            roundSquare.current = isCurrentTheme("com.mi.launcher.rounded.squre");
            roundSquare.position = themes.size();
            themes.add(roundSquare);
            positionByPackageName.put(roundSquare.packageName, Integer.valueOf(roundSquare.position));
            break;
        }
        // All five queries share one try block, so an exception skips every query after the
        // failing one; the entries already added stay. Only a stats event is logged.
        try {
            PackageManager pm = context.getPackageManager();
            List packages = pm.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0);
            addResolvedThemes(pm, packages);
            packages = pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0);
            addResolvedThemes(pm, packages);
            packages = pm.queryIntentActivities(new Intent("com.mi.launcher.themes"), 0);
            addResolvedThemes(pm, packages);
            // The last two sources match by category on a MAIN intent rather than by action alone.
            Intent i2 = new Intent("android.intent.action.MAIN");
            i2.addCategory("com.fede.launcher.THEME_ICONPACK");
            packages = pm.queryIntentActivities(i2, 0);
            addResolvedThemes(pm, packages);
            i2 = new Intent("android.intent.action.MAIN");
            i2.addCategory("com.anddoes.launcher.THEME");
            packages = pm.queryIntentActivities(i2, 0);
            addResolvedThemes(pm, packages);
        } catch (Exception ex) {
            StatsTracker.onEvent(context, "ThemeStore", "ex_initThemeData");
        }catch (OutOfMemoryError e) {
            StatsTracker.onEvent(context, "ThemeStore", "oom_initThemeData");
        }
        String result = null;
        // A failure reading the config leaves result null, and the list then holds only built-in
        // and installed entries.
        try {
            if (state) {
                result = ThemeConfigService.getUpdatedConfig();
            } else {
                result = ThemeConfigService.getLocalConfig();
            }
        } catch (Exception e) {
        }
        if (result != null) {
            List themeInfoList = new ArrayList();
            try {
                JSONArray themeJsons = new JSONObject(result).getJSONArray("themes");
                i = 0;
                for (i = 0; i < themeJsons.length(); i++) {
                    JSONObject json = themeJsons.getJSONObject(i);
                    ThemeInfo themeInfo = new ThemeInfo();
                    themeInfo.packageName = json.optString("package_name");
                    // The display name comes from the Chinese or English field depending on
                    // WallpaperUtils.isChinese. That name, with spaces removed, is also the folder
                    // name.
                    themeInfo.name = json.optString(WallpaperUtils.isChinese() ? "theme_name_cn" : "theme_name_en");
                    themeInfo.dir = ThemeSettings.THEME_DIR;
                    themeInfo.preview = json.optString("theme_preview");
                    themeInfo.hotTag = json.optInt("new_hot_tag");
                    themeInfo.apkUrl = json.optString("apk_url");
                    themeInfo.online = true;
                    themeInfo.current = isCurrentTheme(themeInfo.packageName);
                    // Folder names drop every space: "Blue Sky" maps to BlueSky under THEME_DIR.
                    // If that folder is missing, the same name is tried under external storage
                    // /.ThemePlay/.
                    String themeName = themeInfo.name.replace(" ", "").trim();
                    File file = new File(themeInfo.dir + themeName);
                    // Only themes whose folder exists are listed. lastModified is taken from that
                    // folder, and dir is left pointing at the folder where it was found.
                    if (file.exists()) {
                        themeInfo.lastModified = file.lastModified();
                        themeInfoList.add(themeInfo);
                    } else {
                        // An error getting the external storage path only skips this one theme.
                        try {
                            themeInfo.dir = LauncherApplication.getExternalStoragePath() + "/.ThemePlay/";
                            File file2 = new File(themeInfo.dir + themeName);
                            if (file2.exists()) {
                                themeInfo.lastModified = file2.lastModified();
                                themeInfoList.add(themeInfo);
                            }
                        } catch (Exception e2) {
                        }
                    }
                }
                // Online themes are sorted as a group by ThemeOrderComparator and then appended
                // after all built-in and installed entries.
                Collections.sort(themeInfoList, new ThemeOrderComparator(this));
                for (int k = 0; k < themeInfoList.size(); k++) {
                    // The index is taken before the add, so it equals the entry's index in themes.
                    // A package name already in the map gets the newer index.
                    positionByPackageName.put(((ThemeInfo) themeInfoList.get(k)).packageName, themes.size());
                    ThemeInfo appInfo = (ThemeInfo) themeInfoList.get(k);
                    themes.add(appInfo);
                }
                themeInfoList.clear();
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
        return;
    }

    @Override
    protected void initViews(Bundle data) {
        gridView = (GridView) findViewById(R.id.grid_view);
        gridView.setOnItemClickListener(this);
        positionByPackageName = new HashMap();
        handler = new InstalledThemeHandler(this);
        return;
    }

    @Override
    protected void loadAdapter() {
        // The list is built only while needReload is set. Later calls, and any call after release,
        // keep the current adapter. refresh is the way to reload.
        if (needReload) {
            loadThemes(false);
            if (adapter != null) {
                // The old adapter is recycled before a new one is built over the refreshed list.
                adapter.recycle();
            }
            adapter = new ThemeListAdapter(context, themes);
            gridView.setAdapter(adapter);
            needReload = false;
        }
        Activity activity = (Activity) context;
        return;
    }

    @Override
    public void refresh(boolean online) {
        // Reloads into the same list object and asks the adapter to redraw. It does not recreate
        // the adapter the way loadAdapter does.
        loadThemes(online);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Position 0 is the color theme, which opens its configuration screen. Other taps within
        // the list show an apply or uninstall dialog. Positions past the end do nothing but are
        // still logged.
        if (i == 0) {
            ColorThemeConfigActivity.start(context);
        } else if (themes.size() - 1 >= i) {
            ChoiceDialog choiceDialog = new ChoiceDialog(context);
            String packageName = ((ThemeInfo) themes.get(i)).packageName;
            String name = ((ThemeInfo) themes.get(i)).name;
            ListView listView = new ListView(context);
            ArrayList datas = new ArrayList();
            datas.add(context.getString(R.string.theme_apply));
            // Uninstall is offered only for entries whose package differs from this app's package
            // and whose online flag is set. For other entries the option is removed again, leaving
            // only Apply.
            if (!TextUtils.equals(context.getPackageName(), packageName)) {
                datas.add(context.getString(R.string.theme_uninstall));
            }
            if (!((ThemeInfo) themes.get(i)).online) {
                datas.remove(context.getString(R.string.theme_uninstall));
            }
            listView.setAdapter(new ThemeChoiceAdapter(context, datas));
            FrameLayout frameLayout = (FrameLayout) choiceDialog.findViewById(R.id.custom);
            // 0 is View.VISIBLE; the dialog's custom frame is shown and receives the option list.
            frameLayout.setVisibility(0);
            frameLayout.addView(listView);
            listView.getLayoutParams().width = (int) getResources().getDimension(R.dimen.theme_install_choose_list_wigth);
            // The listener gets the position, name, package and dialog, and the chosen option is
            // handled there.
            listView.setOnItemClickListener(new ThemeItemClickListener(this, i, name, packageName, choiceDialog));
            choiceDialog.show();
        }
        // Every tap is counted, including position 0 and positions past the end.
        StatsTracker.onEvent(context, "ThemeStore", "installedTab_clickPosition: " + i);
    }

    @Override
    protected void onHide() {
        Activity activity = (Activity) context;
        return;
    }

    @Override
    public void setCurrentPackage(String pkg) {
        currentPackage = pkg;
        if (pkg == null) {
            currentPackage = context.getPackageName();
        }
        return;
    }

    @Override
    protected void release() {
        needReload = false;
        if (adapter != null) {
            adapter.recycle();
        }
        if (themes != null) {
            themes.clear();
        }
        if (positionByPackageName != null) {
            positionByPackageName.clear();
        }
        return;
    }

	/**
	 * Does nothing for an index past the end or for the theme already marked current. Otherwise it
	 * shows a progress dialog that the later steps or helpers dismiss. Entries without the online
	 * flag are applied by ApplyThemeRunnable after a 100 ms delay. Online entries are applied
	 * directly below.
	 */
	public void applyTheme(int i) {
		if ((themes.size() - 1 < i)) {
			return;
		}

		ThemeInfo themeInfo = (ThemeInfo)themes.get(i);
		if (themeInfo.current) {
			return;
		}

		this.progressDialog = new ProgressDialog(this.context);
		this.progressDialog.setMessage(this.context
				.getString(R.string.applying_theme));
		this.progressDialog.show();
		if (!themeInfo.online) {
			this.handler.postDelayed(new ApplyThemeRunnable(this, i), 100L);
		} else {
			String packageName = this.currentPackage;
			int previousIndex;
			// If the current package has no index, position 1 is taken as the previous theme, and
			// that entry's current flag is cleared.
			if (this.positionByPackageName.get(packageName) == null) {
				previousIndex = 1;
			} else {
				previousIndex = ((Integer) this.positionByPackageName.get(packageName)).intValue();
			}
			
			((ThemeInfo) this.themes.get(previousIndex)).current = false;
			this.currentPackage = themeInfo.packageName;
			themeInfo.current = true;
			// The broadcast passes the name with its spaces as the file name. The folder lookups
			// and saved settings below use the space-free form.
			String themeFile = themeInfo.name;

			Intent localIntent = new Intent("com.mi.launcher.ACTION_APPLY_THEME");
			localIntent.putExtra("EXTRA_THEME_FILE_NAME", themeFile);
			localIntent.putExtra("EXTRA_THEME_PKG", themeInfo.packageName);
			localIntent.putExtra("EXTRA_THEME_NAME", themeInfo.name);
			this.context.sendBroadcast(localIntent);

			String themeName = themeInfo.name.replace(" ", "").trim();

			// The wallpaper is looked for first in THEME_DIR and then in external /.ThemePlay/. A
			// found file is loaded by WallpaperLoadTask on the thread pool.
			String wallpaperPath = ThemeSettings.THEME_DIR + themeName + "/wallpaper.jpg";
			if (!FileUtils.fileExists(wallpaperPath)) {
				wallpaperPath = LauncherApplication.getExternalStoragePath()
						+ "/.ThemePlay/" + themeName + "/wallpaper.jpg";
				if (FileUtils.fileExists(wallpaperPath)) {
					WallpaperLoadTask wallpaperLoadTask = new WallpaperLoadTask(
							this);
					wallpaperLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{wallpaperPath});
				} else {
					// With no wallpaper file the dialog is dismissed and the grid redrawn here,
					// the same steps as dismissProgressAndRefresh.
					if (progressDialog != null) {
						progressDialog.dismiss();
					} 
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
			} else {
				WallpaperLoadTask wallpaperLoadTask = new WallpaperLoadTask(
						this);
				wallpaperLoadTask.executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR,
						new String[]{wallpaperPath});

			}
			// Icon shape by package: androidN_1 gives clip; S8 unity and S10 give grid2 id 6;
			// square gives grid3 id 2; rounded square gives grid3 id 8; native gives grid2 id 2.
			// androidL follows the device flags, and any other package leaves the shape unchanged.
			if (!TextUtils.equals("com.mi.launcher.androidN_1",
					themeInfo.packageName)) {
				if (!TextUtils.equals("com.mi.launcher.androidS8.unity",
						themeInfo.packageName)
						&& !TextUtils.equals("com.mi.launcher.androidS10",
								themeInfo.packageName)) {
					if(!TextUtils.equals("com.mi.launcher.squre", themeInfo.packageName)) {
                        if(!TextUtils.equals("com.mi.launcher.rounded.squre", themeInfo.packageName)) {
                            if (TextUtils.equals("native", themeInfo.packageName)) {
                                ThemeSettings.setIconShape(context, "grid2");
                                ThemeSettings.setIconShapeId(context, "2");
                            } else if (TextUtils.equals("com.mi.launcher.androidL", themeInfo.packageName)) {
                                // Flags are checked in order grid3, grid2, clip. If none is set,
                                // androidL leaves the shape unchanged, and the clip case sets no
                                // shape id.
                                if (DeviceFlags.grid3ShapeFlag || DeviceFlags.grid3ShapeAltFlag) {
                                    ThemeSettings.setIconShape(context, "grid3");
                                    ThemeSettings.setIconShapeId(context, "8");
                                } else if (DeviceFlags.grid2ShapeFlag || DeviceFlags.grid2ShapeAltFlag) {
                                    ThemeSettings.setIconShape(context, "grid2");
                                    ThemeSettings.setIconShapeId(context, "6");
                                } else if (DeviceFlags.clipShapeFlag || DeviceFlags.clipShapeAltFlag) {
                                    ThemeSettings.setIconShape(context, "clip");
                                }
                            }
                        } else {
                            ThemeSettings.setIconShape(context, "grid3");
                            ThemeSettings.setIconShapeId(context, "8");
                        } 
					}else {
						ThemeSettings.setIconShape(context, "grid3");
						ThemeSettings.setIconShapeId(context, "2");
					}
				} else {
					ThemeSettings.setIconShape(context, "grid2");
					ThemeSettings.setIconShapeId(context, "6");
				}
			} else {
				ThemeSettings.setIconShape(context, "clip");
			}

			// The file name, display name and package are saved after the shape, so settings
			// always match the theme just broadcast.
			ThemeSettings.setThemeFileName(context, themeName);
			ThemeSettings.setThemeName(context, themeInfo.name);
			ThemeSettings.setThemePackageName(context, themeInfo.packageName);
		}
	}

    /**
     * Opens the theme package's resources, reads its string resource theme_wallpaper and uses that
     * text as a drawable name in the same package. getIdentifier returns 0 when a name is missing,
     * so both lookups must be positive. It returns true only when the wallpaper was set.
     */
    protected boolean applyPackageWallpaper(String theme) {
        boolean success = false;
        try {
            Context context = this.context.createPackageContext(theme, Context.CONTEXT_IGNORE_SECURITY);
            Resources themeResources = context.getResources();
            int identifier = themeResources.getIdentifier("theme_wallpaper",
                    "string", theme);
            if (identifier > 0
                    && (identifier = themeResources
                            .getIdentifier(
                                    themeResources.getString(identifier),
                                    "drawable", theme)) > 0
                    && !this.skipWallpaper) {

                        WallpaperUtils
                        .setWallpaperFromResource(LauncherApplication.getContext(),
                                themeResources, identifier);
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }
}
