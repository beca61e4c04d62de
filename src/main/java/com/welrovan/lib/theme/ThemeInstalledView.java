/*
 * Shows the themes found on the device in a grid and applies, downloads or uninstalls them when an
 * item is clicked. parseThemeList reads the theme JSON in one of two layouts. It keeps the entries
 * whose files sit in one of three directories, or that match the online filter tag, sorts them and
 * records them in mApplyMap; onCreate and update run that work through a ThemeUpdateTask on the
 * background executor. Applying a zip theme clears the old applied flag and marks the new bean. It
 * then sends ACTION_APPLY_THEME inside this app's package, saves three preferences and loads the
 * theme's wallpaper asynchronously; other themes are handed to a ThemeApplyAction posted 100 ms
 * later. The public static helpers take the view as their first argument and read or write its
 * private fields, such as the dialogs, mApplyThemePkg and tempDownloadTheme.
 * setViewModelAndLifecycle must run before a download can start.
 */
package com.welrovan.lib.theme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.mi.launcher.cool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ThemeOnlineViewModel;
import unnamed.Dispatcher;
import unnamed.DialogController;
import unnamed.BgSelectDialog;
import unnamed.ReceiverUtils;
import unnamed.ThemeDataObserver;
import unnamed.DialogBuilder;
import unnamed.DownloadClickListener;
import unnamed.MaterialShapeDrawable;
import unnamed.ThemeReporter;
import unnamed.ApplyConfirmListener;
import unnamed.AdapterType;
import unnamed.ThemeItemClickListener;
import unnamed.ThemeUpdateTask;
import unnamed.BitmapUtils;
import unnamed.CancelClickListener;
import unnamed.WallpaperRunnable;
import unnamed.ThemeAdapter;
import unnamed.ToastMaker;
import unnamed.LifecycleOwner;
import unnamed.PreferenceStore;
import unnamed.DialogDismissListener;
import unnamed.ThemeUsageRecorder;
import unnamed.AnalyticsClient;
import unnamed.ThemeChooseListener;
import unnamed.FileUtils;
import unnamed.UninstallConfirmListener;
import unnamed.BackgroundProvider;
import unnamed.ThemeApplyAction;
import unnamed.ListUtil;
import unnamed.ThemeApplyClickListener;
import unnamed.AppState;
import unnamed.ThemeBeanComparator;
import unnamed.BackgroundExecutor;
import unnamed.StoragePaths;
import unnamed.RandomSeedHolder;
import unnamed.DialogParams;
import unnamed.ThemeAnalytics;

public class ThemeInstalledView extends TabView implements ThemeItemClickListener {
    /**
     * Assigned 0 in the static initializer at the end of the class.
     */
    public static final int INITIAL_INDEX;

    /**
     * Backing list for the adapter; every position passed to applyTheme, uninstallTheme and the
     * click handlers is an index into this list.
     */
    public final ArrayList mThemeDataList;
    private final Context mContext;
    public ThemeAdapter mThemeRecyclerAdapter;
    public ThemeRecyclerView mThemeRecyclerView;
    /**
     * Progress dialog shown while a theme is being applied; onThemeApplied dismisses it when it is
     * still showing.
     */
    private BgSelectDialog mApplyThemeProgressDialog;
    /**
     * Themes bundled with the app; initInternalTheme fills it, and a click on one of these
     * packages shows an apply confirmation instead of the apply/uninstall chooser.
     */
    public final ArrayList mInternalThemeDataList;
    /**
     * Package name saved in preferences when the view was built; it never changes afterwards and
     * is the baseline applyNewTheme compares against.
     */
    private final String currentThemePkg;
    /**
     * Package of the theme currently marked as applied; setApply replaces null with this app's own
     * package name.
     */
    private String mApplyThemePkg;
    /**
     * When true, needApplyWallpaper does not change the lock wallpaper even if the theme package
     * ships one.
     */
    private boolean wallpaperLock;
    /**
     * Bean that last received mIsApply = true, either from checkIsApply during parsing or from an
     * apply; the next apply clears its flag first so only one bean stays flagged.
     */
    private ThemeDataBeans lastBean;
    private View loading;
    /**
     * Null until setViewModelAndLifecycle is called; startDownload refuses to download while it is
     * null.
     */
    private ThemeOnlineViewModel themeOnlineViewModel;
    /**
     * Created lazily on the first showDownloadProgress call and reused for every later progress
     * update.
     */
    private BgSelectDialog downloadProgressDialog;
    /**
     * Filled by parseThemeList; each parsed package maps to the size mThemeDataList had at that
     * moment, so every entry from one parse gets the same value.
     */
    public final HashMap<String, Integer> mApplyMap;
    /**
     * Launcher tag of the online themes to surface. Entries with this tag are kept even when no
     * files are on disk, and clicking them offers a download.
     */
    private String filterOnlineTheme;
    /**
     * Bean whose download startDownload began; cleared when the ready-for-apply dialog is
     * dismissed.
     */
    private ThemeDataBeans tempDownloadTheme;

    public ThemeInstalledView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the recycler layout directly into this view and reads the saved theme package once.
     * Later preference changes do not reach currentThemePkg.
     */
    public ThemeInstalledView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThemeDataList = new ArrayList();
        mInternalThemeDataList = new ArrayList();
        mApplyMap = new HashMap<>();
        wallpaperLock = false;

        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.theme_recyclerview_layout, this, true);
        String tag = KKStoreTabHostActivity.TAG;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        context.getPackageName();
        // The empty default covers the case where no theme was ever saved, so currentThemePkg is
        // non-null for the equals call in applyNewTheme.
        currentThemePkg = prefs.getString("pref_theme_package_name", "");
    }

    /**
     * Dismiss handler for the ready-for-apply dialog: forgets the pending download and reloads the
     * list in the background so the new files are picked up.
     */
    public static void onReadyDialogDismiss(ThemeInstalledView view, DialogInterface dialog) {
        dialog.dismiss();
        view.tempDownloadTheme = null;
        view.update();
    }

    /**
     * Decodes the image, scales it to the display size, stores it, hands it to BackgroundProvider
     * and records the size. Every failure while decoding, including OutOfMemoryError, is caught,
     * and the bitmap then stays null and is passed on as is.
     */
    public static void setWallpaperFromFile(ThemeInstalledView view, String path) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError | Exception e) {
        }
        view.getResources();
        Context context = view.mContext;
        // The display size is read from the window manager and used for scaling, saving and the
        // stored size, so all three agree.
        PointF size = StoragePaths.getDisplaySize((WindowManager) context.getSystemService("window"));
        Bitmap scaled = StoragePaths.scaleBitmap(bitmap, size);
        StoragePaths.saveWallpaper(context, scaled, size);
        BackgroundProvider.getInstance(context).setBitmap(scaled);
        StoragePaths.updateWallpaperSize(context, size);
    }

    /**
     * Handles a row of the apply/uninstall chooser. The clicked label is compared
     * case-insensitively with the localized strings, so the labels built in onThemeItemClick must
     * match these resources. A label matching neither does nothing.
     */
    public static void onChooseItemClick(ThemeInstalledView view, String[] items, int position, String pkg,
            int which) {
        String item = items[which];
        Context context = view.mContext;
        if (item.equalsIgnoreCase(context.getString(R.string.theme_apply))) {
            view.applyTheme(position);
            return;
        }
        if (items[which].equalsIgnoreCase(context.getString(R.string.theme_uninstall))) {
            DialogBuilder builder = new DialogBuilder(context, R.style.LibTheme_MD_Dialog);
            builder.setMessage(R.string.theme_uninstall_confirm_msg);
            // The listener carries pkg and position so the confirmation can later reach
            // uninstallTheme with the same arguments.
            builder.setPositiveButton(android.R.string.ok, new UninstallConfirmListener(view, pkg, position));
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.show();
        }
    }

    /**
     * Removes a theme. A package with a launch intent is treated as an installed app and handed to
     * BitmapUtils.uninstallApp. Otherwise the theme's folder and zip under mImgFilePath are
     * deleted, the list is reloaded and an uninstall broadcast is sent.
     */
    public static void uninstallTheme(ThemeInstalledView view, String pkg, int position) {
        ArrayList list = view.mThemeDataList;
        Context context = view.mContext;
        // Uninstalling the applied theme first switches to entry 1, or to entry 0 when the theme is
        // entry 1; applyTheme clamps that to the last entry on a one-item list.
        if (TextUtils.equals(view.mApplyThemePkg, pkg)) {
            view.applyTheme(position == 1 ? 0 : 1);
        }
        // When this branch returns, no files are deleted and no broadcast is sent here.
        if (context.getPackageManager().getLaunchIntentForPackage(pkg) != null) {
            BitmapUtils.uninstallApp(context, pkg);
            return;
        }
        // The bean is looked up by position, so position must still refer to the same entry as
        // pkg.
        String packageName = ((ThemeDataBeans) list.get(position)).mThemePackageName;
        // 19 is the prefix length, so only names of 1 or more characters after the prefix are
        // deleted from disk. An empty name leaves everything untouched.
        if (packageName.length() > 19) {
            // strip the "com.welrovan.theme." prefix to get the theme file name
            String fileName = packageName.substring(19);
            // Example: a 19-character prefix followed by Ocean, with mImgFilePath /t/, gives the
            // folder /t/Ocean and the zip /t/Ocean.zip.
            File dir = new File(new StringBuilder().append(((ThemeDataBeans) list.get(position)).mImgFilePath)
                    .append(fileName).toString());
            File zip = new File(new StringBuilder().append(((ThemeDataBeans) list.get(position)).mImgFilePath)
                    .append(fileName).append(".zip").toString());
            // Deletion, reload and broadcast happen only when at least one of the two paths
            // exists; otherwise the call is silent.
            if (dir.exists() || zip.exists()) {
                ReceiverUtils.deleteFile(dir.getPath());
                ReceiverUtils.deleteFile(zip.getPath());
                view.update();
                Intent intent = new Intent();
                intent.setAction("action_uninstalled_theme");
                // Limiting the broadcast to this app's package keeps it from reaching other apps.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        }
    }

    /**
     * Starts a theme download through the view model and remembers the bean in tempDownloadTheme.
     * Without a view model it logs, shows a toast and downloads nothing. The download dialog is
     * dismissed in both cases.
     */
    public static void startDownload(ThemeInstalledView view, String zipUrl, String dirPath, ThemeDataBeans beans,
            DialogInterface dialog) {
        ThemeOnlineViewModel viewModel = view.themeOnlineViewModel;
        if (viewModel == null) {
            Log.e("ThemeInstalledView", "ViewModel not initialized! Call setViewModelAndLifecycle() first");
            ToastMaker.make(view.mContext, 0, "Download failed: ViewModel not ready").show();
        } else {
            view.tempDownloadTheme = beans;
            viewModel.downloadTheme(zipUrl, dirPath, beans);
        }
        dialog.dismiss();
    }

    /**
     * Applies a bean passed in directly, with the same steps as the zip branch of applyTheme but
     * no list lookup by position. When the bean is already applied, only the dialog is dismissed.
     */
    public static void applyDownloadedTheme(ThemeInstalledView view, ThemeDataBeans beans, DialogInterface dialog) {
        ArrayList list = view.mThemeDataList;
        Context context = view.mContext;
        if (!beans.mIsApply) {
            // Clearing the previous bean's flag before storing the new one keeps at most one bean
            // flagged through lastBean.
            if (view.lastBean != null) {
                view.lastBean.mIsApply = false;
            }
            view.lastBean = beans;

            DialogBuilder builder = new DialogBuilder(context, R.style.LibTheme_MD_Dialog);
            builder.setView(R.layout.theme_applying);

            // Showing a dialog can throw, for example when its window can no longer be attached;
            // the exception is caught so the theme is still applied, and the old dialog reference
            // is left in place.
            try {
                view.mApplyThemeProgressDialog = builder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Clears the flag on the first list entry whose package equals the old applied
            // package; this also covers a flagged bean that is not lastBean.
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(view.mApplyThemePkg, ((ThemeDataBeans) list.get(i)).mThemePackageName)) {
                    ((ThemeDataBeans) list.get(i)).mIsApply = false;
                    break;
                }
            }

            String pkg = beans.mThemePackageName;
            view.mApplyThemePkg = pkg;
            beans.mIsApply = true;

            // Precondition: the package name has at least 19 characters, or substring throws
            // StringIndexOutOfBoundsException; the remainder is the theme's file name.
            String fileName = pkg.substring(19);
            Intent intent = new Intent("ACTION_APPLY_THEME");
            intent.putExtra("EXTRA_THEME_FILE_NAME", fileName);
            intent.putExtra("EXTRA_THEME_PKG", pkg);
            intent.putExtra("EXTRA_THEME_NAME", beans.mThemeName);
            intent.setPackage(context.getPackageName());

            // Themes of version 1 or higher are reported and logged with the theme directory and
            // name; version 0 themes skip both calls.
            if (beans.version >= 1) {
                ThemeReporter.report(context, KKStoreTabHostActivity.getThemeDir(), beans.mThemeName);
                AnalyticsClient analytics = ThemeAnalytics.client;
                ThemeAnalytics.logApply(context, KKStoreTabHostActivity.getThemeDir(), beans.mThemeName);
            }

            // The apply broadcast goes out before the usage record and the preference write. The
            // preferences store the file name, package and display name under the keys
            // saveThemePrefs uses.
            context.sendBroadcast(intent);
            ThemeUsageRecorder.record(beans);
            view.saveThemePrefs(beans, fileName);

            StringBuilder sb = new StringBuilder();
            // Wallpaper lookup order, e.g. name Blue Sky in /t/: /t/BlueSky/wallpaper.png,
            // /t/BlueSky/wallpaper.jpg, /t/Blue Sky/wallpaper.png, then /t/Blue Sky/wallpaper.jpg.
            // The first that exists is applied, and if none exists the wallpaper is left
            // unchanged.
            String cleanName = beans.mThemeName.replace(" ", "").trim();
            String basePath = sb.append(beans.mImgFilePath).append(cleanName).append("/wallpaper.jpg").toString();

            // String.replace swaps every .jpg in the path, including any inside the directory
            // part, not only the file extension.
            String pngPath = basePath.replace(".jpg", ".png");
            if (ReceiverUtils.existsAt(pngPath)) {
                view.applyWallpaper(pngPath);
            } else if (ReceiverUtils.existsAt(basePath)) {
                view.applyWallpaper(basePath);
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(beans.mImgFilePath);
                sb2.append(beans.mThemeName);
                String finalPath = sb2.append("/wallpaper.jpg").toString();
                String finalPng = finalPath.replace(".jpg", ".png");
                if (ReceiverUtils.existsAt(finalPng)) {
                    view.applyWallpaper(finalPng);
                } else if (ReceiverUtils.existsAt(finalPath)) {
                    view.applyWallpaper(finalPath);
                }
            }
        }
        // Runs whether or not the bean was applied, so the calling dialog always closes.
        dialog.dismiss();
    }

    /**
     * Plain read accessor for mApplyThemePkg; like the other static accessors below, it takes the
     * view as its first argument.
     */
    public static String getApplyThemePkg(ThemeInstalledView view) {
        return view.mApplyThemePkg;
    }

    public static Context getViewContext(ThemeInstalledView view) {
        return view.mContext;
    }

    public static ThemeDataBeans getTempDownloadTheme(ThemeInstalledView view) {
        return view.tempDownloadTheme;
    }

    public static void setApplyThemePkg(ThemeInstalledView view, String pkg) {
        view.mApplyThemePkg = pkg;
    }

    public static void clearTempDownloadTheme(ThemeInstalledView view) {
        view.tempDownloadTheme = null;
    }

    /**
     * While the lock is set, needApplyWallpaper returns false and leaves the lock wallpaper alone.
     */
    public static void setWallpaperLock(ThemeInstalledView view, boolean lock) {
        view.wallpaperLock = lock;
    }

    /**
     * Called when applying has finished. It dismisses the applying dialog if it is showing,
     * ignores any error from dismiss, and then pushes the list and applied package to the adapter.
     */
    public static void onThemeApplied(ThemeInstalledView view) {
        Dialog dialog = view.mApplyThemeProgressDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                view.mApplyThemeProgressDialog.dismiss();
            } catch (Exception e) {
            }
        }
        view.updateListView();
    }

    /**
     * Asks whether the just-downloaded theme should be applied. The message is formatted with the
     * theme name, the positive button applies it, and the dismiss listener is set on the builder
     * params before show.
     */
    public static void showReadyForApplyDialog(ThemeInstalledView view, ThemeDataBeans beans) {
        Context context = view.mContext;
        DialogBuilder builder = new DialogBuilder(context, R.style.LibTheme_MD_Dialog);
        String message = context.getResources().getString(R.string.theme_ready_for_apply, beans.mThemeName);
        DialogParams params = builder.params;
        params.message = message;
        builder.setPositiveButton(R.string.theme_apply, new ThemeApplyClickListener(3, view, beans));
        builder.setNegativeButton(R.string.cancel, null);
        params.onDismissListener = new DialogDismissListener(0, view);
        MaterialShapeDrawable shapeDrawable = builder.background;
        // The builder's background drawable may be null; the rounded corner radius is set only
        // when it exists.
        if (shapeDrawable != null) {
            shapeDrawable.setCornerRadius(view.getResources().getDimension(R.dimen.round_corner_20));
        }
        builder.show();
    }

    /**
     * Shows or updates the download progress dialog. The dialog is created once with the title of
     * the first call, so later titles are ignored. The percentage uses integer division, e.g. 512
     * of 2048 gives 25%, and a total of 0 or less shows 0%. progress * 100 is int arithmetic and
     * overflows when progress exceeds Integer.MAX_VALUE / 100.
     */
    public static void showDownloadProgress(ThemeInstalledView view, String title, int progress, int total) {
        if (view.downloadProgressDialog == null) {
            DialogBuilder builder = new DialogBuilder(view.mContext, R.style.LibTheme_MD_Dialog);
            DialogParams params = builder.params;
            params.title = title;
            params.message = "Progress: 0%";
            params.cancelable = false;
            view.downloadProgressDialog = builder.create();
        }
        int percent = total > 0 ? progress * 100 / total : 0;
        String text = "Progress: " + percent + "%";
        // The text is stored in the controller and also pushed to the message view when that view
        // has been built, so the dialog shows it either way.
        DialogController controller = view.downloadProgressDialog.controller;
        controller.message = text;
        TextView messageView = controller.messageView;
        if (messageView != null) {
            messageView.setText(text);
        }
        // Calling show only when the dialog is not showing lets repeated progress calls update the
        // same dialog.
        if (!view.downloadProgressDialog.isShowing()) {
            view.downloadProgressDialog.show();
        }
    }

    /**
     * True when the applied package differs from the one read from preferences at construction; a
     * null mApplyThemePkg also counts as different.
     */
    public final boolean applyNewTheme() {
        return !currentThemePkg.equals(mApplyThemePkg);
    }

    /**
     * Applies the theme at position. Positions past the end are clamped to the last entry, e.g.
     * position 5 in a 3-item list becomes 2. An empty list gives -1 and get throws. An already
     * applied bean returns before any dialog is shown.
     */
    public final void applyTheme(int position) {
        ArrayList list = mThemeDataList;

        if (position >= list.size()) {
            position = list.size() - 1;
        }

        ThemeDataBeans beans = (ThemeDataBeans) list.get(position);
        if (beans.mIsApply) {
            return;
        }

        if (lastBean != null) {
            lastBean.mIsApply = false;
        }
        lastBean = beans;

        Context context = mContext;
        DialogBuilder builder = new DialogBuilder(context, R.style.LibTheme_MD_Dialog);
        builder.setView(R.layout.theme_applying);

        try {
            mApplyThemeProgressDialog = builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Zip themes are applied here, with the same steps as applyDownloadedTheme.
        if (beans.mIsZipTheme) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(mApplyThemePkg, ((ThemeDataBeans) list.get(i)).mThemePackageName)) {
                    ((ThemeDataBeans) list.get(i)).mIsApply = false;
                    break;
                }
            }

            String pkg = beans.mThemePackageName;
            mApplyThemePkg = pkg;
            beans.mIsApply = true;

            String fileName = pkg.substring(19);
            Intent intent = new Intent("ACTION_APPLY_THEME");
            intent.putExtra("EXTRA_THEME_FILE_NAME", fileName);
            intent.putExtra("EXTRA_THEME_PKG", pkg);
            intent.putExtra("EXTRA_THEME_NAME", beans.mThemeName);
            intent.setPackage(context.getPackageName());

            if (beans.version >= 1) {
                ThemeReporter.report(context, KKStoreTabHostActivity.getThemeDir(), beans.mThemeName);
                AnalyticsClient analytics = ThemeAnalytics.client;
                ThemeAnalytics.logApply(context, KKStoreTabHostActivity.getThemeDir(), beans.mThemeName);
            }

            context.sendBroadcast(intent);
            ThemeUsageRecorder.record(beans);
            saveThemePrefs(beans, fileName);

            StringBuilder sb = new StringBuilder();
            String cleanName = beans.mThemeName.replace(" ", "").trim();
            String basePath = sb.append(beans.mImgFilePath).append(cleanName).append("/wallpaper.jpg").toString();

            String pngPath = basePath.replace(".jpg", ".png");
            if (ReceiverUtils.existsAt(pngPath)) {
                applyWallpaper(pngPath);
            } else if (ReceiverUtils.existsAt(basePath)) {
                applyWallpaper(basePath);
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(beans.mImgFilePath);
                sb2.append(beans.mThemeName);
                String finalPath = sb2.append("/wallpaper.jpg").toString();
                String finalPng = finalPath.replace(".jpg", ".png");
                if (ReceiverUtils.existsAt(finalPng)) {
                    applyWallpaper(finalPng);
                } else if (ReceiverUtils.existsAt(finalPath)) {
                    applyWallpaper(finalPath);
                }
            }
        } else {
            // Other themes are handed to a ThemeApplyAction posted on this view 100 ms later. The
            // applying dialog shown above is left for onThemeApplied to dismiss.
            ThemeApplyAction action = new ThemeApplyAction(9, this, beans, false);
            postDelayed(action, 100L);
        }
    }

    /**
     * Loads the wallpaper through AppState.runAsync with a WallpaperRunnable for the path and a
     * Dispatcher bound to this view.
     */
    public final void applyWallpaper(String path) {
        WallpaperRunnable runnable = new WallpaperRunnable(0, this, path);
        Dispatcher dispatcher = new Dispatcher(25, this);
        AppState.runAsync(runnable, dispatcher);
    }

    /**
     * Reports whether pkg is the applied package and, as a side effect, records the matching bean
     * in lastBean so the next apply can clear its flag.
     */
    public final boolean checkIsApply(ThemeDataBeans beans, String pkg) {
        if (TextUtils.equals(pkg, mApplyThemePkg)) {
            lastBean = beans;
            return true;
        }
        return false;
    }

    /**
     * Builds a new adapter on each call; onCreate recycles the previous one before replacing it.
     */
    public ThemeAdapter getAdapter() {
        return new ThemeAdapter(mContext);
    }

    public String getFilterOnlineTheme() {
        return filterOnlineTheme;
    }

    /**
     * Empty here, so mInternalThemeDataList stays empty unless an overriding class fills it.
     */
    public void initInternalTheme(ArrayList<ThemeDataBeans> list) {
    }

    /**
     * Applies a theme package's lock wallpaper when it declares one. Flag 2 is
     * Context.CONTEXT_IGNORE_SECURITY. The package's string resource theme_wallpaper names a
     * drawable in that package. Any failure, such as a missing package, is caught and gives false.
     */
    public final boolean needApplyWallpaper(String pkg) {
        try {
            Context pkgCtx = mContext.createPackageContext(pkg, 2);
            Resources res = pkgCtx.getResources();
            int id = res.getIdentifier("theme_wallpaper", "string", pkg);

            // getIdentifier returns 0 for a missing resource, so both lookups must give a positive
            // id before anything is applied.
            if (id > 0) {
                String path = res.getString(id);
                int wpId = res.getIdentifier(path, "drawable", pkg);

                if (wpId > 0 && !wallpaperLock) {
                    Context appCtx = getContext().getApplicationContext();
                    StoragePaths.applyLockWallpaper(wpId, appCtx, res);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sets up the view. It finds the views and lets the internal themes load before the background
     * list task starts, then replaces the adapter and configures the grid.
     */
    public final void onCreate() {
        mThemeRecyclerView = findViewById(R.id.theme_recycler_view);
        loading = findViewById(R.id.loading);

        initInternalTheme(mInternalThemeDataList);

        // The task is created with argument 1 here and 0 in update; it runs on the background
        // executor, so the list may still be empty when the adapter below receives it.
        ThemeUpdateTask task = new ThemeUpdateTask(this, 1);
        BackgroundExecutor.execute(task);

        // On a repeated onCreate, the old adapter is recycled before the new one replaces it.
        if (mThemeRecyclerAdapter != null) {
            mThemeRecyclerAdapter.recycle();
        }

        mThemeRecyclerAdapter = getAdapter();
        mThemeRecyclerAdapter.setAdapterType(AdapterType.INSTALLED);
        mThemeRecyclerView.setThemeRecyclerAdapter(mThemeRecyclerAdapter);
        mThemeRecyclerAdapter.setThemeDataList(mThemeDataList);
        mThemeRecyclerAdapter.setOnThemeItemClickListener(this);
        // The adapter gets the same list instance, so later changes to mThemeDataList show after
        // updateListView.
        mThemeRecyclerAdapter.setApplyThemePkg(mApplyThemePkg);

        Context context = mContext;
        // The column count comes from resources, and the item spacing is fixed at 12.
        int columns = context.getResources().getInteger(R.integer.theme_grid_columns_default);
        mThemeRecyclerView.setSpanCount(columns);
        mThemeRecyclerView.setItemSpacing(12);
    }

    @Override
    public final void onThemeItemClick(int position, ThemeDataBeans beans) {
        String tag = KKStoreTabHostActivity.TAG;
        Context ctx = mContext;
        if (beans.mIsZipTheme && !TextUtils.isEmpty(filterOnlineTheme)
                && TextUtils.equals(filterOnlineTheme, beans.launcherTag)
                && beans.mThemeFileLastModified == 0L) {

            // Precondition: the view's context is an Activity, or this cast throws
            // ClassCastException.
            Activity activity = (Activity) ctx;
            if (KKStoreTabHostActivity.IS_STORE_MODE) {
                int previewMode = ThemePreviewActivity.MODE;
                FileUtils.openPreview(getContext(), beans);
                return;
            }

            String zipUrl = beans.mImgZipUrl;
            String dirPath = beans.mImgFilePath;

            DialogBuilder builder = new DialogBuilder(activity, R.style.LibTheme_MD_Dialog);
            builder.setMessage(R.string.download_theme_dialog_message);
            DownloadClickListener downloadListener = new DownloadClickListener(4, this, zipUrl, dirPath, beans);
            builder.setPositiveButton(R.string.download, downloadListener);
            builder.setNegativeButton(R.string.cancel, new CancelClickListener(1));
            MaterialShapeDrawable shapeDrawable = builder.background;
            if (shapeDrawable != null) {
                float radius = activity.getResources().getDimension(R.dimen.round_corner_20);
                shapeDrawable.setCornerRadius(radius);
            }
            builder.show();
            return;
        }

        // In store mode, zip themes and entries whose tag equals the filter go to the preview
        // screen instead of the chooser.
        if (KKStoreTabHostActivity.IS_STORE_MODE) {
            if (beans.mIsZipTheme || TextUtils.equals(beans.launcherTag, filterOnlineTheme)) {
                int previewMode = ThemePreviewActivity.MODE;
                FileUtils.openPreview(getContext(), beans);
                return;
            }
        }

        // The package comes from the list entry at position, not from the clicked bean, so the two
        // must refer to the same entry.
        String packageName = ((ThemeDataBeans) mThemeDataList.get(position)).mThemePackageName;
        ArrayList choices = new ArrayList();
        String applyText = ctx.getString(R.string.theme_apply);
        choices.add(applyText);

        // This app's own package is offered only Apply. Other packages get Apply and Uninstall
        // unless they match an internal theme.
        boolean isSelf = TextUtils.equals(ctx.getPackageName(), packageName);
        if (!isSelf) {
            ArrayList internalList = mInternalThemeDataList;
            if (ListUtil.isNotEmpty(internalList)) {
                for (int i = 0; i < internalList.size(); i++) {
                    ThemeDataBeans internalBean = (ThemeDataBeans) internalList.get(i);
                    // An internal theme gets a confirm-to-apply dialog and cannot be uninstalled;
                    // the loop stops at the first package match.
                    if (TextUtils.equals(internalBean.mThemePackageName, packageName)) {
                        DialogBuilder builder = new DialogBuilder(ctx, R.style.LibTheme_MD_Dialog);
                        builder.setTitle(R.string.theme_apply);
                        builder.setMessage(R.string.theme_apply_confirm_msg);
                        ApplyConfirmListener confirmListener = new ApplyConfirmListener(this, position, 1);
                        builder.setPositiveButton(R.string.theme_apply, confirmListener);
                        builder.setNegativeButton(R.string.cancel, null);
                        builder.show();
                        return;
                    }
                }
            }
            String uninstallText = ctx.getString(R.string.theme_uninstall);
            choices.add(uninstallText);
        }

        DialogBuilder dialogBuilder = new DialogBuilder(ctx, R.style.LibTheme_MD_Dialog);
        // The labels are copied into an array whose order matches the rows; onChooseItemClick
        // indexes this array with the clicked row.
        String[] array = new String[choices.size()];
        for (int i = 0; i < choices.size(); i++) {
            array[i] = (String) choices.get(i);
        }

        ThemeChooseListener chooseListener = new ThemeChooseListener(this, array, position, packageName);
        DialogParams params = dialogBuilder.params;
        params.items = array;
        params.itemClickListener = chooseListener;

        BgSelectDialog dialog = dialogBuilder.show();

        // The list and the dialog window are both set to the same width dimension so the chooser
        // keeps one width; each is changed only if it exists.
        View listView = dialog.controller.listView;
        if (listView != null) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (int) getResources().getDimension(R.dimen.theme_install_choose_list_wigth);
            }
        }

        Window window = dialog.getWindow();
        if (window != null) {
            int w = (int) getResources().getDimension(R.dimen.theme_install_choose_list_wigth);
            int h = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(w, h);
        }
    }

    /**
     * Closes the download progress dialog only when it exists and is showing; the instance is kept
     * for reuse.
     */
    public final void dismissDownloadProgress() {
        if (downloadProgressDialog != null && downloadProgressDialog.isShowing()) {
            downloadProgressDialog.dismiss();
        }
    }

    /**
     * Builds the installed theme list from the theme JSON. If reading or parsing fails, an empty
     * list is returned. An exception inside the loops stops parsing, but the beans added before it
     * are kept and still sorted.
     */
    public final ArrayList parseThemeList() {
        ArrayList result = new ArrayList();
        JSONArray jsonArrayThemes = null;
        JSONObject jsonObject = null;

        try {
            String jsonStr = RandomSeedHolder.readThemeJson();
            // Turns JSON-escaped slashes back into plain slashes before parsing, so URLs read as
            // written.
            String cleaned = jsonStr.replace("\\/", "/");
            jsonObject = new JSONObject(cleaned);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (jsonObject != null) {
            try {
                JSONArray themesArray = jsonObject.optJSONArray("themes");
                int isThemesFormat = 0;

                // Layout detection: if the first element of themes has theme_name but no
                // package_name, all of themes is read in the name layout. Otherwise data is read,
                // or themes when data is absent, in the package layout.
                if (themesArray != null && themesArray.length() > 0) {
                    JSONObject first = themesArray.optJSONObject(0);
                    if (first != null && first.has("theme_name") && !first.has("package_name")) {
                        isThemesFormat = 1;
                        jsonArrayThemes = themesArray;
                    }
                }

                if (isThemesFormat != 0 && jsonArrayThemes != null) {
                    for (int i = 0; i < jsonArrayThemes.length(); i++) {
                        JSONObject obj = jsonArrayThemes.getJSONObject(i);
                        ThemeDataBeans bean = new ThemeDataBeans();
                        bean.mThemeName = obj.optString("theme_name");
                        // The package is synthesized from the name, so substring(19) later gives
                        // the name back, e.g. prefix plus Ocean yields the file name Ocean.
                        bean.mThemePackageName = "com.welrovan.theme." + bean.mThemeName;
                        bean.mImgFilePath = KKStoreTabHostActivity.getThemeDir();

                        // Preview paths are turned into absolute URLs with
                        // BitmapUtils.toAbsoluteUrl, and the first one also becomes mImgUrl.
                        JSONArray previews = obj.optJSONArray("theme_preview");
                        if (previews != null) {
                            for (int j = 0; j < previews.length(); j++) {
                                String raw = previews.getString(j);
                                String abs = BitmapUtils.toAbsoluteUrl(raw);
                                bean.mThemePreview.add(abs);
                            }
                        }

                        // The 9:19 preview list is cleared and replaced only when the JSON holds a
                        // non-empty array; otherwise the bean keeps what it already had.
                        JSONArray preview919 = obj.optJSONArray("theme_preview_9_19");
                        if (preview919 != null && preview919.length() > 0) {
                            bean.mThemePreview9_19.clear();
                            for (int j = 0; j < preview919.length(); j++) {
                                String raw = preview919.getString(j);
                                String abs = BitmapUtils.toAbsoluteUrl(raw);
                                bean.mThemePreview9_19.add(abs);
                            }
                        }

                        if (bean.mThemePreview.size() > 0) {
                            bean.mImgUrl = bean.mThemePreview.get(0);
                        }

                        String zip = obj.optString("zip_url");
                        bean.mImgZipUrl = BitmapUtils.toAbsoluteUrl(zip);

                        // Only a prime_tag of exactly 1 marks the theme as prime here, whereas the
                        // package layout accepts any positive value.
                        int prime = obj.optInt("prime_tag");
                        bean.primeFlag = (prime == 1);
                        bean.mIsZipTheme = true;
                        bean.mIsApply = checkIsApply(bean, bean.mThemePackageName);

                        String fileName = bean.mThemePackageName.substring(19);
                        File dir1 = new File(bean.mImgFilePath + fileName);

                        boolean matchFilter = !TextUtils.isEmpty(filterOnlineTheme)
                                && TextUtils.equals(filterOnlineTheme, bean.launcherTag);

                        // Entries matching the filter are kept even without files, taking the
                        // directory time only when the folder exists. Others must be readable in
                        // the theme directory, then base path plus /.Theme/, then the fallback
                        // directory; the first hit sets mImgFilePath, and an entry found in none
                        // is dropped.
                        if (matchFilter) {
                            bean.mImgFilePath = KKStoreTabHostActivity.getThemeDir();
                            if (dir1.exists()) {
                                bean.mThemeFileLastModified = dir1.lastModified();
                            }
                            result.add(bean);
                        } else if (ReceiverUtils.isReadable(dir1)) {
                            bean.mThemeFileLastModified = dir1.lastModified();
                            result.add(bean);
                        } else {
                            String fallback1 = KKStoreTabHostActivity.getBasePath().concat("/.Theme/");
                            File dir2 = new File(fallback1, fileName);
                            if (ReceiverUtils.isReadable(dir2)) {
                                bean.mImgFilePath = KKStoreTabHostActivity.getBasePath().concat("/.Theme/");
                                bean.mThemeFileLastModified = dir2.lastModified();
                                result.add(bean);
                            } else {
                                String fallback2 = KKStoreTabHostActivity.getFallbackDir();
                                File dir3 = new File(fallback2, fileName);
                                if (ReceiverUtils.isReadable(dir3)) {
                                    bean.mImgFilePath = KKStoreTabHostActivity.getFallbackDir();
                                    bean.mThemeFileLastModified = dir3.lastModified();
                                    result.add(bean);
                                }
                            }
                        }
                    }
                } else {
                    JSONArray data = jsonObject.optJSONArray("data");
                    if (data == null) {
                        data = jsonObject.optJSONArray("themes");
                    }

                    if (data != null) {
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject obj = data.optJSONObject(i);
                            ThemeDataBeans bean = new ThemeDataBeans();
                            bean.mThemePackageName = obj.optString("package_name");

                            Canvas canvas = BitmapUtils.canvas;
                            Locale locale = Locale.getDefault();
                            String lang = locale.getLanguage();
                            String langLower = lang.toLowerCase();
                            // Chinese locales read theme_name_cn and every other language reads
                            // theme_name_en; a missing key yields an empty name.
                            boolean isChinese = langLower.equalsIgnoreCase("zh");

                            if (isChinese) {
                                bean.mThemeName = obj.optString("theme_name_cn");
                            } else {
                                bean.mThemeName = obj.optString("theme_name_en");
                            }

                            bean.mImgFilePath = KKStoreTabHostActivity.getThemeDir();
                            // Version precedence: integer theme_version, then theme_verison if
                            // present, then theme_version as a non-empty string. E.g. "3" gives 3,
                            // while a non-numeric string throws NumberFormatException and ends the
                            // parse in the outer catch.
                            bean.version = obj.optInt("theme_version", 0);

                            if (obj.has("theme_verison")) {
                                bean.version = obj.optInt("theme_verison", 0);
                            }

                            String versionStr = obj.optString("theme_version", "");
                            if (!TextUtils.isEmpty(versionStr)) {
                                bean.version = Integer.parseInt(versionStr);
                            }

                            // Only entries of version 2 or lower are read; higher versions are
                            // skipped entirely.
                            if (bean.version <= 2) {
                                bean.mImgUrl = obj.optString("theme_preview");

                                JSONArray previewList = obj.optJSONArray("theme_preview_list");
                                if (previewList != null) {
                                    for (int j = 0; j < previewList.length(); j++) {
                                        String item = previewList.getString(j);
                                        if (!TextUtils.isEmpty(item)) {
                                            bean.mThemePreview.add(item);
                                        }
                                    }
                                }

                                JSONArray preview919 = obj.optJSONArray("theme_preview_9_19");
                                if (preview919 != null && preview919.length() > 0) {
                                    bean.mThemePreview9_19.clear();
                                    for (int j = 0; j < preview919.length(); j++) {
                                        String item = preview919.getString(j);
                                        if (!TextUtils.isEmpty(item)) {
                                            bean.mThemePreview9_19.add(item);
                                        }
                                    }
                                }

                                bean.mNewHotType = obj.optInt("new_hot_tag");
                                bean.mImgZipUrl = obj.optString("apk_url");
                                bean.launcherTag = obj.optString("launcher_tag");

                                int primeInt = obj.optInt("prime_tag");
                                bean.primeFlag = primeInt > 0;

                                // A launcher tag equal to the filter forces the prime flag,
                                // whatever prime_tag says.
                                if (TextUtils.equals(bean.launcherTag, filterOnlineTheme)) {
                                    bean.primeFlag = true;
                                }

                                bean.mIsZipTheme = true;
                                bean.mIsApply = checkIsApply(bean, bean.mThemePackageName);

                                // Precondition: package_name has at least 19 characters, or
                                // substring throws and ends the parse through the outer catch.
                                String fileName = bean.mThemePackageName.substring(19);
                                File dir1 = new File(bean.mImgFilePath + fileName);

                                boolean matchFilter = !TextUtils.isEmpty(filterOnlineTheme)
                                        && TextUtils.equals(filterOnlineTheme, bean.launcherTag);

                                // Uses the same directory search and filter rule as the name
                                // layout above.
                                if (matchFilter) {
                                    bean.mImgFilePath = KKStoreTabHostActivity.getThemeDir();
                                    if (dir1.exists()) {
                                        bean.mThemeFileLastModified = dir1.lastModified();
                                    }
                                    result.add(bean);
                                } else if (ReceiverUtils.isReadable(dir1)) {
                                    bean.mThemeFileLastModified = dir1.lastModified();
                                    result.add(bean);
                                } else {
                                    String fallback1 = KKStoreTabHostActivity.getBasePath().concat("/.Theme/");
                                    File dir2 = new File(fallback1, fileName);
                                    dir2.toString();
                                    if (ReceiverUtils.isReadable(dir2)) {
                                        bean.mImgFilePath = KKStoreTabHostActivity.getBasePath().concat("/.Theme/");
                                        bean.mThemeFileLastModified = dir2.lastModified();
                                        result.add(bean);
                                    } else {
                                        String fallback2 = KKStoreTabHostActivity.getFallbackDir();
                                        File dir3 = new File(fallback2, fileName);
                                        dir3.toString();
                                        if (ReceiverUtils.isReadable(dir3)) {
                                            bean.mImgFilePath = KKStoreTabHostActivity.getFallbackDir();
                                            bean.mThemeFileLastModified = dir3.lastModified();
                                            result.add(bean);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList sortedList = result;
        boolean empty = ListUtil.isEmpty(sortedList);

        if (!empty) {
            // Sorted with ThemeBeanComparator(4); every sorted package is then written to
            // mApplyMap, and a later parse overwrites earlier values.
            ThemeBeanComparator comparator = new ThemeBeanComparator(4);
            Collections.sort(sortedList, comparator);

            for (int k = 0; k < sortedList.size(); k++) {
                ThemeDataBeans b = (ThemeDataBeans) sortedList.get(k);
                String pkg = b.mThemePackageName;
                Integer size = mThemeDataList.size();
                mApplyMap.put(pkg, size);
            }
        }

        return result;
    }

    /**
     * Stores the file name, package and display name of the applied theme. pref_theme_package_name
     * is the key the constructor reads into currentThemePkg.
     */
    public final void saveThemePrefs(ThemeDataBeans beans, String fileName) {
        String tag = KKStoreTabHostActivity.TAG;
        Context context = mContext;

        PreferenceStore.of(context).putString(PreferenceStore.defaultName(context), "theme_file_name", fileName);

        PreferenceStore.of(context).putString(PreferenceStore.defaultName(context), "pref_theme_package_name",
                beans.mThemePackageName);

        PreferenceStore.of(context).putString(PreferenceStore.defaultName(context), "theme_name", beans.mThemeName);
    }

    @Override
    public void setApply(String pkg) {
        mApplyThemePkg = pkg;
        if (pkg == null) {
            mApplyThemePkg = mContext.getPackageName();
        }
        super.setApply(pkg);
    }

    /**
     * Set this before parseThemeList runs, since both parsing and click handling compare bean tags
     * with it.
     */
    public void setFilterOnlineTheme(String tag) {
        filterOnlineTheme = tag;
    }

    /**
     * The view model is stored even when lifecycleOwner is null, so downloads can start; the data
     * observer is registered only when both arguments are non-null.
     */
    public final void setViewModelAndLifecycle(ThemeOnlineViewModel vm, LifecycleOwner lifecycleOwner) {
        themeOnlineViewModel = vm;
        if (vm != null && lifecycleOwner != null) {
            ThemeDataObserver observer = new ThemeDataObserver(this);
            vm.dataLiveData.observe(lifecycleOwner, observer);
        }
    }

    /**
     * Reloads the list on the background executor; refreshes after an uninstall or after the ready
     * dialog closes go through here.
     */
    public final void update() {
        ThemeUpdateTask task = new ThemeUpdateTask(this, 0);
        BackgroundExecutor.execute(task);
    }

    /**
     * Hides the loading view and pushes the list and applied package to the adapter. Before
     * onCreate both references are null and nothing happens.
     */
    public final void updateListView() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        if (mThemeRecyclerAdapter != null) {
            mThemeRecyclerAdapter.setThemeDataList(mThemeDataList);
            mThemeRecyclerAdapter.setApplyThemePkg(mApplyThemePkg);
        }
    }

    static {
        // The only assignment of INITIAL_INDEX.
        INITIAL_INDEX = 0;
    }
}
