package unnamed;

import android.app.Dialog;

import com.lib.liveeffect.PictureEffectSettingActivity;

/** Back on the UI thread after the effect pictures are saved: closes the progress dialog. */
public final class UiUpdateRunnable implements Runnable {
    public final PictureEffectSettingActivity activity;
    public final Dialog dialog;
    public final int kind;

    public UiUpdateRunnable(PictureEffectSettingActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
