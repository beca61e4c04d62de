/*
 * Dialog button listener that starts a theme download. A click hands the stored view, zip URL,
 * folder path and theme data, together with the clicked dialog, to
 * ThemeInstalledView.startDownload.
 */
package unnamed;

import android.content.DialogInterface;

import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

/** Download button of a store theme that is not on the device yet (mode 4). */
public final class DownloadClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    private final ThemeInstalledView view;
    private final String zipUrl;
    private final String dirPath;
    private final ThemeDataBeans beans;

    public DownloadClickListener(int mode, ThemeInstalledView view, String zipUrl, String dirPath, ThemeDataBeans beans) {
        this.mode = mode;
        this.view = view;
        this.zipUrl = zipUrl;
        this.dirPath = dirPath;
        this.beans = beans;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ThemeInstalledView.startDownload(view, zipUrl, dirPath, beans, dialog);
    }
}
