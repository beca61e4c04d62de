package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists video folders, each as its name and image count; a tap passes the folder to listener.
 * With multiSelect the list is shown while several videos may be picked.
 */
public class VideoFolderAdapter extends RecyclerView.Adapter<VideoFolderAdapter.FolderHolder> {
    public final Context context;
    public final ArrayList<VideoFolder> folders;
    public final boolean multiSelect;
    public VideoFolderCallback listener;

    public VideoFolderAdapter(Context context, ArrayList<VideoFolder> folders, boolean multiSelect) {
        this.context = context;
        this.folders = folders;
        this.multiSelect = multiSelect;
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setPadding(32, 24, 32, 24);
        return new FolderHolder(view);
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        VideoFolder folder = folders.get(position);
        holder.name.setText(folder.name + " (" + folder.images.size() + ")");
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFolderSelected(folder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders == null ? 0 : folders.size();
    }

    /** One row: the folder's name. */
    public static final class FolderHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public FolderHolder(TextView itemView) {
            super(itemView);
            this.name = itemView;
        }
    }
}
