package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/** The widget collection's home page: tabs of widget kinds; selectTab shows one. */
public class HomeFragment extends Fragment {
    public static final ArrayList<String> tabList = new ArrayList<>();
    public int currentTab;
    public TabSelector tabSelector;

    public void selectTab(int tab) {
        currentTab = tab;
        if (tabSelector != null) {
            tabSelector.onTabSelected(tab);
        }
    }

    /** Shows the page of a tab. */
    public interface TabSelector {
        void onTabSelected(int tab);
    }
}
