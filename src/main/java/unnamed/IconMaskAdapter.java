/*
 * Binds one page of icon mask options from an IconMaskPicker into a grid. getItemCount caps a page
 * at rowCount × columnCount, and onBindViewHolder turns a page-local position into an index in the
 * picker's option list through pageIndex. Both methods read pageIndex, so they agree only while it
 * holds the same value. Each cell is sized from the screen width and marked selected when the
 * picker's selected set holds its option. It also gets a click listener that carries the option.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.mask.IconMaskOption;
import com.mi.launcher.cool.R;

public final class IconMaskAdapter extends RecyclerView.Adapter {
    public final IconMaskPicker iconPicker;
    public final Context context;
    public final DisplayMetrics metrics;
    public int pageIndex = 0;

    public IconMaskAdapter(IconMaskPicker iconPicker, Context context, DisplayMetrics metrics) {
        this.iconPicker = iconPicker;
        this.context = context;
        this.metrics = metrics;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        int screenWidth = metrics.widthPixels;
        IconMaskPicker iconPicker = this.iconPicker;
        // The screen width minus the options view's horizontal padding is split into 4 columns.
        // For example, 1080 px with 40 px of padding on each side gives 250 px per column, and
        // 0.73 of that gives a 182 px square item.
        int iconContainerWidth = (screenWidth - iconPicker.optionsView.getPaddingLeft() - iconPicker.optionsView.getPaddingRight()) / 4;
        int itemSize = (int) (iconContainerWidth * 0.73f);
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        // Page offset: with pageIndex 2 and a 2×4 grid, position 0 maps to option 16.
        int first = pageIndex * iconPicker.rowCount * iconPicker.columnCount;
        IconMaskOption maskOption = (IconMaskOption) iconPicker.options.get(first + position);
        boolean selected = iconPicker.selectedOptions.contains(maskOption);
        ImageView imageView = viewHolder.imageView;

        if (selected) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
        // The drawable and tint are updated only when drawableId is positive.
        if (maskOption.drawableId > 0) {
            imageView.setImageDrawable(DrawableLoader.load(context, maskOption.drawableId));
            // The tint is applied only when the icon_mask_size_mode flag is false and the option
            // is not the "none" mask. Otherwise any earlier filter is cleared.
            if (!context.getResources().getBoolean(R.bool.icon_mask_size_mode) && !"none".equals(maskOption.iconMaskName)) {
                imageView.setColorFilter(-1973791);
            } else {
                imageView.clearColorFilter();
            }
        }
        // The first cell of every page, not only of page 0, gets no background.
        if (position == 0) {
            imageView.setBackgroundDrawable(null);
        } else {
            imageView.setBackgroundResource(R.drawable.k_settings_mask_cell_bg);
        }
        imageView.setTag(maskOption);
        imageView.setOnClickListener(new ActionClickListener2(1, this, maskOption));
    }

    @Override
    public final int getItemCount() {
        IconMaskPicker iconPicker = this.iconPicker;
        int capacity = iconPicker.rowCount * iconPicker.columnCount;
        // The last page may be partial. With 10 options, 8 per page and pageIndex 1, this gives
        // min(8, 10 - 8) = 2.
        return Math.min(capacity, iconPicker.options.size() - capacity * pageIndex);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        IconMaskItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.icon_mask_layout_item, parent, false);
        ImageViewHolder viewHolder = new ImageViewHolder(binding.getRoot());
        viewHolder.imageView = binding.icon;
        return viewHolder;
    }
}
