/*
 * Shows a serialized list of Record objects as a grid in a RecyclerView; the list arrives in the
 * fragment arguments under "data". onCreate reads the list. onCreateView then inflates the layout
 * and copies three fields of each record into parallel lists, where index i of each comes from
 * record i. It also wires a grid layout manager, a bottom-spacing decoration and a GridItemAdapter
 * built from this fragment and the same list.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

public class MainGridFragment extends androidx.fragment.app.Fragment {

    public List items;
    public RecyclerView recyclerView;
    public ArrayList titles;
    public ArrayList subtitles;
    public ArrayList paths;
    public GridItemAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before onCreate runs. A missing "data" entry leaves items null,
        // which makes the copy loop below skip.
        items = (List) getArguments().getSerializable("data");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_main, container, false);

        titles = new ArrayList();
        subtitles = new ArrayList();
        paths = new ArrayList();

        if (items != null) {
            for(int i = 0; i < items.size(); i++){
                Record record = (Record) items.get(i);
                String path = record.path;
                String url = record.url;
                String title = record.title;
                titles.add(path);
                subtitles.add(url);
                paths.add(title);
            }
        }

        recyclerView = inflate.findViewById(R.id.myrv);

        getContext();
        GridLayoutManager layoutManager = new GridLayoutManager(4);
        adapter = new GridItemAdapter(this, items);

        recyclerView.setLayoutManager(layoutManager);
        // getDimension returns a float in pixels, and the cast truncates it, so 12.6 becomes a
        // 12-pixel gap.
        recyclerView.addItemDecoration(new BottomSpaceDecoration((int)getResources().getDimension(R.dimen.item_emoji_padding_bottom)));
        recyclerView.setAdapter(adapter);
        return inflate;
    }
}
