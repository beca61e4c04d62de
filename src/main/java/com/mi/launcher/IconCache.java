package com.mi.launcher;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.mi.launcher.compat.LauncherActivityInfoCompat;
import com.mi.launcher.compat.LauncherAppsCompat;
import com.mi.launcher.compat.UserHandleCompat;

import java.util.HashMap;

/**
 * Titles and icons of the launchable activities, loaded once from the package manager and kept
 * per component and user.
 */
public class IconCache {
    private static final int INITIAL_ICON_CACHE_CAPACITY = 50;

    private static class CacheKey {
        final ComponentName componentName;
        final UserHandleCompat user;

        CacheKey(ComponentName componentName, UserHandleCompat user) {
            this.componentName = componentName;
            this.user = user;
        }

        @Override
        public int hashCode() {
            return componentName.hashCode() * 31 + (user == null ? 0 : user.hashCode());
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof CacheKey)) {
                return false;
            }
            CacheKey other = (CacheKey) o;
            return other.componentName.equals(componentName)
                    && (user == null ? other.user == null : user.equals(other.user));
        }
    }

    private static class CacheEntry {
        Bitmap icon;
        CharSequence title;
    }

    private final Context mContext;
    private final PackageManager mPackageManager;
    private final HashMap<CacheKey, CacheEntry> mCache =
            new HashMap<CacheKey, CacheEntry>(INITIAL_ICON_CACHE_CAPACITY);
    /** The density at which app icons are loaded. */
    public int mIconDpi;
    /** The icon theme (icon pack package) the icons are drawn with; null for the apps' own icons. */
    private String mThemePackage;
    /** Set when the icon theme changed since the icons were cached. */
    public boolean mHadChangeTheme;
    /** Reader of the icon theme, made on first use (getThemeUtil). */
    private com.mi.launcher.theme.ThemeUtil mThemeUtil;

    private final int mIconSize;
    private Bitmap mDefaultIcon;

    public IconCache(Context context) {
        mContext = context;
        mPackageManager = context.getPackageManager();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        mIconDpi = am != null ? am.getLauncherLargeIconDensity()
                : context.getResources().getDisplayMetrics().densityDpi;
        int size = am != null ? am.getLauncherLargeIconSize() : 0;
        if (size <= 0) {
            size = (int) (48 * context.getResources().getDisplayMetrics().density);
        }
        mIconSize = size;
        mDefaultIcon = makeDefaultIcon();
        mThemePackage = com.mi.launcher.setting.data.SettingData.getThemePackageName(context);
    }

    public Drawable getFullResDefaultActivityIcon() {
        return getFullResIcon(Resources.getSystem(), android.R.mipmap.sym_def_app_icon);
    }

    /** The drawable at the icon density, or the default icon when it cannot be loaded. */
    public Drawable getFullResIcon(Resources resources, int iconId) {
        Drawable d;
        try {
            d = resources.getDrawableForDensity(iconId, mIconDpi, null);
        } catch (Resources.NotFoundException e) {
            d = null;
        }
        return (d != null) ? d : getFullResDefaultActivityIconOrBlank();
    }

    public Drawable getFullResIcon(String packageName, int iconId) {
        Resources resources;
        try {
            resources = mPackageManager.getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            resources = null;
        }
        if (resources != null && iconId != 0) {
            return getFullResIcon(resources, iconId);
        }
        return getFullResDefaultActivityIconOrBlank();
    }

    public Drawable getFullResIcon(ResolveInfo info) {
        return getFullResIcon(info.activityInfo);
    }

    public Drawable getFullResIcon(ActivityInfo info) {
        Resources resources;
        try {
            resources = mPackageManager.getResourcesForApplication(info.applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            resources = null;
        }
        if (resources != null) {
            int iconId = info.getIconResource();
            if (iconId != 0) {
                return getFullResIcon(resources, iconId);
            }
        }
        Drawable d = info.loadIcon(mPackageManager);
        return d != null ? d : getFullResDefaultActivityIconOrBlank();
    }

    private Drawable getFullResDefaultActivityIconOrBlank() {
        Drawable d;
        try {
            d = Resources.getSystem().getDrawableForDensity(android.R.mipmap.sym_def_app_icon,
                    mIconDpi, null);
        } catch (Resources.NotFoundException e) {
            d = null;
        }
        if (d == null) {
            d = mPackageManager.getDefaultActivityIcon();
        }
        return d;
    }

    private Bitmap makeDefaultIcon() {
        return createIconBitmap(getFullResDefaultActivityIconOrBlank());
    }

    /** Draws the drawable onto a square bitmap of the launcher icon size. */
    Bitmap createIconBitmap(Drawable icon) {
        int size = mIconSize;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        if (icon == null) {
            return bitmap;
        }
        if (icon instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) icon).getBitmap();
            if (b != null && b.getWidth() == size && b.getHeight() == size) {
                return b;
            }
        }
        Canvas canvas = new Canvas(bitmap);
        Rect old = new Rect(icon.getBounds());
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        icon.setBounds(old);
        canvas.setBitmap(null);
        return bitmap;
    }

    /** Forgets the icon of one component, so the next request loads it again. */
    public void remove(ComponentName componentName, UserHandleCompat user) {
        synchronized (mCache) {
            mCache.remove(new CacheKey(componentName, user));
        }
    }

    /** Forgets every icon of the package. */
    public void remove(String packageName, UserHandleCompat user) {
        synchronized (mCache) {
            mCache.keySet().removeIf(key -> key.componentName.getPackageName().equals(packageName)
                    && (user == null || user.equals(key.user)));
        }
    }

    /** Draws the icons with the icon theme of the package from now on (the cached icons are dropped). */
    public void setThemePackage(String themePackage) {
        if (themePackage == null ? mThemePackage != null : !themePackage.equals(mThemePackage)) {
            mThemePackage = themePackage;
            mHadChangeTheme = true;
            flush();
        }
    }

    /** Reads the icon theme again (its settings changed, as the colour theme's do) and drops the icons. */
    public void reloadTheme() {
        mThemeUtil = null;
        mUnreadableTheme = null;
        flush();
    }

    /** The theme package whose appfilter could not be read: it draws no icons. */
    private String mUnreadableTheme;

    /**
     * The icon theme's reader (its appfilter: which apps get a calendar icon, masks...), set to
     * the current theme package; null without an icon theme or when the theme cannot be read.
     */
    public com.mi.launcher.theme.ThemeUtil getThemeUtil() {
        if (mThemePackage == null || mThemePackage.equals(mUnreadableTheme)) {
            return null;
        }
        if (mThemeUtil == null) {
            mThemeUtil = new com.mi.launcher.theme.ThemeUtil(true);
        }
        try {
            // Reads the theme only when the package changed since the last call.
            mThemeUtil.setThemePackage(mContext, mThemePackage);
        } catch (Exception e) {
            // A theme without a readable appfilter (none in its resources or assets) leaves the
            // apps' own icons.
            mUnreadableTheme = mThemePackage;
            mThemeUtil = null;
            return null;
        }
        return mThemeUtil;
    }

    /** Makes this a preview's cache: the icons are made afresh for the preview. */
    public void setTempIconCache() {
        flush();
    }

    /** The preview uses the wallpaper-coloured icons: the icons cached before the colours changed are dropped. */
    public void updateColorAdapterPreview() {
        if (mHadChangeTheme) {
            flush();
            mHadChangeTheme = false;
        }
    }

    public void flush() {
        synchronized (mCache) {
            mCache.clear();
        }
        mDefaultIcon = makeDefaultIcon();
    }

    /** Fills in the app's title and icon from the resolve info. */
    public void getTitleAndIcon(AppInfo application, ResolveInfo info) {
        synchronized (mCache) {
            LauncherActivityInfoCompat lai = new LauncherActivityInfoCompat(mContext, info,
                    application.user);
            CacheEntry entry = cacheLocked(application.componentName, lai, application.user);
            application.title = entry.title;
            application.iconBitmap = entry.icon;
            application.usingLowResIcon = false;
        }
    }

    /** Fills in the app's title and icon from the launcher activity. */
    public void getTitleAndIcon(AppInfo application, LauncherActivityInfoCompat info,
            boolean useLowResIcon) {
        synchronized (mCache) {
            UserHandleCompat user = info != null ? info.getUser() : application.user;
            CacheEntry entry = cacheLocked(application.componentName, info, user);
            application.title = entry.title;
            application.iconBitmap = entry.icon;
            application.usingLowResIcon = false;
        }
    }

    /** Fills in the shortcut's title and icon from the activity its intent starts. */
    public void getTitleAndIcon(ShortcutInfo shortcutInfo, Intent intent, UserHandleCompat user,
            boolean usePkgIcon) {
        synchronized (mCache) {
            ComponentName component = intent == null ? null : intent.getComponent();
            LauncherActivityInfoCompat lai = null;
            if (intent != null) {
                lai = LauncherAppsCompat.getInstance(mContext).resolveActivity(intent, user);
            }
            if (component == null || lai == null) {
                shortcutInfo.setIcon(getDefaultIcon(user));
                shortcutInfo.usingFallbackIcon = true;
                shortcutInfo.usingLowResIcon = false;
                return;
            }
            CacheEntry entry = cacheLocked(component, lai, user);
            shortcutInfo.setIcon(entry.icon);
            if (shortcutInfo.title == null) {
                shortcutInfo.title = entry.title;
            }
            shortcutInfo.usingFallbackIcon = isDefaultIcon(entry.icon, user);
            shortcutInfo.usingLowResIcon = false;
        }
    }

    /** The icon of the activity the intent starts, or the default icon. */
    public Bitmap getIcon(Intent intent, UserHandleCompat user) {
        synchronized (mCache) {
            ComponentName component = intent.getComponent();
            LauncherActivityInfoCompat lai = LauncherAppsCompat.getInstance(mContext)
                    .resolveActivity(intent, user);
            if (component == null || lai == null) {
                return getDefaultIcon(user);
            }
            return cacheLocked(component, lai, user).icon;
        }
    }

    public Bitmap getDefaultIcon(UserHandleCompat user) {
        return mDefaultIcon;
    }

    public boolean isDefaultIcon(Bitmap icon, UserHandleCompat user) {
        return mDefaultIcon == icon;
    }

    /**
     * The icon theme's colour set (its icon_color_adapter.json), null when the theme has none; and
     * its layout colours (surface, primary, secondary), null when none. Set by the theme loading.
     */
    public unnamed.ThemeInfo iconPackConfig;
    public int[] themeLayoutColors;

    public boolean hasThemeLayoutColors() {
        return themeLayoutColors != null;
    }

    /** True when the icon theme names colours the widgets take on. */
    public boolean hasWidgetColorGroup() {
        return iconPackConfig != null && !iconPackConfig.colorNames.isEmpty();
    }

    /** The icon theme's colour names and colours (empty lists without a colour set). */
    public kotlin.Pair<java.util.List<String>, java.util.List<Integer>> getWidgetAdapterColors() {
        if (iconPackConfig == null) {
            return new kotlin.Pair<>(new java.util.ArrayList<>(), new java.util.ArrayList<>());
        }
        return new kotlin.Pair<>(iconPackConfig.colorNames, iconPackConfig.colorValues);
    }

    /**
     * The cached icon of the component as the current icon theme draws it, or null when no icon
     * theme is applied or the component's icon is not cached. fromDrawer tells a drawer item from
     * a home screen one; both read the same cache.
     */
    public Bitmap getThemeIconFromIconCache(ComponentName component, boolean fromDrawer) {
        if (component == null || getThemeUtil() == null) {
            return null;
        }
        synchronized (mCache) {
            for (java.util.Map.Entry<CacheKey, CacheEntry> e : mCache.entrySet()) {
                if (e.getKey().componentName.equals(component)) {
                    return e.getValue().icon;
                }
            }
        }
        return null;
    }

    /** The loaded icons, by component, of the device's own user. */
    public HashMap<ComponentName, Bitmap> getAllIcons() {
        synchronized (mCache) {
            HashMap<ComponentName, Bitmap> set = new HashMap<ComponentName, Bitmap>();
            for (CacheKey key : mCache.keySet()) {
                set.put(key.componentName, mCache.get(key).icon);
            }
            return set;
        }
    }

    public PackageInfo getPackageInfo(String packageName) {
        try {
            return mPackageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    private CacheEntry cacheLocked(ComponentName componentName, LauncherActivityInfoCompat info,
            UserHandleCompat user) {
        CacheKey key = new CacheKey(componentName, user);
        CacheEntry entry = mCache.get(key);
        if (entry == null) {
            entry = new CacheEntry();
            mCache.put(key, entry);
            if (info != null) {
                entry.title = info.getLabel();
                Drawable icon = info.getBadgedIcon(mIconDpi);
                Bitmap themed = getThemedIcon(componentName, icon);
                // Without an icon theme's icon, the app's own in the icon shape chosen, if any.
                unnamed.AdaptiveIconShape shape = unnamed.ShapeResolver.resolveShape(mContext);
                entry.icon = themed != null ? themed : shape == unnamed.AdaptiveIconShape.NONE ? createIconBitmap(icon)
                        : new unnamed.IconShapeHelper(mContext, mIconSize).applyShape(createIconBitmap(icon), shape);
            } else {
                entry.title = componentName.getClassName();
                entry.icon = getDefaultIcon(user);
            }
        }
        return entry;
    }

    /**
     * The icon the icon theme gives the component: the theme's own drawable named for it in the
     * appfilter, else the app's icon on the theme's background, cut by its mask and under its
     * overlay; null without an icon theme or when the theme has neither for it.
     */
    private Bitmap getThemedIcon(ComponentName componentName, Drawable appIcon) {
        com.mi.launcher.theme.ThemeUtil theme = getThemeUtil();
        if (theme == null) {
            return null;
        }
        String name = theme.getDrawableName(componentName.toString());
        if (name != null) {
            try {
                String pkg = theme.getThemePackageName();
                Resources res = pkg.equals(mContext.getPackageName()) ? mContext.getResources()
                        : mContext.createPackageContext(pkg, Context.CONTEXT_IGNORE_SECURITY).getResources();
                int id = res.getIdentifier(name, "drawable", pkg);
                if (id != 0) {
                    return createIconBitmap(res.getDrawableForDensity(id, mIconDpi, null));
                }
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
                // The theme's drawable is gone: the background below or the app's own icon.
            }
        }
        Drawable back = theme.getIconBackgroundDrawable(componentName.getPackageName());
        if (back == null) {
            return null;
        }
        Drawable upon = theme.getUponDrawable(componentName.getPackageName());
        Drawable mask = theme.getMaskDrawable();
        // mergeBitmap recycles the icon it is given: a copy, never the app drawable's own bitmap.
        Bitmap icon = createIconBitmap(appIcon).copy(Bitmap.Config.ARGB_8888, true);
        return com.mi.launcher.theme.ThemeUtil.mergeBitmap(createIconBitmap(back), icon,
                upon == null ? null : createIconBitmap(upon), mask == null ? null : createIconBitmap(mask),
                theme.getScale());
    }

    /**
     * A drawable of a theme unpacked on storage: the image name (".png" added when it has no
     * extension) in the theme's folder; null when it is not there or cannot be read.
     */
    public static Drawable getIconFromSdCard(String name, String themeFileName) {
        if (name == null || themeFileName == null) {
            return null;
        }
        String file = name.contains(".") ? name : name + ".png";
        String path = com.welrovan.lib.theme.KKStoreTabHostActivity.getThemeDirPath() + themeFileName
                + java.io.File.separator + file;
        if (!new java.io.File(path).isFile()) {
            return null;
        }
        Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path);
        return bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    /** Loads the icons of all launchable activities, so the drawer opens without waiting. */
    public static void prefetch(Context context, IconCache iconCache) {
        UserHandleCompat user = UserHandleCompat.myUserHandle();
        for (LauncherActivityInfoCompat info : LauncherAppsCompat.getInstance(context)
                .getActivityList(null, user)) {
            synchronized (iconCache.mCache) {
                iconCache.cacheLocked(info.getComponentName(), info, user);
            }
        }
    }
}
