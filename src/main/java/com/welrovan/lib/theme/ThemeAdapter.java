package com.welrovan.lib.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mi.launcher.cool.R;
import com.welrovan.lib.theme.model.ThemeItem;

import java.util.List;

/**
 * The store's theme grid: preview, name and a mark on the theme in use. The adapter shows the
 * caller's list itself, so the caller only notifies it after changing the list. In online mode
 * the mark shows the download state instead (always "not downloaded": downloaded themes leave
 * the online list).
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {

    /** Told when a theme is tapped, with its position in the list. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<ThemeItem> themes;
    private boolean onlineMode;
    private OnItemClickListener listener;

    public ThemeAdapter(Context context, List<ThemeItem> themes) {
        this.context = context;
        this.themes = themes;
    }

    public void setOnlineMode(boolean online) {
        this.onlineMode = online;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Lets go of the click listener; the adapter is not used after this. */
    public void release() {
        listener = null;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.theme_store_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ThemeItem item = themes.get(position);
        holder.title.setText(item.getTitle());
        if (onlineMode) {
            holder.mark.setText(R.string.download);
            holder.mark.setVisibility(View.VISIBLE);
        } else {
            holder.mark.setText(R.string.theme_applied);
            holder.mark.setVisibility(item.isCurrent() ? View.VISIBLE : View.GONE);
        }
        String preview = item.getPreviewUrl();
        if (preview != null && !preview.isEmpty()) {
            Glide.with(context).load(preview).into(holder.preview);
        } else {
            Glide.with(context).clear(holder.preview);
            holder.preview.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, at);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView preview;
        final TextView title;
        final TextView mark;

        Holder(View view) {
            super(view);
            preview = view.findViewById(R.id.theme_preview);
            title = view.findViewById(R.id.theme_title);
            mark = view.findViewById(R.id.theme_mark);
        }
    }
}
