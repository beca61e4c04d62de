package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.wallpaper.widget.SeparatedTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A page of customization options split into sections: section titles in order, each section's
 * options, the active option, and the tabs and pager that show them.
 */
public class OptionPageController {
    public final Context context;
    public final ArrayList<String> sectionTitles = new ArrayList<>();
    public final HashMap<String, ArrayList<Object>> sectionOptions = new HashMap<>();
    public OptionItem activeOption;
    public RecyclerView.Adapter<?> adapter;
    public SeparatedTabLayout tabLayout;
    public ViewPager2 pager;

    public OptionPageController(Context context) {
        this.context = context;
    }
}
