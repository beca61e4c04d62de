package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The theme tab's base: a store page that can apply a theme and reloads its lists when packages
 * changed (packageChanged) or the store asked for it (needRefresh).
 */
public abstract class StoreTabFragment extends BaseFragment {
    public boolean needRefresh;
    /** Set when an app was installed or removed; the next refresh reloads the lists. */
    public boolean packageChanged;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    public abstract void initViews(View contentView, Bundle savedInstanceState);

    public abstract void refreshThemes();

    public abstract void resetFlag();

    /** Applies the theme chosen on the page; false when there is none to apply. */
    public abstract boolean applyNewTheme();

    public abstract void onHide();

    public abstract void onShow();

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return createContentView(inflater, container);
    }

    @Override
    public final void setupViews(View view, Bundle savedInstanceState) {
        initViews(view, savedInstanceState);
    }

    @Override
    public final void refreshTab() {
        if (packageChanged) {
            needRefresh = true;
            packageChanged = false;
        }
        refreshThemes();
    }

    @Override
    public final void onTabStarted() {
        onShow();
    }

    @Override
    public final void onTabStopped() {
        onHide();
    }

    @Override
    public final void onTabDetached() {
        resetFlag();
    }
}
