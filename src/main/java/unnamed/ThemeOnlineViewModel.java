/*
 * Runs each download on its own new thread and posts states to dataLiveData, which delivers them
 * on the main thread: a start with the size, progress after every chunk, then completion or a
 * failure message. On success the zip is unpacked beside itself, and the bean gets the folder path
 * and the unpacked folder's time.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads store themes for the theme pages: the theme's zip is saved in the theme folder as
 * NAME.zip and unpacked into the folder NAME (NAME being the package after
 * "com.welrovan.theme."); dataLiveData follows the download.
 */
public class ThemeOnlineViewModel extends CloseableViewModel {
    public final MutableLiveData<DownloadState> dataLiveData = new MutableLiveData<>();

    public void downloadTheme(String zipUrl, String dirPath, ThemeDataBeans beans) {
        new Thread(() -> {
            // Cuts the first 19 characters, the length of "com.welrovan.theme.", e.g.
            // com.welrovan.theme.ocean gives ocean; a package of 19 characters or fewer uses the
            // theme name instead.
            String name = beans.mThemePackageName.length() > 19 ? beans.mThemePackageName.substring(19) : beans.mThemeName;
            File dir = new File(dirPath);
            dir.mkdirs();
            File zip = new File(dir, name + ".zip");
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(BitmapUtils.toAbsoluteUrl(zipUrl)).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("server answered " + connection.getResponseCode());
                }
                // getContentLength gives -1 when the size is unknown; clamping to 0 keeps total
                // non-negative in the posted states.
                int total = Math.max(0, connection.getContentLength());
                dataLiveData.postValue(new DownloadStarted(0, total));
                int done = 0;
                try (InputStream in = new BufferedInputStream(connection.getInputStream());
                     OutputStream out = new FileOutputStream(zip)) {
                    byte[] buffer = new byte[16 * 1024];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        done += count;
                        // postValue keeps only the latest value until the main thread runs, so
                        // observers may see fewer progress steps than chunks read.
                        dataLiveData.postValue(new DownloadProgress(done, total));
                    }
                }
                // Runs after the try-with-resources has closed the file, so the whole zip is on
                // disk when it is read.
                unzip(zip, new File(dir, name));
                beans.mImgFilePath = dir.getPath() + File.separator;
                beans.mThemeFileLastModified = new File(dir, name).lastModified();
                dataLiveData.postValue(DownloadCompleted.INSTANCE);
            } catch (Exception e) {
                // Any failure in the connection, the copy or the unpacking deletes the zip;
                // String.valueOf turns a null message into the text "null".
                zip.delete();
                dataLiveData.postValue(new DownloadFailed(String.valueOf(e.getMessage())));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "theme-download").start();
    }

    /** Unpacks the zip into target; entries leaving target (through "..") are skipped. */
    private static void unzip(File zip, File target) throws IOException {
        target.mkdirs();
        // The trailing separator stops a sibling folder such as NAME2 from passing the prefix test
        // for NAME.
        String root = target.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buffer = new byte[16 * 1024];
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(target, entry.getName());
                // Canonical paths resolve ".." segments, so an entry like ../x resolves outside
                // root and is skipped.
                if (!file.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
            }
        }
    }
}
