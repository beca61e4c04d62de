/*
 * Static helpers used by the launcher's UI and settings screens. They cover status bar styling and
 * expansion, bitmap cropping, scaling, rounding and bounded decoding, and backup and restore of
 * the launcher database and shared-preference files. They also turn stored gesture settings into
 * actions. startGestureAction is the main dispatcher: it looks up the stored choice for a gesture,
 * saves the related shortcut URI and preference key in static fields, and then runs one action.
 * Some of those actions call the status bar, recents and system settings helpers in this class.
 * Backup and restore share transmitDataOne for byte copying and deleteDirectory for trimming old
 * backups.
 */
package com.mi.launcher.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.mi.accessibility.NotificationAccessService;
import com.mi.launcher.HideAppsShowActivity;
import com.mi.launcher.Launcher;
import com.mi.launcher.Workspace;
import com.mi.launcher.cool.R;
import com.mi.launcher.locker.UnlockPatternActivity;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.SettingsActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

import unnamed.StringUtils;
import unnamed.LockLongClickListener;
import unnamed.BgSelectDialog;
import unnamed.ReceiverUtils;
import unnamed.DialogBuilder;
import unnamed.MaterialShapeDrawable;
import unnamed.MultiTaskRunnable3;
import unnamed.DefaultDispatchers;
import unnamed.CoroutineOwner;
import unnamed.Dispatcher;
import unnamed.CancelClickListener;
import unnamed.ComposeGroups;
import unnamed.FragmentUtils;
import unnamed.AdLifecycleHelper;
import unnamed.StringUtils2;
import unnamed.DesktopLockListener;
import unnamed.DialogThemeUtil;
import unnamed.DispatcherIo;

/**
 * Never instantiated; every member is static, so the fields below are shared by all callers in the
 * process.
 */
public abstract class UIUtil {
    /**
     * Last light/dark value passed to MIUISetStatusBarLightMode, used to skip repeated calls with
     * the same value.
     */
    private static boolean isDarkStatus = false;
    /**
     * Cached result of cszb: -1 means not yet computed, 1 means a prefix matched, 0 means none
     * did.
     */
    private static int packageNameCheckState = -1;
    /**
     * Shortcut URI chosen by the latest startGestureAction call; custom action 7 parses it.
     */
    private static String shortcutUri = null;
    /**
     * Preference key chosen by the latest gesture; custom action 6 uses it to find a stored
     * package when none is passed in.
     */
    private static String switchLauncherAppStr = null;
    /**
     * Token for the delayed notification-pull runnable, so a newer post can remove an older
     * pending one.
     */
    private static final Object DOWN_NOTIFICATION_TOKEN = new Object();

    /**
     * @param isDark the status bar icon's color is black or not
     */
    public static void MIUISetStatusBarLightMode(final Launcher launcher, boolean isDark) {
        // The cached flag is updated before the reflection below runs. If reflection fails, a
        // later call with the same value still returns here without retrying.
        if (isDarkStatus == isDark)
            return;
        isDarkStatus = isDark;
        Window window = launcher.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag;
                // Reads a vendor-specific extra window flag by reflection. On platforms without
                // this class, the catch swallows the exception and none of the standard flags
                // below are changed either.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField;
                if (isDark) {
                    extraFlagField = clazz.getMethod("addExtraFlags", int.class);
                    extraFlagField.invoke(window, darkModeFlag);
                } else {
                    extraFlagField = clazz.getMethod("clearExtraFlags", int.class);
                    extraFlagField.invoke(window, darkModeFlag);
                }
                // The standard status bar flags are only touched when the all-apps pull-up mode is
                // off and the vendor reflection above has succeeded.
                if (!Launcher.ALL_APPS_PULL_UP) {
                    if (isDark) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        // This replaces the decor view's whole system UI visibility with only the
                        // light status bar flag. The clear branch below instead keeps the other
                        // bits and removes only that flag.
                        launcher.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        // Clears just the light status bar bit. For example, a value of
                        // LIGHT_STATUS_BAR plus LAYOUT_STABLE keeps LAYOUT_STABLE.
                        int flag = launcher.getWindow().getDecorView().getSystemUiVisibility();
                        flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        launcher.getWindow().getDecorView().setSystemUiVisibility(flag);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Copies launcher.db, its -shm and -wal files, and every shared-preference file into
     * targetPath, which keeps their names. Before that, it trims the backups folder so a new
     * backup can be added.
     */
    public static void backupData(String targetPath) throws IOException {
        String sdPath = FileUtil.getBasePath() + "/backups" + "/";
        File parent = new File(sdPath);
        File[] files = parent.listFiles();
        // The trimming only happens when the backups folder holds exactly 10 entries. The entry
        // with the smallest lastModified value is removed, so a folder with 10 backups drops to 9
        // before the new copy is written.
        if (null != files && files.length == 10) {
            File[] backups = files;
            File oldest = backups[0];
            for (int i = 1; i < 10; i++) {
                if (oldest.lastModified() > backups[i].lastModified()) {
                    oldest = backups[i];
                }
            }
            // deleteDirectory removes the contents first and then the entry itself, so a whole
            // backup folder goes away.
            deleteDirectory(oldest.getPath());
        }
        String srcDbPath = StringUtils.appendPath(new StringBuilder(),
                FileUtil.DATA_LAUNCHER_PATH, "/databases/launcher.db");
        String srcPrefsPath = StringUtils2.concatPath(
                FileUtil.DATA_LAUNCHER_PATH, "/shared_prefs/");
        File dbFile = new File(srcDbPath);
        File prefsDir = new File(srcPrefsPath);
        File[] prefsFiles = prefsDir.listFiles();

        // The main database copy is not guarded, so an IOException here ends the backup before any
        // preference file is copied.
        transmitDataOne(dbFile, targetPath);

        // The shared-memory and write-ahead files may be absent, so failures copying them are
        // ignored and the backup continues.
        try {
            File db_shm = new File(FileUtil.DATA_LAUNCHER_PATH + "/databases/launcher.db-shm");
            transmitDataOne(db_shm, targetPath);
        } catch (Exception e) { }
        try {
            File db_wal = new File(FileUtil.DATA_LAUNCHER_PATH + "/databases/launcher.db-wal");
            transmitDataOne(db_wal, targetPath);
        } catch (Exception e) { }

        // Each preference file is copied flat into targetPath. restoreData later sends any file
        // that is not one of the database names back to shared_prefs.
        for (int i = 0; i < prefsFiles.length; i++) {
            transmitDataOne(prefsFiles[i], targetPath);
        }
    }
    /**
     * Runs function0 inside a coroutine started on the repository's scope with the IO dispatcher,
     * through ReceiverUtils.launch.
     */
    public static void compatLauncher(CoroutineOwner repository, Function0 function0) {
        Dispatcher dispatchers = DefaultDispatchers.INSTANCE;
        // The lambda wrapper carries function0 into the coroutine body; the trailing 2 is passed
        // through to launch unchanged.
        ReceiverUtils.launch(repository, DispatcherIo.dispatcher, null,new KotlinCompat$compatLauncher$1(function0, null), 2);
    }


    // checks the reversed package name against the known launcher builds
    public static boolean cszb(Launcher launcher) {
        // The check is computed once per process. Later calls return the cached state without
        // reading the package name again.
        if (packageNameCheckState == -1) {
            // Removes every dot and reverses the remaining characters before they are compared
            // with the fixed prefixes below.
            String packageName = launcher.getPackageName().replace(".", "");
            String packageNameRev = new StringBuffer(packageName).reverse().toString();
            // Any single matching prefix marks the check as passed.
            if (packageNameRev.startsWith("rehcnualecin")
                    || packageNameRev.startsWith("loocrehcnuall")
                    || packageNameRev.startsWith("loocrehcnual9eton")
                    || packageNameRev.startsWith("loocrehcnual02s")
                    || packageNameRev.startsWith("loocrehcnualr")
                    || packageNameRev.startsWith("loocrehcnualt")
                    || packageNameRev.startsWith("loocrehcnualim")
                    || packageNameRev.startsWith("loocrehcnualiu")
                    || packageNameRev.startsWith("rehcnuallooc"))
                packageNameCheckState = 1;
            else
                packageNameCheckState = 0;
        }
        // Returns true only when a prefix matched on the first computation.
        return packageNameCheckState > 0;
    }

    /**
     * Finds the bounds of the non-transparent pixels, takes a square crop around them, and scales
     * it back up. It reads every pixel through getPixel, so the cost grows with width times
     * height.
     */
    public static Bitmap cutBitmapTransparent(Bitmap bitmap) {
        //get the bitmap's height and width
        int w=bitmap.getWidth();
        int h=bitmap.getHeight();
        // min_x stays -1 for a fully transparent bitmap and becomes 0 when column 0 already has an
        // opaque pixel. In both cases the early return below gives back the input bitmap
        // unchanged.
        int min_x=-1;
        //get the first non-transparent column from the left
        for(int x=0;x<w&&min_x==-1;x++){
            for (int y=0;y<h;y++){
                if(0!=bitmap.getPixel(x,y)){
                    min_x=x;
                    break;
                }
            }
        }
        //nothing found to cut on the left side
        if(min_x<=0)
            return bitmap;
        int right_margin=0;
        //get the transparent margin on the right
        for(int x=w-1;x>=0&&right_margin==0;x--){
            for(int y=0;y<h;y++){
                if(0!=bitmap.getPixel(x,y)){
                    right_margin=(w-1)-x;
                    break;
                }
            }
        }
        int min_y=0;
        //get the first non-transparent row from the top
        for(int y=0;y<h&&min_y==0;y++){
            for(int x=0;x<w;x++){
                if(0!=bitmap.getPixel(x,y)){
                    min_y=y;
                    break;
                }
            }
        }
        int bottom_margin=0;
        //get the transparent margin at the bottom
        for(int y=h-1;y>=0&&bottom_margin==0;y--){
            for(int x=0;x<w;x++){
                if(0!=bitmap.getPixel(x,y)){
                    bottom_margin=(h-1)-y;
                    break;
                }
            }
        }
        // Size of the content box. For example, w=100 with min_x=10 and right_margin=20 gives
        // valid_w=70.
        int valid_w=w-(right_margin+min_x);
        int valid_h=h-(bottom_margin+min_y);

        int startX,startY,mLength;
        // The crop is a square whose side is the larger of the two content dimensions, centred on
        // the shorter axis and clamped to the bitmap. For example, with h=100, valid_w=70,
        // valid_h=50 and min_y=30, startY=max(0, min(30, 30-10))=20 and the side is 70.
        if(valid_w/2>valid_h/2){
            startX=min_x;
            startY=Math.max(0,Math.min(h-valid_w,min_y-(valid_w-valid_h)/2));
            mLength=valid_w;
        }
        else{
            startX=Math.max(0,Math.min(w-valid_h,min_x-(valid_h-valid_w)/2));
            startY=min_y;
            mLength=valid_h;
        }
        // Bitmap.createBitmap throws IllegalArgumentException if the square runs past the source
        // edge. The clamps above only limit the start on the centred axis.
        Bitmap roundBitmap =Bitmap.createBitmap(bitmap,startX,startY,mLength,mLength);
        int r_w = roundBitmap.getWidth();
        int r_h = roundBitmap.getHeight();
        Matrix matrix = new Matrix();
        // Scales the square crop so its width becomes h and its height becomes w. For a square
        // source, that restores the original size.
        matrix.postScale((float) h / r_w, (float) w / r_h);
        return Bitmap.createBitmap(roundBitmap, 0, 0, r_w, r_h, matrix,
                true);
    }

    /**
     * Deletes files directly. For each subdirectory, it first recurses into it and then removes
     * the emptied subdirectory through deleteDirectory. The top-level path itself is left for the
     * caller.
     */
    private static void deleteAllFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            String[] tempList = file.list();
            File temp = null;
            for (int i = 0; i < tempList.length; i++) {
                // Adds a separator only when the path lacks one, so both "dir" and "dir/" produce
                // "dir/name".
                if (path.endsWith(File.separator)) {
                    temp = new File(ComposeGroups.newBuilder(path).append(tempList[i]).toString());
                } else {
                    temp = new File(FragmentUtils.concatBuilder(path, File.separator).append(tempList[i]).toString());
                }
                if (temp.isFile()) {
                    temp.delete();
                }
                // The recursive path always uses "/" rather than File.separator. On Android these
                // are the same character.
                if (temp.isDirectory()) {
                    deleteAllFile(FragmentUtils.concatBuilder(path, "/").append(tempList[i]).toString());// delete file first
                    deleteDirectory(FragmentUtils.concatBuilder(path, "/").append(tempList[i]).toString());// delete directory for next
                }
            }
        }
    }

    /**
     * Any exception, such as a SecurityException, is printed and not passed on, so callers cannot
     * tell whether the delete succeeded.
     */
    public static void deleteDirectory(String path) {
        try {
            deleteAllFile(path);
            File f = new File(path);
            if (f.exists()) {
                f.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the image twice. The first pass only reads its size, and the second decodes it with
     * a sample size chosen so it is roughly the requested width and height. The URI stream is
     * opened again for each pass because the first pass consumes it.
     */
    public static Bitmap getBitmap(Context context, Uri imageUri, int width, int height) {
        Bitmap decodedBitmap = null;
        InputStream stream = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight and returns
            // null, so decodedBitmap stays null until the second decode.
            options.inJustDecodeBounds = true;
            stream = context.getContentResolver().openInputStream(imageUri);
            decodedBitmap = BitmapFactory.decodeStream(stream, null, options);
            stream.close();
            // Each ratio is rounded to the nearest integer and the larger one wins. For example, a
            // 4000x3000 image with a 1080x1920 target gives widthRatio 4 and heightRatio 2, so
            // inSampleSize is 4.
            int widthRatio = (int) (options.outWidth / ((double) width) + 0.5);
            int heightRatio = (int) (options.outHeight / ((double) height) + 0.5);
            int inSampleSize = widthRatio > heightRatio ? widthRatio : heightRatio;
            if (inSampleSize <= 1) {
                inSampleSize = 1;
            }
            // Ratios of 0 or 1 both decode at full size.
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            stream = context.getContentResolver().openInputStream(imageUri);
            decodedBitmap = BitmapFactory.decodeStream(stream, null, options);
            stream.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
            // On OutOfMemoryError the stream is closed and null is returned. Other I/O errors are
            // printed and return whatever decodedBitmap holds, which can be null.
            return null;
        }
        return decodedBitmap;
    }

    /**
     * Any value other than the three listed, including null, falls back to the horizontal summary.
     */
    public static String getDrawerOrientationSummary(Context context, String value) {
        String summary;
        if (TextUtils.equals(value, "Vertical")) {
            summary = context.getString(R.string.pref_drawer_slide_orientation_vertical);
        } else if (TextUtils.equals(value, "Vertical with category")) {
            summary = context.getString(R.string.pref_drawer_slide_orientation_vertical_category);
        } else if (TextUtils.equals(value, "List")) {
            summary = context.getString(R.string.pref_drawer_slide_orientation_list);
        } else {
            summary = context.getString(R.string.pref_drawer_slide_orientation_horizontal);
        }
        return summary;
    }

    /**
     * Uses mkdir, so the folder is only created when FileUtil's base path already exists; the File
     * is returned either way.
     */
    public static File getOldWallpaperFile() {
        String oldwallpaperPath = FileUtil.getBasePath() + "/Wallpapers/";
        File oldwallpaperFile = new File(oldwallpaperPath);
        if (!oldwallpaperFile.exists()) {
            oldwallpaperFile.mkdir();
        }
        return oldwallpaperFile;
    }

    /**
     * Uses the same ratio on both axes. For example, 0.5 turns a 200x100 bitmap into 100x50 with
     * filtering on.
     */
    public static Bitmap getScaleBitmap(Bitmap mBitmap, float scaleRatio) {
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scaleRatio, scaleRatio);
        return Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), scaleMatrix, true);
    }

    /**
     * Reads the platform's internal status_bar_height dimension by reflection and returns 0 if
     * that lookup fails.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // The field value is converted to text and then to an int to get a resource id that
            // getDimensionPixelSize can resolve.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            int resourceId = Integer.parseInt(c.getField("status_bar_height").get(c.newInstance()).toString());
            result = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Hidden-name counterpart of getOldWallpaperFile, and likewise it uses mkdir for only the last
     * folder level.
     */
    public static File getWallpaperFile() {
        String wallpaperPath = FileUtil.getBasePath() + "/" + ".Wallpapers/";
        File wallpaperFile = new File(wallpaperPath);
        if (!wallpaperFile.exists())
            wallpaperFile.mkdir();
        return wallpaperFile;
    }

    /**
     * Reads the secure setting that lists the enabled notification listener components. A null or
     * empty value means no listener is enabled.
     */
    public static boolean isNotificationListenerServiceEnabled(Activity context) {
        String notificationListeners = android.provider.Settings.Secure.getString(
                context.getContentResolver(),
                "enabled_notification_listeners");
        if (notificationListeners == null || notificationListeners.isEmpty()) {
            return false;
        }
        // This is a plain substring test on the whole setting string, not a parse of its separate
        // component entries.
        return notificationListeners
                .contains(NotificationAccessService.class.getName());
    }

    /**
     * Tries the helper's voice intent first and falls back to the web search action. A toast is
     * shown only if both fail to start.
     */
    public static void openGoogleVoice(final Launcher launcher) {
        Intent intent = AdLifecycleHelper.googleVoiceIntent(launcher);
        try {
            launcher.startActivity(intent);
        } catch (Exception e) {
            try {
                // The fallback needs FLAG_ACTIVITY_NEW_TASK so it opens as a separate task.
                intent = new Intent("android.speech.action.WEB_SEARCH");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launcher.startActivity(intent);
            } catch (Exception ex) {
                Toast.makeText(launcher, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Expands the system notification panel through hidden StatusBarManager methods called by
     * reflection.
     */
    public static void putDownNotification(final Launcher launcher) {
        Object statusbarService = launcher.getSystemService("statusbar");
        try {
            // The launcher's own notification bar is shown before the expand call. This step also
            // sits inside the try, so a failure here moves straight to the older expand path.
            launcher.showNotificationBar();
            final Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            Method expandMethod = statusbarManager.getDeclaredMethod("expandNotificationsPanel");
            expandMethod.invoke(statusbarService);
        } catch (Exception e) {
            // The fallback calls the older "expand" method and only runs when the status bar
            // service exists. It sets the launcher's mNotificationBarStatue to 1008 before
            // invoking.
            try {
                final Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
                Method expandMethod = null;
                if (statusbarService != null) {
                    launcher.mNotificationBarStatue = 1008;
                    expandMethod = statusbarManager.getDeclaredMethod("expand");
                    expandMethod.invoke(statusbarService);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Runs after both paths, whatever the outcome of the reflection.
        launcher.clearStatusBarCloneNotification();
    }

    /**
     * Restores a backup folder made by backupData, routing each file by name. The three database
     * names go to the databases folder, and everything else goes to shared_prefs.
     */
    public static void restoreData(Context context, File backFile) throws IOException {
        File[] files = backFile.listFiles();
        String srcDbPath = StringUtils.appendPath(new StringBuilder(),
                FileUtil.DATA_LAUNCHER_PATH, "/databases/launcher.db");
        String srcPrefsPath = StringUtils2.concatPath(
                FileUtil.DATA_LAUNCHER_PATH, "/shared_prefs/");
        File launcherDb = new File(srcDbPath);
        File db_wal = new File(StringUtils2.concatPath(
                FileUtil.DATA_LAUNCHER_PATH, "/databases/launcher.db-wal"));
        File db_shm = new File(StringUtils2.concatPath(
                FileUtil.DATA_LAUNCHER_PATH, "/databases/launcher.db-shm"));
        // listFiles returns null for a missing or unreadable folder, which makes this loop throw
        // NullPointerException.
        for (int i = 0; i < files.length; i++) {
            if (files[i].getName().equals("launcher.db")) {
                transmitDataOne(files[i], launcherDb);
            } else if (files[i].getName().equals("launcher.db-wal")) {
                transmitDataOne(files[i], db_wal);
            } else if (files[i].getName().equals("launcher.db-shm")) {
                transmitDataOne(files[i], db_shm);
            } else {
                // Preference files keep their backup name, so a backed-up file named "x.xml"
                // overwrites shared_prefs/x.xml.
                String prefSaveName = ComposeGroups.newBuilder(srcPrefsPath).append(files[i].getName()).toString();
                File prefSaveFile = new File(prefSaveName);
                transmitDataOne(files[i], prefSaveFile);
            }
        }
        // The success toast is shown only after every file has been copied. Any IOException ends
        // the restore part way, before the toast.
        Toast.makeText(context,
                context.getString(R.string.pref_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the bitmap as a PNG at path, creating missing parent folders first.
     */
    public static void saveBitmapToFile(Bitmap mBitmap, String path) throws IOException {
        BufferedOutputStream bos = null;
        File f = null;
        try {
            f = new File(path);
            // The path must contain File.separator. Otherwise lastIndexOf returns -1 and substring
            // throws StringIndexOutOfBoundsException.
            String dirPath = path.substring(0, path.lastIndexOf(File.separator));
            File dirPathSet = new File(dirPath);
            if (!dirPathSet.exists()) {
                dirPathSet.mkdirs();
            }
            f.createNewFile();
            bos = new BufferedOutputStream(new FileOutputStream(f));
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } finally {
            if (bos != null) {
                bos.close();
            }
        }
    }


    /**
     * Builds the desktop lock dialog. toShow is a one-element array shared with the caller and the
     * dismiss listener, so the dialog is shown only while toShow[0] is false.
     */
    public static void showDesktopLockDialog(Context context, boolean[] toShow) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup dialogView = (ViewGroup) layoutInflater.inflate(R.layout.dialog_desktop_lock, null);
        ImageView padlock = (ImageView) dialogView.findViewById(R.id.padlock);
        DialogBuilder builder = new DialogBuilder(context, DialogThemeUtil.getDialogTheme(context));
        builder.setTitle(R.string.pref_desktop_lock_dialog_title);
        builder.setView(dialogView);
        builder.setNegativeButton(R.string.cancel, new CancelClickListener(2));
        DesktopLockListener desktopLockListener = new DesktopLockListener(1, toShow);
        // The dismiss listener gets the same toShow array, so it can update the shared flag when
        // the dialog closes.
        builder.params.onDismissListener = desktopLockListener;
        MaterialShapeDrawable materialShapeDrawable = builder.background;
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setCornerRadius(context.getResources().getDimension(R.dimen.theme_card_round_corner));
        }
        final BgSelectDialog dialog = builder.create();
        padlock.setOnLongClickListener(new LockLongClickListener(context,dialog));
        // Setting the flag right after show means a second call made before dismissal builds a
        // dialog but does not show it.
        if (!toShow[0]) {
            dialog.show();
            toShow[0] = true;
        }
        // A task holding the dialog is posted to run 5000 ms later on the dialog view's handler,
        // and that happens whether or not the dialog was shown.
        dialogView.postDelayed(new MultiTaskRunnable3(6,dialog), 5000);
    }


    /**
     * The intent names the system UI recents component explicitly. If no such activity exists, the
     * failure is ignored silently.
     */
    public static void showRecentApps(Launcher launcher) {
        // Toggle the system recents screen
        Intent closeDialogIntent = new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
        closeDialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        closeDialogIntent.setComponent(new ComponentName("com.android.systemui",
                "com.android.systemui.recent.RecentsActivity"));
        try {
            launcher.startActivity(closeDialogIntent);
        } catch (Exception e) {

        }
    }

    /**
     * Debounces the notification pull: any pending runnable posted with the same token is removed
     * before a new one is scheduled.
     */
    public static void showSecondDelayDownNotificationsAPIGE16(Launcher launcher) {
        GestureActionUtil$1 runnable = new GestureActionUtil$1(launcher);
        // getHandler returns null when the decor view is not attached, which would throw here.
        launcher.getWindow().getDecorView().getHandler().removeCallbacksAndMessages(DOWN_NOTIFICATION_TOKEN);
        // The delay is 300 ms when the hide-notification-bar setting is on, to give the bar time
        // to be shown first, and otherwise 0 ms.
        long delay = SettingData.getDesktopHideNotificationBar(launcher) ? 300 : 0;
        launcher.getWindow().getDecorView().getHandler().postAtTime(runnable, DOWN_NOTIFICATION_TOKEN,
                SystemClock.uptimeMillis() + delay);
    }

    /**
     * Runs in two stages. The first switch turns the gesture code into a stored custom action, and
     * also saves its shortcut URI and preference key in the static fields. The second switch runs
     * that custom action.
     */
    public static void startGestureAction(int action, Launcher launcher, int customAction, String packageName, String shortcutintent, Bundle mLastlongPressWidgetInfo) {
        // For most codes the customAction argument is overwritten by the stored setting. Only code
        // 9 keeps the value the caller passed in.
        switch (action) {
            case 3:
                customAction = SettingData.getGuestureSwipeUp(launcher);
                switchLauncherAppStr = "pref_guesture_swipe_up_string";
                shortcutUri = SettingData.getShortcutIntent(launcher, "pref_guesture_swipe_up");
                break;
            case 4:
                customAction = SettingData.getGuestureSwipeDown(launcher);
                switchLauncherAppStr = "pref_guesture_swipe_down_string";
                shortcutUri = SettingData.getShortcutIntent(launcher, "pref_guesture_swipe_down");
                break;
            case 5:
                customAction = SettingData.getGuesturePinchIn(launcher);
                switchLauncherAppStr = "pref_guesture_pinch_in_string";
                shortcutUri = SettingData.getShortcutIntent(launcher, "pref_guesture_pinch_in");
                break;
            case 6:
                customAction = SettingData.getGuesturePinchOut(launcher);
                switchLauncherAppStr = "pref_guesture_pinch_out_string";
                shortcutUri = SettingData.getShortcutIntent(launcher, "pref_guesture_pinch_out");
                break;
            case 7:
                customAction = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(launcher)
                        .getString("pref_guesture_desktop_double_tap", "0"));
                switchLauncherAppStr = "pref_guesture_desktop_double_tap_string";
                shortcutUri = SettingData.getShortcutIntent(launcher, "pref_guesture_desktop_double_tap");
                break;
            case 8:
                customAction = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(launcher)
                        .getString("pref_guesture_long_press_menu_button", "0"));
                switchLauncherAppStr = "pref_guesture_long_press_menu_button_string";
                shortcutUri = SettingData.getShortcutIntent(launcher, "pref_guesture_long_press_menu_button");
                break;
            // Code 9 takes the caller's shortcut and leaves switchLauncherAppStr as the previous
            // gesture set it.
            case 9:
                shortcutUri = shortcutintent;
                break;
            case 10:
                customAction = SettingData.getGuestureTwoFingersUp(launcher);
                switchLauncherAppStr = "pref_guesture_two_fingers_up_string";
                shortcutUri = SettingData.getShortcutIntent(launcher, "pref_guesture_two_fingers_up");
                break;
            case 11:
                customAction = SettingData.getGuestureTwoFingersDown(launcher);
                switchLauncherAppStr = "pref_guesture_two_fingers_down_string";
                shortcutUri = SettingData.getShortcutIntent(launcher, "pref_guesture_two_fingers_down");
                break;
            case 12:
                customAction = SettingData.getGuestureTwoFingersRotateCCW(launcher);
                switchLauncherAppStr = "pref_guesture_two_fingers_rotate_ccw_string";
                shortcutUri = SettingData.getShortcutIntent(launcher, "pref_guesture_two_fingers_rotate_ccw");
                break;
            case 13:
                customAction = SettingData.getGuestureTwoFingersRotateCW(launcher);
                switchLauncherAppStr = "pref_guesture_two_fingers_rotate_cw_string";
                shortcutUri = SettingData.getShortcutIntent(launcher, "pref_guesture_two_fingers_rotate_cw");
                break;
            // A custom action of 0 matches no case in the second switch, so unknown gesture codes
            // do nothing.
            default:
                customAction = 0;
                break;
        }
        // The workspace may be null, so actions 5 and 8 check it before use.
        Workspace w = launcher.getWorkspace();
        // Values 0, 13 and any unlisted number fall through without doing anything.
        switch (customAction) {
            case 1:
                UIUtil.putDownNotification(launcher);
                break;
            case 2:
                UIUtil.startSystemSettings(launcher);
                break;
            case 3:
                Intent settingsIntent = new Intent(launcher, SettingsActivity.class);
                launcher.startActivity(settingsIntent);
                break;
            case 4:
                launcher.showAllApps(true, true);
                break;
            case 5:
                if (w != null) {
                    w.moveToDefaultScreen();
                }
                break;
            case 6:
                try {
                    // Package info is stored as "package;class". If no package was passed in, it
                    // is read from the key that the latest gesture set.
                    if (packageName == null) {
                        packageName = SettingData.getNotificationAppsPkg(launcher, switchLauncherAppStr);
                    }
                    String[] info = null;
                    if (packageName != null) {
                        // A string without ";" gives a one-element array, so info[1] throws. The
                        // catch below then silently skips the launch.
                        info = packageName.split(";");
                        if (info != null) {
                            ComponentName componentName = new ComponentName(info[0], info[1]);
                            if (!Launcher.isAppLock(launcher, componentName)) {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(componentName);
                                intent.setAction(Intent.ACTION_MAIN);
                                launcher.startActivity(intent);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case 7:
                try {
                    Intent mShortcutIntent = Intent.parseUri(shortcutUri, 0);
                    launcher.startActivity(mShortcutIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                if (w != null) {
                    w.enterOverviewMode(true);
                }
                break;
            case 9:
                UIUtil.showRecentApps(launcher);
                break;
            // Toggles the notification bar. The new value is computed before setNotificationBar
            // runs and is then saved synchronously with commit.
            case 10:
                boolean newState = !SettingData.getDesktopHideNotificationBar(launcher);
                launcher.setNotificationBar();
                PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                        .putBoolean("pref_desktop_hide_notification_bar", newState).commit();
                break;
            case 11:
                Intent intent = AdLifecycleHelper.voiceSearchIntent(launcher);
                if (intent != null) {
                    launcher.startActivity(intent);
                } else {
                    try {
                        Toast.makeText(launcher, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                }
                break;
            case 12:
                UIUtil.openGoogleVoice(launcher);
                break;
            case 14:
                if (mLastlongPressWidgetInfo != null) {
                    launcher.openWidgetView((ComponentName) mLastlongPressWidgetInfo.getParcelable("key_package_name"));
                }
                break;
            // Opens the hidden apps screen. When the lock option is on and a pattern is stored,
            // the unlock screen is shown first.
            case 15:
                if (PreferenceManager.getDefaultSharedPreferences(launcher)
                        .getBoolean("pref_common_lock_hidden_app", false)) {
                    // A null or empty pattern means the lock is on but no pattern is stored, so
                    // the hidden apps screen opens directly, just as when the lock is off.
                    String pattern = SettingData.getCommonChangeUnlockPattern(launcher);
                    if (pattern == null || pattern.isEmpty()) {

                        // lock is enabled but no pattern has been set
                        if (launcher.getDragLayer() != null) {
                            launcher.getDragLayer().setVisibility(View.INVISIBLE);
                        }
                        HideAppsShowActivity.startActivity(launcher, 1001);
                    } else {
                        UnlockPatternActivity.startUnlockActivity(launcher, 1101, null, null);
                    }
                } else {
                    if (launcher.getDragLayer() != null) {
                        launcher.getDragLayer().setVisibility(View.INVISIBLE);
                    }

                    HideAppsShowActivity.startActivity(launcher, 1001);
                }
                break;
        }
    }

    /**
     * Opens the platform settings activity through AppUtil, which also applies the app-lock check.
     * If that call throws, the generic settings action is used instead.
     */
    public static void startSystemSettings(Activity activity) {
        try {
            AppUtil.openPackageAndClassnameWithIsAppLock(activity, "com.android.settings", "com.android.settings.Settings", true);
        } catch (Exception e) {
            // This intent has only an action, so getComponent returns null when it is passed to
            // the app-lock check below.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            if (!Launcher.isAppLock(activity, intent.getComponent())) {
                try {
                    activity.startActivity(intent);
                } catch (Exception ee) {

                }
            }
        }
    }

    /**
     * Maps a stored gesture preference string to its action number.
     */
    public static int switchGuestureStringToInt(String GuestureString) {
        if (GuestureString.equals("0")) {
            return 0;
        } else if (GuestureString.equals("1")) {
            return 1;
        } else if (GuestureString.equals("8")) {
            return 8;
        } else if (GuestureString.equals("2")) {
            return 2;
        } else if (GuestureString.equals("3")) {
            return 3;
        } else if (GuestureString.equals("4")) {
            return 4;
        } else if (GuestureString.equals("5")) {
            return 5;
        } else if (GuestureString.equals("6")) {
            return 6;
        } else if (GuestureString.equals("7")) {
            return 7;
        } else if (GuestureString.equals("9")) {
            return 9;
        } else if (GuestureString.equals("10")) {
            return 10;
        } else if (GuestureString.equals("11")) {
            return 11;
        } else if (GuestureString.equals("12")) {
            return 12;
        } else if (GuestureString.equals("14")) {
            return 14;
        } else if (GuestureString.equals("15")) {
            return 15;
        } else {
            // Any other string, including "13", gives -1. A null argument throws
            // NullPointerException on the first equals call.
            return -1;
        }
    }
    /**
     * Crops the bitmap to a centred square and masks it to a circle. The output side is the
     * smaller of width and height.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        // For portrait or square input, the top square is used (rows 0 to width), not a vertically
        // centred one.
        if (width <= height) {
            roundPx = width / 2;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            // For landscape input, the square is centred horizontally. For example, 200x100 gives
            // clip 50, source columns 50 to 150, and a 100x100 output with radius 50.
            roundPx = height / 2;
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // A rounded rectangle whose radius is half its side draws a filled circle. The grey colour
        // only marks the pixels the next draw will keep.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps the source pixels only where the circle was drawn, so everything outside it
        // stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }


    /**
     * Copies the file into the folder newTempPathFile and keeps its name. For example,
     * "launcher.db" copied to "/x" becomes "/x/launcher.db".
     */
    private static void transmitDataOne(File backTripFile, String newTempPathFile) throws IOException {
        File newTempFile = new File(newTempPathFile.concat("/"),
                backTripFile.getName());
        transmitDataOne(backTripFile, newTempFile);
    }

    /**
     * Byte-for-byte copy that overwrites the target.
     */
    private static void transmitDataOne(File backTripFile, File newTempFile) throws IOException {
        FileInputStream backTripInPut = null;
        FileOutputStream backTripOutPut = null;
        try {
            // Failures creating the parent folders or the file are only printed. The
            // FileOutputStream below then reports any real problem as an IOException to the
            // caller.
            if (!newTempFile.getParentFile().exists())
                newTempFile.getParentFile().mkdirs();
            newTempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            backTripInPut = new FileInputStream(backTripFile);
            backTripOutPut = new FileOutputStream(newTempFile);
            // Reads in 256 KiB chunks.
            byte[] dataBuffer = new byte[256 * 1024];
            int hasRead = 0;
            // read returns -1 at end of stream, which ends the loop.
            while ((hasRead = backTripInPut.read(dataBuffer)) > 0) {
                backTripOutPut.write(dataBuffer, 0, hasRead);
            }
            backTripOutPut.flush();
        } finally {
            // The nested finally closes the output even when closing the input throws.
            try {
                if (backTripInPut != null)
                    backTripInPut.close();
            } finally {
                if (backTripOutPut != null)
                    backTripOutPut.close();
            }
        }
    }

    /**
     * File-path version of the URI decoder above, using the same sample-size rule. It returns null
     * on OutOfMemoryError or any exception during the full decode.
     */
    public static Bitmap getBitmap(String path, int width, int height) {
        Bitmap result = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // If the bounds pass cannot read the file, outWidth and outHeight are -1, both ratios
        // round to 0, and the sample size falls back to 1.
        int widthRatio = (int) (options.outWidth / ((double) width) + 0.5);
        int heightRatio = (int) (options.outHeight / ((double) height) + 0.5);
        int inSampleSize = widthRatio > heightRatio ? widthRatio : heightRatio;
        if (inSampleSize <= 1) {
            inSampleSize = 1;
        }
        // The full decode catches errors, but the bounds pass above it is outside the try.
        options.inJustDecodeBounds = false;
        try {
            options.inSampleSize = inSampleSize;
            result = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        } catch (Exception e2) {
            return null;
        }
        return result;
    }
}
