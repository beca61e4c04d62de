package com.mi.launcher;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.mi.launcher.compat.LauncherActivityInfoCompat;
import com.mi.launcher.compat.LauncherAppsCompat;
import com.mi.launcher.compat.UserHandleCompat;
import com.mi.launcher.mode.BgDataModel;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

/**
 * The launcher's data: loads the installed apps through the package manager and the home
 * screens, dock and widgets from the launcher database on a worker thread, hands them to its
 * {@link Callbacks} (the Launcher) on the main thread, and keeps them up to date when a package
 * is added, removed or changed.
 */
public class LauncherModel extends BroadcastReceiver {
    static final String TAG = "Launcher.Model";

    /** How many items bindItems gets at once. */
    static final int ITEMS_CHUNK = 6;

    /** The thread all database and package work runs on. */
    public static final HandlerThread sWorkerThread = new HandlerThread("launcher-loader");
    static {
        sWorkerThread.start();
    }
    static final Handler sWorker = new Handler(sWorkerThread.getLooper());

    /** The most used apps, most used first; the drawer and the most-used folder show them. */
    public static final ArrayList<ComponentName> sCommonAppsCN = new ArrayList<ComponentName>();

    /** Newest install first. */
    public static final Comparator<AppInfo> APP_INSTALL_TIME_DES_COMPARATOR =
            (a, b) -> Long.compare(b.firstInstallTime, a.firstInstallTime);
    /** Oldest install first. */
    public static final Comparator<AppInfo> APP_INSTALL_TIME_ASC_COMPARATOR =
            (a, b) -> Long.compare(a.firstInstallTime, b.firstInstallTime);

    /**
     * What the model tells the launcher. Every call comes on the main thread.
     */
    public interface Callbacks {
        void startBinding();

        void bindScreens(ArrayList<Long> orderedScreenIds);

        void bindAddScreens(ArrayList<Long> orderedScreenIds);

        void bindItems(ArrayList<ItemInfo> shortcuts, int start, int end, boolean forceAnimateIcons);

        void bindAppWidget(LauncherAppWidgetInfo item);

        void finishBindingItems(boolean upgradePath);

        void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated,
                ArrayList<ItemInfo> addAnimated, ArrayList<AppInfo> addedApps);

        void bindAppsUpdated(ArrayList<AppInfo> apps);

        void bindComponentsRemoved(ArrayList<String> packageNames, ArrayList<AppInfo> appInfos,
                boolean matchPackageNamesOnly);

        /** Every app of the drawer, once they are loaded. */
        default void bindAllApplications(ArrayList<AppInfo> apps) {
        }

        /** The page the launcher shows now; it is bound first. */
        default int getCurrentWorkspaceScreen() {
            return 0;
        }
    }

    private final LauncherAppState mApp;
    private final Object mLock = new Object();
    private final DeferredHandler mHandler = new DeferredHandler();
    private WeakReference<Callbacks> mCallbacks;
    final IconCache mIconCache;

    /** The drawer's apps; touched on the worker thread. */
    public final AllAppsList mBgAllAppsList;
    /** The loaded home screens, dock and widgets; touched on the worker thread. */
    public final BgDataModel mBgDataModel = new BgDataModel();
    public boolean mAllAppsLoaded;
    public boolean mWorkspaceLoaded;

    LauncherModel(LauncherAppState app, IconCache iconCache) {
        mApp = app;
        mIconCache = iconCache;
        mBgAllAppsList = new AllAppsList(iconCache);
    }

    public static LauncherAppState getAppOf(LauncherModel model) {
        return model.mApp;
    }

    /** Sets the launcher to tell about changes; null when it goes away. */
    public void initialize(Callbacks callbacks) {
        synchronized (mLock) {
            mCallbacks = callbacks == null ? null : new WeakReference<Callbacks>(callbacks);
        }
    }

    /**
     * An editor saved a new title for the item: the loaded item takes it and the launcher's icons
     * of it show it.
     */
    public void updateItemTitle(long id, CharSequence title) {
        ItemInfo item = mBgDataModel.itemsIdMap.get(id);
        if (item == null) {
            return;
        }
        item.title = title;
        refreshItemIcons(item);
    }

    /**
     * An editor saved a new icon picture for the item: the loaded item keeps it as its own icon and
     * the launcher's icons of it show it.
     */
    public void updateItemIcon(long id, android.graphics.Bitmap icon) {
        ItemInfo item = mBgDataModel.itemsIdMap.get(id);
        if (!(item instanceof ShortcutInfo)) {
            return;
        }
        ((ShortcutInfo) item).customIcon = true;
        ((ShortcutInfo) item).setIcon(icon);
        refreshItemIcons(item);
    }

    private void refreshItemIcons(ItemInfo item) {
        Callbacks cb = getCallback();
        if (!(cb instanceof Launcher) || !(item instanceof ShortcutInfo)) {
            return;
        }
        Launcher launcher = (Launcher) cb;
        launcher.runOnUiThread(() -> {
            for (ShortcutAndWidgetContainer container : launcher.getWorkspace().getAllShortcutAndWidgetContainers()) {
                for (int i = 0; i < container.getChildCount(); i++) {
                    android.view.View child = container.getChildAt(i);
                    if (child.getTag() == item && child instanceof BubbleTextView) {
                        ((BubbleTextView) child).applyFromShortcutInfo((ShortcutInfo) item, Launcher.getIconCache(launcher));
                    }
                }
            }
        });
    }

    Callbacks getCallback() {
        synchronized (mLock) {
            return mCallbacks != null ? mCallbacks.get() : null;
        }
    }

    /** Runs the runnable on the worker thread: now when called there, else posted. */
    public static void runOnWorkerThread(Runnable r) {
        if (sWorkerThread.getThreadId() == Process.myTid()) {
            r.run();
        } else {
            sWorker.post(r);
        }
    }

    /** Runs the runnable on the main thread: now when called there, else through the handler. */
    void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mHandler.post(r, 0);
        }
    }

    /** Drawer order: title by the locale's collator, then component. */
    public static Comparator<AppInfo> getAppNameComparator() {
        final Collator collator = Collator.getInstance();
        return (a, b) -> {
            String ta = a.title == null ? "" : a.title.toString().trim();
            String tb = b.title == null ? "" : b.title.toString().trim();
            int result = collator.compare(ta, tb);
            if (result == 0 && a.componentName != null && b.componentName != null) {
                result = a.componentName.compareTo(b.componentName);
            }
            return result;
        };
    }

    // ---------------------------------------------------------------- loading

    /**
     * Loads the apps and the home screens on the worker thread and binds them to the callbacks.
     * The workspace is read again only when it was not loaded yet.
     */
    public void startLoader(boolean isLaunching, int synchronousBindPage) {
        runOnWorkerThread(() -> {
            if (!mWorkspaceLoaded) {
                loadWorkspace();
                mWorkspaceLoaded = true;
            }
            bindWorkspace();
            if (!mAllAppsLoaded) {
                loadAllApps();
                mAllAppsLoaded = true;
            }
            bindAllApps();
        });
    }

    /** Forgets what was loaded, so the next startLoader reads it all again. */
    public void resetLoadedState(boolean resetAllAppsLoaded, boolean resetWorkspaceLoaded) {
        runOnWorkerThread(() -> {
            if (resetAllAppsLoaded) {
                mAllAppsLoaded = false;
            }
            if (resetWorkspaceLoaded) {
                mWorkspaceLoaded = false;
            }
        });
    }

    /** Reads every launchable activity through the package manager into the drawer's list. */
    void loadAllApps() {
        final Context context = mApp.getContext();
        final UserHandleCompat user = UserHandleCompat.myUserHandle();
        List<LauncherActivityInfoCompat> apps = LauncherAppsCompat.getInstance(context)
                .getActivityList(null, user);
        mBgAllAppsList.clear();
        for (LauncherActivityInfoCompat info : apps) {
            mBgAllAppsList.add(new AppInfo(context, info, user, mIconCache));
        }
        mBgAllAppsList.added.clear();
    }

    /**
     * Reads the home screens, dock and widgets from the favorites table. Apps whose activity is
     * no longer installed are removed from the table.
     */
    void loadWorkspace() {
        // A database just created gets the default home screen first (the provider is made on
        // first use, so it is reached through the resolver).
        android.content.ContentProviderClient client = mApp.getContext().getContentResolver()
                .acquireContentProviderClient(LauncherSettings.Favorites.CONTENT_URI);
        if (client != null) {
            if (client.getLocalContentProvider() instanceof LauncherProvider) {
                ((LauncherProvider) client.getLocalContentProvider()).loadDefaultFavoritesIfNecessary(0, mIconCache);
            }
            client.close();
        }
        loadWorkspace(mBgDataModel);
    }

    /** Reads the home screens, dock and widgets into the given data (a preview's own, say). */
    public void loadWorkspace(BgDataModel data) {
        final Context context = mApp.getContext();
        final ContentResolver cr = context.getContentResolver();
        final LauncherAppsCompat launcherApps = LauncherAppsCompat.getInstance(context);
        final ArrayList<Long> itemsToRemove = new ArrayList<Long>();
        synchronized (data) {
            data.clear();
            Cursor c;
            try {
                c = cr.query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, null);
            } catch (RuntimeException e) {
                Log.w(TAG, "The launcher database cannot be read", e);
                c = null;
            }
            if (c != null) {
                try {
                    final int idIndex = c.getColumnIndexOrThrow("_id");
                    final int intentIndex = c.getColumnIndexOrThrow("intent");
                    final int titleIndex = c.getColumnIndexOrThrow("title");
                    final int containerIndex = c.getColumnIndexOrThrow("container");
                    final int itemTypeIndex = c.getColumnIndexOrThrow("itemType");
                    final int appWidgetIdIndex = c.getColumnIndexOrThrow("appWidgetId");
                    final int screenIndex = c.getColumnIndexOrThrow("screen");
                    final int cellXIndex = c.getColumnIndexOrThrow("cellX");
                    final int cellYIndex = c.getColumnIndexOrThrow("cellY");
                    final int spanXIndex = c.getColumnIndexOrThrow("spanX");
                    final int spanYIndex = c.getColumnIndexOrThrow("spanY");
                    final int providerIndex = c.getColumnIndex("appWidgetProvider");
                    while (c.moveToNext()) {
                        final int itemType = c.getInt(itemTypeIndex);
                        final long id = c.getLong(idIndex);
                        final long container = c.getLong(containerIndex);
                        switch (itemType) {
                            case 0:
                            case 1: {
                                Intent intent;
                                try {
                                    intent = Intent.parseUri(c.getString(intentIndex), 0);
                                } catch (URISyntaxException | RuntimeException e) {
                                    Log.w(TAG, "Item " + id + " has a broken intent");
                                    continue;
                                }
                                if (itemType == 0 && intent.getComponent() != null
                                        && launcherApps.resolveActivity(intent, null) == null) {
                                    // The app is gone.
                                    itemsToRemove.add(id);
                                    continue;
                                }
                                ShortcutInfo info = new ShortcutInfo();
                                info.itemType = itemType;
                                info.intent = intent;
                                info.title = c.getString(titleIndex);
                                // A shortcut's icon, or an icon an editor saved for the item.
                                if (itemType == 1 || c.getInt(c.getColumnIndexOrThrow("iconType"))
                                        == LauncherSettings.Favorites.ICON_TYPE_BITMAP) {
                                    info.customIcon = true;
                                    info.mIcon = loadIconBlob(c);
                                }
                                if (info.mIcon == null) {
                                    mIconCache.getTitleAndIcon(info, intent, info.user, true);
                                }
                                if (info.title == null && intent.getComponent() != null) {
                                    info.title = intent.getComponent().getClassName();
                                }
                                fillPosition(info, c, id, container, screenIndex, cellXIndex,
                                        cellYIndex, spanXIndex, spanYIndex);
                                if (container == LauncherSettings.Favorites.CONTAINER_DESKTOP
                                        || container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
                                    data.workspaceItems.add(info);
                                } else if (container > 0) {
                                    // An item inside the folder of that id.
                                    folderOf(data, container).add(info);
                                }
                                data.itemsIdMap.put(id, info);
                                break;
                            }
                            case LauncherSettings.Favorites.ITEM_TYPE_FOLDER: {
                                FolderInfo folder = folderOf(data, id);
                                folder.title = c.getString(titleIndex);
                                // The folder keys kept in the preferences say what kind it is.
                                folder.isMakefolder = FolderInfo.getIsMakeFolderId(context, id);
                                folder.isMostusefolder = FolderInfo.getIsMostUseFolderId(context, id);
                                fillPosition(folder, c, id, container, screenIndex, cellXIndex,
                                        cellYIndex, spanXIndex, spanYIndex);
                                if (container == LauncherSettings.Favorites.CONTAINER_DESKTOP
                                        || container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
                                    data.workspaceItems.add(folder);
                                }
                                data.itemsIdMap.put(id, folder);
                                break;
                            }
                            case LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET:
                            case LauncherSettings.Favorites.ITEM_TYPE_CUSTOM_APPWIDGET: {
                                LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(
                                        c.getInt(appWidgetIdIndex), itemType);
                                if (providerIndex >= 0 && !c.isNull(providerIndex)) {
                                    info.providerName = ComponentName.unflattenFromString(
                                            c.getString(providerIndex));
                                }
                                info.title = c.getString(titleIndex);
                                fillPosition(info, c, id, container, screenIndex, cellXIndex,
                                        cellYIndex, spanXIndex, spanYIndex);
                                if (container != LauncherSettings.Favorites.CONTAINER_DESKTOP) {
                                    // Widgets live only on the home screens.
                                    itemsToRemove.add(id);
                                    continue;
                                }
                                data.appWidgets.add(info);
                                data.itemsIdMap.put(id, info);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                } finally {
                    c.close();
                }
            }
            loadScreens(cr, data);
        }
        for (long id : itemsToRemove) {
            try {
                cr.delete(LauncherSettings.Favorites.getContentUri(id, false), null, null);
            } catch (RuntimeException e) {
                Log.w(TAG, "Could not remove item " + id, e);
            }
        }
    }

    /** The folder of the id, made when its first item or its own row comes. */
    private static FolderInfo folderOf(BgDataModel data, long id) {
        FolderInfo folder = data.folders.get(id);
        if (folder == null) {
            folder = new FolderInfo();
            folder.id = id;
            data.folders.put(id, folder);
        }
        return folder;
    }

    private static void fillPosition(ItemInfo info, Cursor c, long id, long container,
            int screenIndex, int cellXIndex, int cellYIndex, int spanXIndex, int spanYIndex) {
        info.id = id;
        info.container = container;
        info.screenId = c.getInt(screenIndex);
        info.cellX = c.getInt(cellXIndex);
        info.cellY = c.getInt(cellYIndex);
        info.spanX = Math.max(1, c.getInt(spanXIndex));
        info.spanY = Math.max(1, c.getInt(spanYIndex));
    }

    private static android.graphics.Bitmap loadIconBlob(Cursor c) {
        int iconIndex = c.getColumnIndex("icon");
        if (iconIndex < 0 || c.isNull(iconIndex)) {
            return null;
        }
        byte[] data = c.getBlob(iconIndex);
        try {
            return android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The pages in their saved order; when none are saved, the pages the items sit on, in
     * number order.
     */
    private static void loadScreens(ContentResolver cr, BgDataModel data) {
        Cursor sc = null;
        try {
            sc = cr.query(LauncherSettings.WorkspaceScreens.CONTENT_URI, null, null, null,
                    "screenRank");
        } catch (RuntimeException e) {
            sc = null;
        }
        if (sc != null) {
            try {
                int idIndex = sc.getColumnIndexOrThrow("_id");
                while (sc.moveToNext()) {
                    long screenId = sc.getLong(idIndex);
                    if (!data.workspaceScreens.contains(screenId)) {
                        data.workspaceScreens.add(screenId);
                    }
                }
            } finally {
                sc.close();
            }
        }
        if (data.workspaceScreens.isEmpty()) {
            TreeSet<Long> screens = new TreeSet<Long>();
            for (ItemInfo item : data.workspaceItems) {
                if (item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP) {
                    screens.add(item.screenId);
                }
            }
            for (ItemInfo item : data.appWidgets) {
                screens.add(item.screenId);
            }
            data.workspaceScreens.addAll(screens);
        }
    }

    /** Hands the loaded home screens to the callbacks, a chunk of items at a time. */
    void bindWorkspace() {
        final ArrayList<Long> screens;
        final ArrayList<ItemInfo> items;
        final ArrayList<LauncherAppWidgetInfo> widgets;
        synchronized (mBgDataModel) {
            screens = new ArrayList<Long>(mBgDataModel.workspaceScreens);
            items = new ArrayList<ItemInfo>(mBgDataModel.workspaceItems);
            widgets = new ArrayList<LauncherAppWidgetInfo>(mBgDataModel.appWidgets);
        }
        // Dock first, then the pages in order, each row by row.
        Collections.sort(items, (a, b) -> {
            int r = Long.compare(b.container, a.container);
            if (r == 0) {
                r = Long.compare(a.screenId, b.screenId);
            }
            if (r == 0) {
                r = Integer.compare(a.cellY, b.cellY);
            }
            if (r == 0) {
                r = Integer.compare(a.cellX, b.cellX);
            }
            return r;
        });
        runOnMainThread(() -> {
            Callbacks cb = getCallback();
            if (cb == null) {
                return;
            }
            cb.startBinding();
            cb.bindScreens(screens);
            for (int i = 0; i < items.size(); i += ITEMS_CHUNK) {
                cb.bindItems(items, i, Math.min(items.size(), i + ITEMS_CHUNK), false);
            }
            for (LauncherAppWidgetInfo widget : widgets) {
                cb.bindAppWidget(widget);
            }
            cb.finishBindingItems(false);
        });
    }

    void bindAllApps() {
        final ArrayList<AppInfo> list = new ArrayList<AppInfo>(mBgAllAppsList.data);
        runOnMainThread(() -> {
            Callbacks cb = getCallback();
            if (cb != null) {
                cb.bindAllApplications(list);
            }
        });
    }

    // ---------------------------------------------------------------- package changes

    static final int OP_ADD = 1;
    static final int OP_UPDATE = 2;
    static final int OP_REMOVE = 3;

    /** Package added, removed or changed: updates the apps on the worker thread. */
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (!Intent.ACTION_PACKAGE_ADDED.equals(action)
                && !Intent.ACTION_PACKAGE_REMOVED.equals(action)
                && !Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
            return;
        }
        Uri data = intent.getData();
        final String packageName = data == null ? null : data.getSchemeSpecificPart();
        if (packageName == null || packageName.length() == 0) {
            return;
        }
        final boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        int op;
        if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
            op = OP_UPDATE;
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            if (replacing) {
                // The ADDED broadcast of the new version follows.
                return;
            }
            op = OP_REMOVE;
        } else {
            op = replacing ? OP_UPDATE : OP_ADD;
        }
        enqueuePackageUpdated(op, packageName);
    }

    void enqueuePackageUpdated(final int op, final String packageName) {
        runOnWorkerThread(() -> applyPackageUpdate(op, packageName));
    }

    private void applyPackageUpdate(int op, String packageName) {
        final Context context = mApp.getContext();
        switch (op) {
            case OP_ADD:
                mBgAllAppsList.addPackage(context, packageName);
                break;
            case OP_UPDATE:
                mBgAllAppsList.updatePackage(context, packageName);
                break;
            case OP_REMOVE:
            default:
                mBgAllAppsList.removePackage(packageName);
                break;
        }
        final ArrayList<AppInfo> added = new ArrayList<AppInfo>(mBgAllAppsList.added);
        final ArrayList<AppInfo> modified = new ArrayList<AppInfo>(mBgAllAppsList.modified);
        final ArrayList<AppInfo> removedApps = new ArrayList<AppInfo>(mBgAllAppsList.removed);
        mBgAllAppsList.added.clear();
        mBgAllAppsList.modified.clear();
        mBgAllAppsList.removed.clear();

        if (op == OP_REMOVE) {
            // Shortcuts of the package leave the home screens and the database.
            ArrayList<ItemInfo> gone = new ArrayList<ItemInfo>();
            synchronized (mBgDataModel) {
                for (ItemInfo item : mBgDataModel.workspaceItems) {
                    if (item instanceof FolderInfo) {
                        for (ShortcutInfo s : ((FolderInfo) item).contents) {
                            if (packageName.equals(s.getPackageName())) {
                                gone.add(s);
                            }
                        }
                    } else if (item instanceof ShortcutInfo && packageName.equals(
                            ((ShortcutInfo) item).getPackageName())) {
                        gone.add(item);
                    }
                }
            }
            for (ItemInfo item : gone) {
                deleteItemFromDatabase(context, item);
            }
        } else if (!modified.isEmpty()) {
            // Shortcuts of the package take the new icons.
            synchronized (mBgDataModel) {
                for (ItemInfo item : mBgDataModel.workspaceItems) {
                    if (item instanceof ShortcutInfo && !((ShortcutInfo) item).customIcon
                            && packageName.equals(((ShortcutInfo) item).getPackageName())) {
                        ShortcutInfo si = (ShortcutInfo) item;
                        si.setIcon(null);
                        si.updateIcon(mIconCache);
                    }
                }
            }
        }

        final ArrayList<String> packages = new ArrayList<String>();
        packages.add(packageName);
        runOnMainThread(() -> {
            Callbacks cb = getCallback();
            if (cb == null) {
                return;
            }
            if (!added.isEmpty()) {
                cb.bindAppsAdded(new ArrayList<Long>(), new ArrayList<ItemInfo>(),
                        new ArrayList<ItemInfo>(), added);
            }
            if (!modified.isEmpty()) {
                cb.bindAppsUpdated(modified);
            }
            if (op == OP_REMOVE || !removedApps.isEmpty()) {
                cb.bindComponentsRemoved(packages, removedApps, op == OP_REMOVE);
            }
        });
    }

    /**
     * The items (apps, and the apps inside folders) the filter picks; it is told each app's
     * activity, and the folder for an app inside one.
     */
    static ArrayList<ItemInfo> filterItemInfos(java.util.Collection<ItemInfo> infos, LauncherModel$ItemInfoFilter f) {
        java.util.LinkedHashSet<ItemInfo> filtered = new java.util.LinkedHashSet<>();
        for (ItemInfo i : infos) {
            if (i instanceof ShortcutInfo) {
                ComponentName cn = ((ShortcutInfo) i).intent == null ? null : ((ShortcutInfo) i).intent.getComponent();
                if (cn != null && f.filterItem(null, i, cn)) {
                    filtered.add(i);
                }
            } else if (i instanceof FolderInfo) {
                FolderInfo folder = (FolderInfo) i;
                for (ShortcutInfo s : new ArrayList<>(folder.contents)) {
                    ComponentName cn = s.intent == null ? null : s.intent.getComponent();
                    if (cn != null && f.filterItem(folder, s, cn)) {
                        filtered.add(s);
                    }
                }
            }
        }
        return new ArrayList<>(filtered);
    }

    // ---------------------------------------------------------------- database

    /** The model of the running app, if one was made. */
    private static LauncherModel currentModel() {
        LauncherAppState app = LauncherAppState.getInstanceNoCreate();
        return app == null ? null : app.getModelIfMade();
    }

    /**
     * The next free item id: the provider's counter where the provider runs (the id it told a
     * widget's set-up screen as the next one is the one the item gets), else one above the highest
     * in the favorites table.
     */
    static long generateNewItemId(ContentResolver cr) {
        LauncherProvider provider = LauncherAppState.getLauncherProvider();
        if (provider != null) {
            return provider.generateNewItemId();
        }
        long max = 0;
        Cursor c = null;
        try {
            c = cr.query(LauncherSettings.Favorites.CONTENT_URI_NO_NOTIFICATION,
                    new String[] {"_id"}, null, null, "_id DESC");
            if (c != null && c.moveToFirst()) {
                max = c.getLong(0);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "Could not read the item ids", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        LauncherModel model = currentModel();
        if (model != null) {
            synchronized (model.mBgDataModel) {
                for (int i = 0; i < model.mBgDataModel.itemsIdMap.size(); i++) {
                    max = Math.max(max, model.mBgDataModel.itemsIdMap.keyAt(i));
                }
            }
        }
        return max + 1;
    }

    /** Adds the item at the position as a new row, giving it its id. */
    public static void addItemToDatabase(Context context, final ItemInfo item, long container,
            long screenId, int cellX, int cellY) {
        item.container = container;
        item.cellX = cellX;
        item.cellY = cellY;
        item.screenId = screenId;
        final ContentValues values = new ContentValues();
        final ContentResolver cr = context.getContentResolver();
        item.onAddToDatabase(values);
        item.id = generateNewItemId(cr);
        values.put("_id", item.id);
        item.updateValuesWithCoordinates(values, item.cellX, item.cellY);
        final LauncherModel model = currentModel();
        if (model != null) {
            synchronized (model.mBgDataModel) {
                model.mBgDataModel.itemsIdMap.put(item.id, item);
                addToWorkspaceLists(model.mBgDataModel, item);
            }
        }
        runOnWorkerThread(() -> cr.insert(LauncherSettings.Favorites.CONTENT_URI, values));
    }

    private static void addToWorkspaceLists(BgDataModel data, ItemInfo item) {
        if (item instanceof LauncherAppWidgetInfo) {
            if (!data.appWidgets.contains(item)) {
                data.appWidgets.add((LauncherAppWidgetInfo) item);
            }
        } else if (item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP
                || item.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
            if (!data.workspaceItems.contains(item)) {
                data.workspaceItems.add(item);
            }
        } else {
            data.workspaceItems.remove(item);
        }
    }

    /** Moves the item to the position, in memory and in its row. */
    public static void moveItemInDatabase(Context context, ItemInfo item, long container,
            long screenId, int cellX, int cellY) {
        item.container = container;
        item.cellX = cellX;
        item.cellY = cellY;
        item.screenId = screenId;
        final ContentValues values = new ContentValues();
        values.put("container", item.container);
        values.put("cellX", item.cellX);
        values.put("cellY", item.cellY);
        values.put("screen", item.screenId);
        updateItemInDatabaseHelper(context, values, item);
    }

    /** Adds the item when it has no row yet, else moves it. */
    public static void addOrMoveItemInDatabase(Context context, ItemInfo item, long container,
            long screenId, int cellX, int cellY) {
        if (item.container == ItemInfo.NO_ID || item.id == ItemInfo.NO_ID) {
            addItemToDatabase(context, item, container, screenId, cellX, cellY);
        } else {
            moveItemInDatabase(context, item, container, screenId, cellX, cellY);
        }
    }

    /** Writes all the item's fields to its row. */
    public static void updateItemInDatabase(Context context, ItemInfo item) {
        final ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        item.updateValuesWithCoordinates(values, item.cellX, item.cellY);
        updateItemInDatabaseHelper(context, values, item);
    }

    /** Writes the values to the item's row on the worker thread. */
    public static void updateItemInDatabaseHelper(Context context, final ContentValues values,
            final ItemInfo item) {
        final long itemId = item.id;
        final Uri uri = LauncherSettings.Favorites.getContentUri(itemId, false);
        final ContentResolver cr = context.getContentResolver();
        final LauncherModel model = currentModel();
        if (model != null) {
            synchronized (model.mBgDataModel) {
                ItemInfo old = model.mBgDataModel.itemsIdMap.get(itemId);
                if (old != null) {
                    if (old != item) {
                        // A new object saved under an old id takes the old one's place.
                        model.mBgDataModel.workspaceItems.remove(old);
                        model.mBgDataModel.itemsIdMap.put(itemId, item);
                    }
                    addToWorkspaceLists(model.mBgDataModel, item);
                }
            }
        }
        runOnWorkerThread(() -> cr.update(uri, values, null, null));
    }

    /** The widgets the device offers, grouped by app (filled by its updateAndClone). */
    private final com.mi.launcher.mode.WidgetsModel mWidgetsModel = new com.mi.launcher.mode.WidgetsModel();

    public com.mi.launcher.mode.WidgetsModel getWidgetModel() {
        return mWidgetsModel;
    }

    public static com.mi.launcher.mode.WidgetsModel getWidgetsModelOf(LauncherModel model) {
        return model.mWidgetsModel;
    }

    /** Gives the launcher the widgets list on the main thread, while it is still this model's launcher. */
    static void bindWidgets(LauncherModel model, Launcher launcher, com.mi.launcher.mode.WidgetsModel widgets) {
        model.runOnMainThread(() -> {
            if (model.getCallback() == launcher) {
                launcher.bindWidgetsModel(widgets);
            }
        });
    }

    /** Removes the folder's row and the rows of every item inside it, and them from the loaded data. */
    public static void deleteFolderContentsFromDatabase(Context context, final FolderInfo info) {
        final ContentResolver cr = context.getContentResolver();
        final LauncherModel model = currentModel();
        if (model != null) {
            synchronized (model.mBgDataModel) {
                model.mBgDataModel.itemsIdMap.remove(info.id);
                model.mBgDataModel.workspaceItems.remove(info);
                model.mBgDataModel.folders.remove(info.id);
                model.mBgDataModel.sAppsFolders.remove(info.id);
                for (ShortcutInfo item : info.contents) {
                    model.mBgDataModel.itemsIdMap.remove(item.id);
                }
            }
        }
        runOnWorkerThread(() -> {
            cr.delete(LauncherSettings.Favorites.getContentUri(info.id, false), null, null);
            cr.delete(LauncherSettings.Favorites.CONTENT_URI,
                    LauncherSettings.Favorites.CONTAINER + "=?", new String[] {String.valueOf(info.id)});
        });
    }

    /** Removes the item's row, and the item from the loaded data. */
    public static void deleteItemFromDatabase(Context context, final ItemInfo item) {
        final ContentResolver cr = context.getContentResolver();
        final Uri uri = LauncherSettings.Favorites.getContentUri(item.id, false);
        final LauncherModel model = currentModel();
        if (model != null) {
            synchronized (model.mBgDataModel) {
                model.mBgDataModel.itemsIdMap.remove(item.id);
                model.mBgDataModel.workspaceItems.remove(item);
                model.mBgDataModel.appWidgets.remove(item);
            }
        }
        runOnWorkerThread(() -> cr.delete(uri, null, null));
    }

    /** The activities the package offers to the launcher. */
    static List<ResolveInfo> findActivitiesForPackage(Context context, String packageName) {
        return AllAppsList.findActivitiesForPackage(context, packageName);
    }
}
