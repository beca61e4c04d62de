package unnamed;

import android.view.View;

/**
 * A tap on the theme screen's "installed" tab (kind 0): shows the installed themes' page (1).
 * ThemeFragment called it TabSelectListener, the name of the icon studio's tab listener.
 */
public final class ThemeTabClickListener implements View.OnClickListener {
    public final int kind;
    public final ThemeFragment fragment;

    public ThemeTabClickListener(int kind, ThemeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.selectPage(1);
        }
    }
}
