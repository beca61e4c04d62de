/*
 * Maps each DownloadState posted during a download onto the installed-themes view. Started and
 * progress states update a progress display titled with the download string. Completion closes
 * that display and opens the apply dialog for the pending theme, while failure closes it, drops
 * the pending theme and shows a toast with the message.
 */
package unnamed;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.mi.launcher.cool.R;
import com.welrovan.lib.theme.ThemeInstalledView;

/**
 * Follows a theme download for the installed-themes page: shows its progress, then offers to
 * apply the theme, or says that it failed.
 */
public final class ThemeDataObserver implements Observer<DownloadState> {
    private final ThemeInstalledView view;

    public ThemeDataObserver(ThemeInstalledView view) {
        this.view = view;
    }

    @Override
    public void onChanged(DownloadState state) {
        String title = ThemeInstalledView.getViewContext(view).getString(R.string.download);
        if (state instanceof DownloadStarted) {
            DownloadStarted started = (DownloadStarted) state;
            ThemeInstalledView.showDownloadProgress(view, title, started.getDownloaded(), started.getTotal());
        } else if (state instanceof DownloadProgress) {
            DownloadProgress progress = (DownloadProgress) state;
            ThemeInstalledView.showDownloadProgress(view, title, progress.getDownloaded(), progress.getTotal());
        } else if (state instanceof DownloadCompleted) {
            view.dismissDownloadProgress();
            // Without a pending theme, the download only ends the progress display and no dialog
            // is offered.
            if (ThemeInstalledView.getTempDownloadTheme(view) != null) {
                ThemeInstalledView.showReadyForApplyDialog(view, ThemeInstalledView.getTempDownloadTheme(view));
            }
        } else if (state instanceof DownloadFailed) {
            view.dismissDownloadProgress();
            // Cleared so that a later completion cannot offer the theme whose download failed.
            ThemeInstalledView.clearTempDownloadTheme(view);
            Toast.makeText(ThemeInstalledView.getViewContext(view),
                    "Download failed: " + ((DownloadFailed) state).getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
