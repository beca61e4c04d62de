/*
 * Passes each theme list that the observed data emits straight to the online view.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.welrovan.lib.theme.ThemeOnlineView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.util.ArrayList;

/** Hands the catalogue's themes to the online page. */
public final class OnlineThemesObserver implements Observer<ArrayList<ThemeDataBeans>> {
    private final ThemeOnlineView view;

    public OnlineThemesObserver(ThemeOnlineView view) {
        this.view = view;
    }

    @Override
    public void onChanged(ArrayList<ThemeDataBeans> themes) {
        // The list is handed over as received, with no copy or filtering, and null included if the
        // data holds null.
        view.setThemes(themes);
    }
}
