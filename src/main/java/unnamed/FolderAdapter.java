package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists image folders, each as its name and image count; a tap passes the folder to callback.
 * With multiSelect the list is shown while several images may be picked.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
    public final Context context;
    public final ArrayList<ImageFolder> folders;
    public final boolean multiSelect;
    public FolderSelectionCallback callback;

    public FolderAdapter(Context context, ArrayList<ImageFolder> folders, boolean multiSelect) {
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
        ImageFolder folder = folders.get(position);
        holder.name.setText(folder.name + " (" + folder.images.size() + ")");
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onFolderSelected(folder);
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
