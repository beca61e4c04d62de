package unnamed;

import android.widget.CompoundButton;

/** The "don't show again" box of the MIUI wallpaper notice: saves its state for the next time. */
public final class NoticeCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        PreferenceStore.getInstance(button.getContext()).putBoolean(PreferenceStore.getPrefName(button.getContext()), "miui_dynamic_wallpaper_notice_tips", checked);
    }
}
