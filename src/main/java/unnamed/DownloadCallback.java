/*
 * Handles the result of downloading an icon theme's pictures. On success, the downloaded file is
 * renamed with a .zip suffix and unpacked into a folder at the file's original path, and the
 * renamed zip is removed. Then the loading view is hidden and, if unpacking finished and the
 * activity is not finishing, the icon is reloaded from disk. On failure only the loading view is
 * hidden. The activity given to the constructor supplies both the binding and the reload.
 */
package unnamed;

import android.view.View;

import com.lib.request.Request;
import com.teldarel.edit.lib.IconEditActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Hears of the download of an icon theme's pictures (a zip written at the theme's folder path):
 * unpacks it into that folder and shows the icon in the theme; a failed download only hides the
 * progress.
 */
public final class DownloadCallback implements Request.Companion.DownloadListener {
    private final IconEditActivity activity;

    public DownloadCallback(IconEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(File file) {
        boolean unpacked = false;
        // The zip name is the original path plus .zip, so the rename frees the original path to
        // become the target folder.
        File zip = new File(file.getPath() + ".zip");
        try {
            // If the path is not a plain file, or the rename fails, unpacking is skipped and
            // unpacked stays false.
            if (file.isFile() && file.renameTo(zip)) {
                unzip(zip, file);
                unpacked = true;
            }
        } catch (IOException e) {
            // An unpack error removes whatever was extracted so far; the finally block still
            // deletes the zip.
            deleteTree(file);
        } finally {
            zip.delete();
        }
        activity.getBinding().loadingView.setVisibility(View.GONE);
        if (unpacked && !activity.isFinishing()) {
            activity.loadIconFromDisk();
        }
    }

    @Override
    public void onFailure(Throwable error) {
        activity.getBinding().loadingView.setVisibility(View.GONE);
    }

    /** Unpacks the zip into target; entries that would leave target are refused. */
    static void unzip(File zip, File target) throws IOException {
        target.mkdirs();
        // The trailing separator stops a sibling whose name starts with the target's name from
        // passing the prefix check.
        String root = target.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("zip entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    copy(in, os, buffer);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int n;
        // Writes each chunk read until the current entry has no more bytes.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
