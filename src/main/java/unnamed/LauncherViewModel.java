package unnamed;

import androidx.lifecycle.ViewModel;

/** The view model the whole application shares (kept in {@code AppEntry.viewModel}). */
public class LauncherViewModel extends ViewModel {
    public LauncherViewModel() {
    }
}
