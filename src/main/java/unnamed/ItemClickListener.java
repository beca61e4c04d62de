package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.collection.dalnorio.customview.BackgroundSectionView;

/**
 * A tap on an item. Without a target: an app of the drawer sort grid, where apps are only moved,
 * so it does nothing. With a target, kind picks what it is: 0 a background of the background
 * section (target its IconAdapter), which becomes the selected one; 2 a photo of the photo list
 * (target its IconAdapter), which nothing selects.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener, View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public ItemClickListener() {
        this(null, -1, -1);
    }

    public ItemClickListener(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            IconAdapter adapter = (IconAdapter) target;
            BackgroundSectionView section = (BackgroundSectionView) adapter.host;
            int previous = section.selectedIndex;
            if (previous == position) {
                return;
            }
            section.selectedIndex = position;
            if (previous >= 0) {
                adapter.notifyItemChanged(previous);
            }
            adapter.notifyItemChanged(position);
        }
    }
}
