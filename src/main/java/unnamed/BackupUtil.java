package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Backs the launcher's settings and layout up and restores them: the app's shared_prefs and
 * databases folders, zipped into the external cache as "temp.zip" (the settings page copies it
 * into the document the user picked, or shares it).
 */
public final class BackupUtil {
    /** A backup copy handed to another app; deleted when that app is done (request 2005). */
    public static String tempFilePath;

    private static final String[] FOLDERS = {"shared_prefs", "databases"};

    private BackupUtil() {
    }

    /** Writes externalCache/temp.zip; false when there is no external cache or writing fails. */
    public static boolean backupToCache(Context context) {
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            return false;
        }
        File dataDir = new File(context.getApplicationInfo().dataDir);
        File zip = new File(cache, "temp.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String folder : FOLDERS) {
                File[] files = new File(dataDir, folder).listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    if (!file.isFile()) {
                        continue;
                    }
                    out.putNextEntry(new ZipEntry(folder + "/" + file.getName()));
                    try (InputStream in = new FileInputStream(file)) {
                        copy(in, out);
                    }
                    out.closeEntry();
                }
            }
            return true;
        } catch (IOException e) {
            zip.delete();
            return false;
        }
    }

    /**
     * Restores a backup zip over the app's shared_prefs and databases; entries outside those
     * folders (or leaving them through "..") are skipped. False when the zip cannot be read.
     */
    public static boolean restore(Context context, InputStream zipStream) {
        File dataDir = new File(context.getApplicationInfo().dataDir);
        boolean any = false;
        try (ZipInputStream in = new ZipInputStream(zipStream)) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                String name = entry.getName();
                int slash = name.indexOf('/');
                if (entry.isDirectory() || slash < 0 || name.contains("..")) {
                    continue;
                }
                String folder = name.substring(0, slash);
                if (!folder.equals(FOLDERS[0]) && !folder.equals(FOLDERS[1])) {
                    continue;
                }
                File target = new File(dataDir, name);
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
                any = true;
            }
        } catch (IOException e) {
            return false;
        }
        return any;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[16 * 1024];
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
    }
}
