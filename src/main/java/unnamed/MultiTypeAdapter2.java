/*
 * Serves six different RecyclerView lists from one adapter class. The type field picks the list,
 * and data holds the host object that list reads from. getItemCount, onCreateViewHolder and
 * onBindViewHolder each switch on type, so data's runtime class must match it. That means
 * ShapeEditView for 0, BorderSectionView for 1, CollectionActivity for 2, FontColorSectionView for
 * 3, PictureEffectSettingActivity for 4 and ShapeView for any other value. Each creation branch
 * must also produce the holder class its bind branch casts to, and taps go to listener objects
 * given the position and the host.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.collection.dalnorio.CollectionActivity;
import com.collection.dalnorio.customview.BorderSectionView;
import com.collection.dalnorio.customview.FontColorSectionView;
import com.collection.dalnorio.customview.ShapeView;
import com.iconlib.edit.studio.views.PathView;
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.lib.liveeffect.views.ColorView;
import com.mi.launcher.cool.R;

import java.util.Objects;

import kotlin.ranges.RangesKt;

public final class MultiTypeAdapter2 extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime; the viewType that RecyclerView passes is ignored, so every
     * row of one adapter uses the same layout.
     */
    public final int type;
    /**
     * Untyped host reference that each branch casts, so a mismatch with type surfaces as a
     * ClassCastException on first use.
     */
    public final Object data;

    public MultiTypeAdapter2(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final int getItemCount() {
        switch (type) {
            case 0: {
                return ((ShapeEditView) data).shapes.size();
            }
            case 1: {
                return BorderSectionView.borderIcons.size();
            }
            case 2: {
                // The date list has a fixed length of 10, so DateFormatList.formats must hold at
                // least ten entries for binding to succeed.
                return 10;
            }
            case 3: {
                return FontColorSectionView.colors.size();
            }
            case 4: {
                return ((PictureEffectSettingActivity) data).colorItems.size();
            }
            default: {
                // Adds one extra row ahead of the shape icons: position 0 is the "none" choice,
                // and position p shows entry p - 1.
                return ShapeView.shapeIcons.size() + 1;
            }
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, final int position) {

        switch (type) {
            case 0: {
                final var pathViewHolder = (PathViewHolder) viewHolder;
                final var shapeEditView = (ShapeEditView) data;

                final var pathView = pathViewHolder.pathView;
                final var iconShape = (AdaptiveIconShape) shapeEditView.shapes.get(position);

                // Each row draws the outline of the shape at the same index in
                // shapeEditView.shapes.
                final var path = iconShape.shape.toPath();

                pathView.setPath(path);

                // The listener receives the row position and the host view, tying the tap to this
                // shape.
                pathView.setOnClickListener(new ShapeItemClickListener(position, 0, shapeEditView));
                break;
            }
            case 1: {
                final var widgetHolder = (WidgetHolder) viewHolder;
                final var bg = (BorderSectionView) data;

                final int intValue = ((Number) BorderSectionView.borderIcons.get(position)).intValue();
                // The border id is recorded on the holder before any loading starts; it is the
                // same value used as the cache key and given to the load task.
                widgetHolder.borderId = intValue;

                // 在绑定数据前清理掉之前绑定的任务
                final var imageView = widgetHolder.image;
                final var checkMark = widgetHolder.checkMark;
                if (widgetHolder.loadTask != null) {
                    widgetHolder.loadTask.cancel(true);
                }
                widgetHolder.loadTask = null;

                // 先显示缓存图 如果没缓存就启动异步处理
                final var cachedBitmap = (Bitmap) bg.cache.get(intValue);
                if (cachedBitmap != null) {
                    imageView.setImageBitmap(cachedBitmap);
                } else {
                    // On a cache miss, the row shows a solid placeholder color and starts a
                    // BorderLoadTask for this id. Keeping the task on the holder lets the cancel
                    // step above reach it on the next bind.
                    imageView.setImageDrawable(new ColorDrawable(-591879));
                    widgetHolder.loadTask = new BorderLoadTask(widgetHolder, bg, intValue);
                    widgetHolder.loadTask.execute(new Void[0]);
                }

                // 是否选中
                if (bg.getIndex() == position) {
                    // Row 0 never shows the check mark, even when selected. Other rows show it
                    // only when their position equals bg.getIndex().
                    if (position != 0) {
                        checkMark.setVisibility(View.VISIBLE);
                        checkMark.clearColorFilter();
                    } else {
                        checkMark.setVisibility(View.INVISIBLE);
                    }
                } else {
                    checkMark.setVisibility(View.INVISIBLE);
                }
                imageView.setOnClickListener(new BorderItemClickListener(bg, position, this, widgetHolder, 0));
                break;
            }
            case 2: {
                final var date = (DateHolder) viewHolder;
                // The text comes from the shared DateFormatList.formats list, not from data, and
                // dateText was found by id in onCreateViewHolder.
                date.dateText.setText((CharSequence) DateFormatList.formats.get(position));
                date.itemView.setOnClickListener(new DateItemClickListener(this, position, 1));
                break;
            }
            case 3: {

                FontColorHolder fontColor = (FontColorHolder) viewHolder;
                final var itemView = fontColor.colorImage;
                final var checkMarkView = fontColor.checkMark;
                // The check mark is hidden first because holders are reused; only the selected row
                // turns it back on below.
                checkMarkView.setVisibility(View.GONE);

                final var fontSectionView = (FontColorSectionView) data;

                itemView.setOnClickListener(new SectionItemClickListener(fontSectionView, position, this, 0));

                // Only row 0 gets a gray 1dp stroke. Other rows reset the stroke width to 0 so a
                // recycled row does not keep it.
                if (position == 0) {
                    itemView.setStrokeColorResource(R.color.gray_shallow);
                    itemView.setStrokeWidthResource(R.dimen.dp_1);
                } else {
                    itemView.setStrokeWidth(0f);
                }

                var topLeftCorner = new CornerTreatment();
                var topRightCorner = new CornerTreatment();
                var bottomRightCorner = new CornerTreatment();
                var bottomLeftCorner = new CornerTreatment();
                var topEdge = new TypeHelper(0);
                var rightEdge = new TypeHelper(0);
                var bottomEdge = new TypeHelper(0);
                var leftEdge = new TypeHelper(0);

                // All four corners share one radius, read once from dp_16 in pixels, with fresh
                // corner treatments and edge helpers for each bind.
                var mDimension = fontSectionView.getResources().getDimension(R.dimen.dp_16);
                var topLeftCornerSize = new CornerSize(mDimension);
                var topRightCornerSize = new CornerSize(mDimension);
                var bottomRightCornerSize = new CornerSize(mDimension);
                var bottomLeftCornerSize = new CornerSize(mDimension);

                var builder = new ShapeAppearanceBuilder(0);
                builder.topLeftCorner = topLeftCorner;
                builder.topRightCorner = topRightCorner;
                builder.bottomRightCorner = bottomRightCorner;
                builder.bottomLeftCorner = bottomLeftCorner;
                builder.topLeftSize = topLeftCornerSize;
                builder.topRightSize = topRightCornerSize;
                builder.bottomRightSize = bottomRightCornerSize;
                builder.bottomLeftSize = bottomLeftCornerSize;
                builder.topEdge = topEdge;
                builder.rightEdge = rightEdge;
                builder.bottomEdge = bottomEdge;
                builder.leftEdge = leftEdge;

                // A new drawable is built on every bind, and its fill is the color at this
                // position in FontColorSectionView.colors.
                MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(builder);

                materialShapeDrawable.setFillColor(ColorStateList.valueOf(((Number) FontColorSectionView.colors.get(position)).intValue()));

                itemView.setImageDrawable(materialShapeDrawable);

                if (fontSectionView.getSelectedColorIndex() == position) {
                    checkMarkView.setVisibility(View.VISIBLE);
                    checkMarkView.clearColorFilter();
                }

                break;
            }
            case 4: {
                ColorItemHolder holder = (ColorItemHolder) viewHolder;
                PictureEffectSettingActivity activity = (PictureEffectSettingActivity) data;
                ColorItem item = (ColorItem) activity.colorItems.get(position);
                View itemView = holder.itemView;
                ColorView colorView = holder.colorView;
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams != null) {
                    // Width -1 is MATCH_PARENT, and the height is 32dp converted to pixels with
                    // the activity's display metrics.
                    layoutParams.width = -1;
                    layoutParams.height = DisplayUtils.dpToPx(32.0f, activity.getResources().getDisplayMetrics());
                }
                // The stroke, gradient and more flags and the click listener are reset on every
                // bind so a recycled row carries nothing over; item.type then overrides them.
                colorView.setStroke(true);
                colorView.setGradient(false);
                colorView.setMore(false);
                colorView.setOnClickListener(new ColorItemClickListener(this, item, 0));
                int itemType = item.type;
                int[] colors = item.colors;
                // Type 0 uses colors[0] as a solid color, and type 1 needs at least two colors for
                // a gradient. Types 3 and 4 turn the row into a "more" entry with its own click
                // listener. Any other type keeps the defaults set above.
                if (itemType == 0) {
                    colorView.setColor(colors[0]);
                } else if (itemType == 1) {
                    colorView.setColor(colors[0]);
                    colorView.setColor2(colors[1]);
                    colorView.setGradient(true);
                } else if (itemType == 3) {
                    colorView.setMore(true);
                    colorView.setOnClickListener(new ViewClickDispatcher(15, this));
                } else if (itemType == 4) {
                    colorView.setMore(true);
                    colorView.setOnClickListener(new ClickActionListener(20, this));
                }
                break;
            }
            default: {
                final var shapeItem = (ShapeHolder) viewHolder;
                final var pv = (ShapeView) data;
                final var ivIcon = shapeItem.icon;
                final var cur = shapeItem.selectedMark;
                if (position == 0) {
                    // Position 0 is the "none" entry and uses a fixed drawable with a color
                    // filter. Other rows clear that filter, because recycled views may still carry
                    // it.
                    ivIcon.setImageResource(R.drawable.island_none);
                    ivIcon.setColorFilter(-16777216);
                } else {
                    // 选项
                    ivIcon.setColorFilter(null);
                    // The row count comes from shapeIcons, so this check keeps get within shapes.
                    // Position 3, for example, needs at least three shapes to show index 2.
                    if (ShapeView.shapes.size() > position - 1) {
                        ivIcon.setImageBitmap((Bitmap) ShapeView.shapes.get(position - 1));
                    }
                }

                // ShapeView.selectedPosition counts the "none" row as 0, matching the adapter
                // positions.
                if (position == pv.selectedPosition) {
                    cur.setVisibility(View.VISIBLE);
                } else {
                    cur.setVisibility(View.GONE);
                }

                shapeItem.itemView.setOnClickListener(new SectionItemClickListener(pv, position, 3, this));
                break;
            }
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (type) {
            case 0: {
                var layoutInflater = LayoutInflater.from(((ShapeEditView) data).getContext());
                var pathView = layoutInflater.inflate(R.layout.lib_shape_edit_item, parent, false);
                pathView.getClass();

                // The root of lib_shape_edit_item must itself be a PathView, because the inflated
                // view is cast to it directly.
                var view = (PathView) pathView;

                // Cells are square, with a side of one quarter of the smaller screen dimension
                // from the system display metrics. On a 1080×2400 display the smaller side is
                // 1080, giving 270 pixels for both width and height.
                view.getLayoutParams().width = RangesKt.coerceAtMost((int) (1.0f * Resources.getSystem().getDisplayMetrics().widthPixels),
                        (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 1.0f)) / 4;

                view.getLayoutParams().height = view.getLayoutParams().width;

                PathViewHolder holder = new PathViewHolder(view);
                holder.pathView = view;
                return holder;
            }
            case 1: {
                final var bg = (BorderSectionView) data;
                var view = LayoutInflater.from(bg.getContext()).inflate(R.layout.edititem_bg_item, parent, false);
                // requireNonNull makes a null inflation result fail here rather than inside the
                // holder.
                return new WidgetHolder(Objects.requireNonNull(view));
            }
            case 2: {
                // Here data must be a CollectionActivity, which serves only as the inflater's
                // context; binding reads from DateFormatList instead.
                var view = LayoutInflater.from((CollectionActivity) data).inflate(R.layout.item_date, parent, false);
                final var holder = new DateHolder(view);
                holder.dateText = (TextView) view.findViewById(R.id.date);
                return holder;
            }
            case 3: {
                final var colorSectionView = (FontColorSectionView) data;
                var view = LayoutInflater.from(colorSectionView.getContext()).inflate(R.layout.edititem_font_item, parent, false);
                return new FontColorHolder(Objects.requireNonNull(view));
            }
            case 4: {
                var logView = (PictureEffectSettingActivity) data;
                // Inflates through data binding, so the ColorView comes from the generated binding
                // rather than a lookup by id.
                LiveColorViewItemBinding binding = (LiveColorViewItemBinding) DataBindingUtil.inflate(logView.getLayoutInflater(), R.layout.live_color_view_item, parent, false);
                ColorView colorView = binding.colorView;
                ColorItemHolder holder = new ColorItemHolder(colorView);
                holder.colorView = colorView;
                return holder;
            }
            default: {
                final var shapeView = (ShapeView) data;
                var view = LayoutInflater.from(shapeView.getContext()).inflate(R.layout.edititem_shape_item, parent, false);
                return new ShapeHolder(Objects.requireNonNull(view));
            }
        }
    }
}
