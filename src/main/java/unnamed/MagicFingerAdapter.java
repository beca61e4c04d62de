/*
 * RecyclerView adapter for the magic-finger effect picker. It starts with MagicFingerData.allItems
 * and the name saved under pref_magic_finger_position_name, then requests the remote
 * "magic_finger" list. onDataLoaded rebuilds the shared list as a "none" entry, then the default
 * items, then the downloaded ones, and re-reads the saved name. Binding draws each item from a
 * drawable resource, a cached bitmap or a download, and shows the check mark where the name
 * matches selectedName. A click applies the item to the live FingerSlideAnimView, stores its name
 * and refreshes the old and new rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lib.liveeffect.fingerslideanim.FingerSlideAnimView;
import com.lib.liveeffect.fingerslideanim.MagicFingerContainerView;
import com.lib.liveeffect.fingerslideanim.MagicFingerItem;
import com.lib.request.NodeBean;
import com.lib.request.Request;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

public final class MagicFingerAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final Context context;
    public final MagicFingerContainerView container;
    /**
     * Name of the chosen item, matched against item names in onBindViewHolder. It is "none" when
     * nothing has been saved.
     */
    public String selectedName;
    /**
     * Position of the last bound row whose name matched selectedName, or -1 until such a row is
     * bound. onClick uses it to refresh the row that loses the check mark.
     */
    public int selectedPosition = -1;
    /**
     * Starts as the static list object, so the in-place clear and refill in onDataLoaded shows up
     * here too.
     */
    public ArrayList items = MagicFingerData.allItems;

    public MagicFingerAdapter(MagicFingerContainerView container, Context context) {
        this.container = container;
        this.context = context;
        selectedName = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_magic_finger_position_name", "none");
        container.setPreviewSelectItem(selectedName);
        // The request is handed a MagicFingerLoadCallback bound to this adapter, and entries are
        // parsed as MagicFingerItem.
        Request.Companion.loadList(context, ResourceConstants.baseUrl, "magic_finger", "magic_finger", new MagicFingerLoadCallback(this), TypeToken.get(MagicFingerItem.class).getType());
    }

    public static void onDataLoaded(MagicFingerAdapter adapter, ArrayList nodes) {
        ArrayList localList = new ArrayList();

        for (int i = 0; i < nodes.size(); i++) {
            NodeBean fileBean = (NodeBean) nodes.get(i);
            // Each NodeBean's resources object is used directly as the item, then given the node's
            // name and preview URL.
            MagicFingerItem item = (MagicFingerItem) fileBean.getResources();
            item.setName(fileBean.getName());
            item.setPreviewUrl(fileBean.getPreview());
            localList.add(item);
        }

        ArrayList remoteList = MagicFingerData.allItems;
        // Cleared and refilled in place, so any reference to this list, including the items field
        // set at construction, sees the new contents.
        remoteList.clear();

        // After a load, slot 0 holds this "none" entry, and onClick gives position 0 special
        // handling.
        MagicFingerItem lastItem = new MagicFingerItem(R.drawable.ic_none, null);
        lastItem.setName("none");

        remoteList.add(lastItem);
        remoteList.addAll(MagicFingerData.defaultItems);
        remoteList.addAll(localList);

        adapter.items = remoteList;

        MagicFingerContainerView container = adapter.container;
        // The selection is re-read from preferences so it is matched against the rebuilt list.
        adapter.selectedName = PreferenceManager.getDefaultSharedPreferences(container.getContext()).getString("pref_magic_finger_position_name", "none");
        container.setPreviewSelectItem(adapter.selectedName);

        // Follow-up work is posted to the container's queue as DispatchRunnable with code 26 and
        // this adapter.
        container.post(new DispatchRunnable(26, adapter));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MagicFingerViewHolder holder = (MagicFingerViewHolder) viewHolder;
        ImageView imageView = holder.image;
        MagicFingerItem litebuttonItem = (MagicFingerItem) this.items.get(position);
        // Clears the image and both preview tags first, because a recycled view may still show a
        // previous item.
        imageView.setImageBitmap(null);
        imageView.setTag(R.id.preview_tag_id, null);
        imageView.setTag(R.id.preview_tag_file_path, null);
        // A positive image id means a bundled drawable. Otherwise the first data entry and the
        // preview URL are looked up locally, with loadImage used on a miss. With neither source,
        // the view stays blank.
        if (litebuttonItem.getImageID() > 0) {
            imageView.setImageResource(litebuttonItem.getImageID());
        } else if (litebuttonItem.getData() != null) {
            Bitmap bmp = Request.Companion.loadLocalBitmap(this.container.getContext(), litebuttonItem.getData()[0], litebuttonItem.getPreviewUrl());
            if (bmp != null) {
                imageView.setImageBitmap(bmp);
            } else {
                Request.Companion.loadImage(this.container.getContext(), holder.image, litebuttonItem.getData()[0], litebuttonItem.getPreviewUrl(), 0, null);
            }
        }
        if (TextUtils.equals(this.selectedName, ((MagicFingerItem) this.items.get(position)).getName())) {
            holder.select.setVisibility(View.VISIBLE);
            // Set as a side effect of binding, so it is known only once the matching row has been
            // bound.
            this.selectedPosition = position;
        } else {
            holder.select.setVisibility(View.GONE);
        }
        // onClick reads this position back to find the item.
        holder.frame.setTag(Integer.valueOf(position));
    }

    @Override
    public final void onClick(View view) {
        MagicFingerItem item;
        if (view.getId() == R.id.fl_item) {
            int tag = (Integer) view.getTag();
            item = (MagicFingerItem) this.items.get(tag);
            // items that are not downloaded yet cannot be selected
            if (item.getImageID() != R.drawable.ic_none && item.getData() != null) {
                // The "none" entry and items with no data array skip this check.
                if (Request.Companion.loadLocalBitmap(this.context, item.getData()[0], item.getPreviewUrl()) == null) {
                    return;
                }
            }

            FingerSlideAnimView animView = FingerSlideAnimView.current;
            if (animView != null) {
                animView.applyItem(item, true);
                animView.refresh();
                // Position 0, which holds the "none" entry after a load, disables the animation
                // view and gives it a fixed three-frame mf21 resource set.
                if (tag == 0) {
                    animView.setEnabled(false);
                    ArrayList remoteList = MagicFingerData.allItems;
                    int[] ids = {R.drawable.mf21_0, R.drawable.mf21_2, R.drawable.mf21_3};
                    animView.setResourceIDs(new MagicFingerItem(R.drawable.mf21_0, ids));
                    animView.refresh();
                } else {
                    animView.setEnabled(true);
                }
            }
            this.selectedName = item.getName();
            // Saved under the same key that the constructor and onDataLoaded read back.
            PreferenceStore.get(this.container.getContext()).putString(PreferenceStore.getDefaultName(this.container.getContext()), "pref_magic_finger_position_name", item.getName());
            // Example: moving the check from row 3 to row 5 rebinds row 5, which sets
            // selectedPosition to 5 and shows the mark, and rebinds row 3, which hides it.
            this.notifyItemChanged(tag);
            if (this.selectedPosition >= 0) {
                this.notifyItemChanged(this.selectedPosition);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflate(parent, R.layout.magic_finger_item2, parent, false);
        MagicFingerViewHolder holder = new MagicFingerViewHolder(view);

        holder.image = (ImageView) view.findViewById(R.id.iv_item);
        holder.select = (ImageView) view.findViewById(R.id.iv_select);
        holder.frame = view.findViewById(R.id.fl_item);
        // A single adapter-wide listener serves every row, and each row is told apart by its
        // position tag.
        holder.frame.setOnClickListener(this);

        return holder;
    }
}
