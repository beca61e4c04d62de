package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings page of a widget being edited: its items (each with a name) and the decorations
 * that can be put on it (the built-in baseItems first, then the downloaded ones).
 */
public class SettingsFragment extends Fragment {
    /** One setting item; its name is shown in the list. */
    public static class Item {
        private String name;

        public Item(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /** Lists items by their text (an Item's name, or the item itself). */
    public static class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList items = new ArrayList();

        public void setItems(List newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        public List getItems() {
            return items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            ((TextView) holder.itemView).setText(item instanceof Item ? ((Item) item).getName() : String.valueOf(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public final List baseItems = new ArrayList();
    public final ItemAdapter decorationAdapter = new ItemAdapter();
    private final ItemAdapter itemAdapter = new ItemAdapter();
    private int currentPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(itemAdapter);
        return list;
    }

    /** The item being edited; an empty one is added when there is none. */
    public Item currentItem() {
        List items = itemAdapter.getItems();
        if (items.isEmpty()) {
            items.add(new Item(""));
        }
        return (Item) items.get(Math.min(currentPosition, items.size() - 1));
    }

    public ItemAdapter listAdapter() {
        return itemAdapter;
    }
}
