package unnamed;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/** The sidebar's page: its containers, a loading bar while loading, and the system state view. */
public class SidebarFragment extends Fragment {
    public boolean loadingStarted;
    public ProgressBar loadingBar;
    public ViewGroup container;
    public ArrayList containers;
    public SystemStateInfoView stateInfoView;
}
