/*
 * Builds each style cell in code and fills it from the editor activity on every bind: the count
 * and items from getStyleItems, the picture from getIconCache by style name, and the frame from
 * getCurrentStyle. A click makes the clicked style current, asks the activity to apply the style
 * with its current shape option, then rebinds every cell so the frame moves. spanCount is read
 * only when a cell is created, so changing it later affects only cells made afterwards.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldarel.edit.lib.IconEditActivity;

/**
 * The icon editor's styles: each cell shows the icon rendered in that style and the style's name;
 * the current style is framed. A click makes the style current and renders the icon in it.
 */
public final class IconShapeAdapter extends RecyclerView.Adapter<IconShapeAdapter.StyleHolder> {
    private final IconEditActivity activity;
    /** The side of a cell's picture, in pixels (0: the list's own size). */
    public int spanCount;

    public IconShapeAdapter(IconEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return activity.getStyleItems().size();
    }

    @Override
    public StyleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        // A positive spanCount fixes the cell width (for example, 120 gives cells 120 pixels wide
        // with wrapped height). At 0 each cell spans the list's width.
        int side = spanCount > 0 ? spanCount : ViewGroup.LayoutParams.MATCH_PARENT;
        cell.setLayoutParams(new RecyclerView.LayoutParams(side, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView picture = new ImageView(parent.getContext());
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The picture is spanCount pixels square when spanCount is set. At 0 it wraps to the
        // bitmap's own size.
        int pictureSide = spanCount > 0 ? spanCount : ViewGroup.LayoutParams.WRAP_CONTENT;
        cell.addView(picture, new LinearLayout.LayoutParams(pictureSide, pictureSide));
        TextView name = new TextView(parent.getContext());
        name.setTextColor(Color.WHITE);
        name.setGravity(Gravity.CENTER);
        cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new StyleHolder(cell, picture, name);
    }

    @Override
    public void onBindViewHolder(StyleHolder holder, int position) {
        IconStyleItem style = activity.getStyleItems().get(position);
        // The style name is the key that links a style to its rendered picture, so styles sharing
        // a name show the same picture.
        Bitmap render = activity.getIconCache().get(style.name);
        holder.picture.setImageBitmap(render);
        holder.name.setText(style.name);
        // The current style is matched by name, not by object, so a separate IconStyleItem with
        // the same name still counts as current. A null name is never current.
        boolean current = style.name != null && style.name.equals(activity.getCurrentStyle().name);
        if (current) {
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(4, Color.WHITE);
            frame.setCornerRadius(12f);
            holder.itemView.setBackground(frame);
        } else {
            // Holders are recycled, so the frame has to be cleared here or a reused cell would
            // keep an old one.
            holder.itemView.setBackground(null);
        }
        holder.itemView.setSelected(current);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, because items can
            // move after binding. NO_POSITION means the holder is no longer in the list, and the
            // click is ignored.
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            activity.setCurrentStyle(activity.getStyleItems().get(at));
            activity.applyIconStyle(activity.getCurrentShapeOption());
            // Everything is rebound so the old current cell loses its frame and the new one gains
            // it.
            notifyDataSetChanged();
        });
    }

    /** A style's cell. */
    public static final class StyleHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView name;

        StyleHolder(LinearLayout cell, ImageView picture, TextView name) {
            super(cell);
            this.picture = picture;
            this.name = name;
        }
    }
}
