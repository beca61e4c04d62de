package unnamed;

import android.content.DialogInterface;

import com.welrovan.lib.theme.ThemeInstalledView;

/** Apply button of a built-in theme's confirmation: applies the theme at the position. */
public final class ApplyConfirmListener implements DialogInterface.OnClickListener {
    private final ThemeInstalledView view;
    private final int position;
    public final int mode;

    public ApplyConfirmListener(ThemeInstalledView view, int position, int mode) {
        this.view = view;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        view.applyTheme(position);
        dialog.dismiss();
    }
}
