/*
 * ViewPager2 asks createFragment for page 0 or 1. Page 0 is a StorePage wired back to this
 * adapter; page 1 is a MineFragment registered as the activity's loader. The store page builds a
 * two-column grid whose StoreAdapter reads the static items list. It stores that adapter in
 * pager.adapter, so code holding the pager can refresh the grid after items changes. Because items
 * is static, every StoreAdapter reads one shared list.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.mi.launcher.cool.R;
import com.welrovan.videowallpaper.VideoPreviewActivity;
import com.welrovan.videowallpaper.VideoWallpaperActivity;

import java.util.ArrayList;

/**
 * The pages of the video wallpaper screen: the store (items, loaded from the server) and the
 * user's own videos (MineFragment, the activity's loader). adapter is the store grid's adapter
 * once the store page exists.
 */
public final class VideoPagerAdapter extends FragmentStateAdapter {
    /**
     * Nothing here adds to this list; StoreAdapter reads it on every bind, so a change shows only
     * once the grid's adapter is notified.
     */
    public static final ArrayList<VideoWallpaperItem> items = new ArrayList<>();

    public final VideoWallpaperActivity activity;
    public RecyclerView.Adapter adapter;

    public VideoPagerAdapter(FragmentActivity fragmentActivity, VideoWallpaperActivity activity) {
        super(fragmentActivity);
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            StorePage page = new StorePage();
            page.pager = this;
            return page;
        }
        MineFragment mine = new MineFragment();
        // Each new MineFragment replaces the activity's loader, so the activity always reaches the
        // newest one.
        activity.loader = mine;
        return mine;
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages: position 0 is the store, and any other position gets a MineFragment.
        return 2;
    }

    /** The store grid: each video's thumbnail and name; a click opens its preview. */
    public static final class StorePage extends Fragment {
        public VideoPagerAdapter pager;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            RecyclerView grid = new RecyclerView(inflater.getContext());
            grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
            StoreAdapter storeAdapter = new StoreAdapter();
            grid.setAdapter(storeAdapter);
            // pager is set only by createFragment, so a fragment rebuilt from saved state starts
            // without it.
            if (pager == null) {
                // Restored by the system, not made by createFragment: the screen's pager is the host.
                pager = ((VideoWallpaperActivity) requireActivity()).controller;
            }
            if (pager != null) {
                // Replaces the adapter of any earlier store view, so refreshes reach the grid now
                // on screen.
                pager.adapter = storeAdapter;
            }
            return grid;
        }
    }

    static final class StoreHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;

        StoreHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            name = view.findViewById(R.id.video_name);
        }
    }

    static final class StoreAdapter extends RecyclerView.Adapter<StoreHolder> {
        @Override
        public StoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StoreHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_store_item, parent, false));
        }

        @Override
        public void onBindViewHolder(StoreHolder holder, int position) {
            // position indexes the static list directly, so items must not shrink without the
            // adapter being notified.
            VideoWallpaperItem item = items.get(position);
            holder.name.setText(item.name);
            Glide.with(holder.thumbnail).load(item.thumbnailUrl).placeholder(R.drawable.ic_video_default).into(holder.thumbnail);
            // The position is read at click time and reflects moves since binding; the item's name
            // and links are the ones captured at bind.
            holder.itemView.setOnClickListener(v -> VideoPreviewActivity.launch(v.getContext(), holder.getBindingAdapterPosition(),
                    item.thumbnailUrl, item.videoUrl, item.name, item.primeTag));
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list as it stands at each call.
            return items.size();
        }
    }
}
