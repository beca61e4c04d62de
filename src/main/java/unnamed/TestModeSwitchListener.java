package unnamed;

import android.widget.CompoundButton;

/** Test builds only (mode 4): the switch turns the theme tab's pending refresh on or off. */
public final class TestModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    private final ThemeFragment fragment;

    public TestModeSwitchListener(int mode, ThemeFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ThemeFragment.pendingRefresh = checked;
        if (checked) {
            fragment.needRefresh = true;
        }
    }
}
