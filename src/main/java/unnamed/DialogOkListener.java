package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.SeekBar;

import com.mi.launcher.Launcher;
import com.mi.launcher.theme.ITheme;
import com.welrovan.lib.theme.KKStoreTabHostActivity;

import java.util.ArrayList;

/**
 * Dialog button or row listener of the icon theme screens.
 * With a seek bar: the colour theme's icon scale dialog; the bar runs in half steps from 60%, so
 * progress 50 stores 0.85 ("pref_color_app_icon_scale") and shows "85%".
 * With a theme list: a row of the icon theme chooser; "more" opens the theme store, any other
 * theme goes to the chooser's listener.
 */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    private final SharedPreferences prefs;
    private final SeekBar seekBar;
    private final Preference preference;

    private final ITheme theme;
    private final Launcher launcher;
    private final ITheme.EventListener listener;
    private final ArrayList<ITheme.ThemeData> themes;

    public DialogOkListener(SharedPreferences prefs, SeekBar seekBar, Preference preference) {
        this.prefs = prefs;
        this.seekBar = seekBar;
        this.preference = preference;
        this.theme = null;
        this.launcher = null;
        this.listener = null;
        this.themes = null;
    }

    public DialogOkListener(ITheme theme, Launcher launcher, ITheme.EventListener listener, ArrayList<ITheme.ThemeData> themes) {
        this.prefs = null;
        this.seekBar = null;
        this.preference = null;
        this.theme = theme;
        this.launcher = launcher;
        this.listener = listener;
        this.themes = themes;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (themes == null) {
            int percent = seekBar.getProgress() / 2 + 60;
            prefs.edit().putFloat("pref_color_app_icon_scale", percent / 100f).commit();
            if (preference != null) {
                preference.setSummary(percent + "%");
            }
            dialog.dismiss();
            return;
        }
        if (which < 0 || which >= themes.size()) {
            return;
        }
        ITheme.ThemeData data = themes.get(which);
        dialog.dismiss();
        if ("more".equals(data.getPackageName())) {
            KKStoreTabHostActivity.start(launcher, "THEME");
        } else if (listener != null) {
            listener.event(data);
        }
    }
}
