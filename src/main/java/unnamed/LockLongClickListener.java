package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.mi.launcher.setting.data.SettingData;

/**
 * A long press on the padlock of the desktop lock dialog unlocks the desktop for a while and
 * closes the dialog.
 */
public final class LockLongClickListener implements View.OnLongClickListener {
    private final Context mContext;
    private final Dialog mDialog;

    public LockLongClickListener(Context context, Dialog dialog) {
        mContext = context;
        mDialog = dialog;
    }

    @Override
    public boolean onLongClick(View v) {
        SettingData.setDesktopUnLockDesktop();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        return true;
    }
}
