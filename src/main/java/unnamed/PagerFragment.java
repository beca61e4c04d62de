package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/** A fragment that pages through items; pendingItems holds the items the next adapter shows. */
public class PagerFragment extends Fragment {
    public static final ArrayList<Object> pendingItems = new ArrayList<>();
    public ViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = new ViewPager(inflater.getContext());
        pager.setId(View.generateViewId());
        return pager;
    }
}
