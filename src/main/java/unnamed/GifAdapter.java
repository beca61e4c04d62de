package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The GIFs of one emoji category (items); a GIF is downloaded once, into .EmojiGif/. */
public class GifAdapter extends RecyclerView.Adapter<GifViewHolder> {
    public final Fragment fragment;
    public final List<Record> items = new ArrayList<>();

    public GifAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /** True when the GIF of that name is already in the download folder. */
    public boolean isDownloaded(String name) {
        if (fragment.getActivity() == null) {
            return false;
        }
        File dir = new File(fragment.getActivity().getExternalFilesDir(null) + "/.EmojiGif/");
        return new File(dir, name + ".GIF").exists() || new File(dir, name + ".gif").exists();
    }

    @Override
    public GifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GifViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(GifViewHolder holder, int position) {
        ((TextView) holder.layout).setText(items.get(position).name);
        holder.layout.setOnClickListener(new ActionClickListener2(0, this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
