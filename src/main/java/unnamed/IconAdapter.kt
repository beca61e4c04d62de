/*
 * Serves one RecyclerView in a mode fixed at construction, and each mode has its own item count,
 * layout, holder type and bind routine. host and source are untyped, and every method casts them
 * according to mode. host is the item provider: a section view, an editing activity or a bitmap
 * list. source is a Context or a LayoutInflater. A value of the wrong type, or a holder from
 * another mode, fails with a ClassCastException.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.collection.dalnorio.customview.BackgroundSectionView
import com.teldarel.edit.lib.IconEditActivity
import com.mi.launcher.cool.R
import java.util.Objects

// mode 0: backgrounds, 1: icon shapes, 2: photo list
class IconAdapter private constructor(
    @JvmField val mode: Int,
    @JvmField var host: Any?,
    @JvmField var source: Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(bgBox: BackgroundSectionView, context: Context) : this(0, bgBox, context)
    /**
     * Mode 1 keeps a LayoutInflater in source, which onCreateViewHolder hands to DataBindingUtil;
     * mode 0 keeps a Context there instead.
     */
    constructor(activity: IconEditActivity, context: IconEditActivity) : this(
        1, activity, LayoutInflater.from(context)
    )
    /**
     * Mode 2 starts with host and source null, yet every override reads them as an ArrayList of
     * Bitmap and a Context, so both must be assigned before the list is shown.
     */
    constructor() : this(2, null, null)

    override fun getItemCount(): Int = when (mode) {
        0 -> (host as BackgroundSectionView).backgroundIds.size
        1 -> (host as IconEditActivity).shapeOptions.size
        else -> (host as java.util.ArrayList<*>).size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> bindBgItem(holder as BgItemViewHolder, source as Context, host as BackgroundSectionView, position)
            1 -> bindShapeItem(holder as ShapeItemViewHolder, host as IconEditActivity, position)
            else -> bindPhotoItem(holder as PhotoViewHolder, host as java.util.ArrayList<Bitmap>, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (mode) {
        0 -> {
            val view = LayoutInflater.from((host as BackgroundSectionView).context).inflate(R.layout.edititem_bg_item, parent, false)
            BgItemViewHolder(view).also {
                it.imageView = view.findViewById(R.id.bg_item_old)
                it.selectedView = view.findViewById(R.id.bg_item_selected)
                it.labelView = view.findViewById(R.id.bg_item_tv)
            }
        }
        1 -> {
            val binding = DataBindingUtil.inflate(source as LayoutInflater, R.layout.icon_edit_shape_item, parent, false) as ShapeItemBinding
            ShapeItemViewHolder(Objects.requireNonNull(binding))
        }
        else -> {
            val view = LayoutInflater.from(source as Context).inflate(R.layout.item_photo_layout, parent, false)
            PhotoViewHolder(view).also { it.photoView = view.findViewById(R.id.photo) }
        }
    }

    private fun bindPhotoItem(holder: PhotoViewHolder, photos: java.util.ArrayList<Bitmap>, position: Int) {
        holder.photoView.setImageBitmap(photos[position])
        holder.photoView.setOnClickListener(ItemClickListener(this, position, 2))
    }

    private fun bindBgItem(holder: BgItemViewHolder, context: Context, bgBox: BackgroundSectionView, position: Int) {
        val selectedView = holder.selectedView
        // Hidden on every bind so a recycled holder never keeps an old selection marker; for
        // position 0 it stays hidden, because the later visibility update skips that position.
        selectedView.visibility = View.GONE
        holder.imageView.setImageDrawable(ColorDrawable(0xFFF6F7F9.toInt()))
        val layoutParams = holder.itemView.layoutParams ?: ViewGroup.LayoutParams(
            bgBox.resources.getDimension(R.dimen.dp_40).toInt(),
            bgBox.resources.getDimension(R.dimen.dp_40).toInt()
        )
        layoutParams.width = bgBox.resources.getDimension(R.dimen.dp_40).toInt()
        val isTransparent = (bgBox.alternateMode && position == 50) || (!bgBox.alternateMode && position == 52)
        if (isTransparent) {
            selectedView.setColorFilter(-16777216)
        } else {
            selectedView.colorFilter = null
        }
        holder.labelView.visibility = View.GONE
        holder.backgroundId = bgBox.backgroundIds[position]
        val taskId = holder.backgroundId
        // Cancels and drops the task left over from this holder's previous item before a new one
        // may be started.
        holder.loadTask?.let {
            it.cancel(true)
            holder.loadTask = null
        }
        // Cache key combines item size and background id
        val cacheKey = (bgBox.resources.getDimensionPixelSize(R.dimen.dp_40).toLong() or (taskId.toLong() shl 16)).let { it xor (it ushr 32) }
        val cachedBitmap = bgBox.bitmapCache[cacheKey.toInt()]
        if (cachedBitmap != null) {
            holder.imageView.setImageBitmap(cachedBitmap)
        } else {
            holder.imageView.setImageDrawable(ColorDrawable(0xFFF6F7F9.toInt()))
            // On a miss the placeholder stays while BgIconLoadTask runs with this background id;
            // the task is stored on the holder so the next bind can cancel it.
            BgIconLoadTask(holder, bgBox).also { holder.loadTask = it }.execute(taskId)
        }
        if (position != 0) {
            selectedView.visibility = if (bgBox.selectedIndex == position) View.VISIBLE else View.GONE
        }
        val shouldShowBorder = (bgBox.alternateMode && position == 50) || (!bgBox.alternateMode && position == 52)
        if (shouldShowBorder) {
            val shapeDrawable = ShapeDrawable(OvalShape()).apply {
                paint.color = CoroutineLauncher.getColor(context, R.color.gray_shallow)
                paint.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.dp_7).toFloat()
                paint.style = Paint.Style.STROKE
            }
            holder.imageView.background = shapeDrawable
        } else {
            holder.imageView.background = null
        }
        holder.itemView.setOnClickListener(ItemClickListener(this, position, 0))
    }

    private fun bindShapeItem(holder: ShapeItemViewHolder, activity: IconEditActivity, position: Int) {
        // Positions 0 to 11 cycle through colors 0 to 2 and later positions through colors 3 to 5;
        // position 13 picks index 13 % 3 + 3 = 4.
        val colorIndex = if (position >= 12) 3 else 0
        val shapeColor = IconEditActivity.shapeColors[position % 3 + colorIndex]
        val shapeItem = holder.binding
        val imageView = shapeItem.shapeView
        val options = activity.shapeOptions
        val shapeOption = options[position] as ShapeOption
        val shapePath = shapeOption.shape.outline.toPath()
        val stateListDrawable = StateListDrawable()
        val iconSize = activity.getIconSize2()
        val bitmapUnselected = Bitmap.createBitmap(iconSize, activity.getIconSize2(), Bitmap.Config.ARGB_8888)
        val canvasUnselected = Canvas(bitmapUnselected)
        val paintUnselected = Paint(5).apply {
            color = shapeColor.toInt()
        }
        // Scales the outline from a 0 to 100 coordinate range to the icon size minus 36, then
        // shifts it by 18, leaving an 18px margin on each side. With an icon size of 136 the scale
        // is 1 and the shape spans 18 to 118.
        val matrix = Matrix().apply {
            setScale((activity.getIconSize2() - 36).toFloat() / 100.0f, (activity.getIconSize2() - 36).toFloat() / 100.0f)
            postTranslate(18.0f, 18.0f)
        }
        val path = Path().apply {
            addPath(shapePath, matrix)
        }
        activity.resources.getDrawable(R.drawable.icon_shape_base_bg, null).also { d ->
            d.bounds = Rect(0, 0, activity.getIconSize2(), activity.getIconSize2())
            d.draw(canvasUnselected)
        }
        canvasUnselected.drawPath(path, paintUnselected)
        val bitmapSelected = Bitmap.createBitmap(activity.getIconSize2(), activity.getIconSize2(), Bitmap.Config.ARGB_8888)
        // The same canvas is pointed at the second bitmap, so the unselected image must be fully
        // drawn before this call.
        canvasUnselected.setBitmap(bitmapSelected)
        activity.resources.getDrawable(R.drawable.icon_shape_base_select_bg, null).also { d ->
            d.bounds = Rect(0, 0, activity.getIconSize2(), activity.getIconSize2())
            d.draw(canvasUnselected)
        }
        canvasUnselected.drawPath(path, paintUnselected)
        // The selected state is added before the empty state set, because StateListDrawable uses
        // the first match and the empty set matches every state.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), BitmapDrawable(bitmapSelected))
        stateListDrawable.addState(intArrayOf(), BitmapDrawable(bitmapUnselected))
        imageView.setImageDrawable(stateListDrawable)
        // Uses equals, so an option that is equal to the current one but a distinct object also
        // shows as selected.
        shapeItem.shapeView.isSelected = activity.currentShapeOption == options[position]
        val selected = activity.currentShapeOption == options[position]
        java.util.Objects.toString(activity.currentShapeOption)
        val label = shapeItem.sizeLabel
        val sizeFactor = (options[position] as ShapeOption).sizeFlag
        // sizeFlag values 2, 4 and 8 map to the 1x2, 2x1 and 2x2 labels; any other value shows
        // 1x1.
        label.setText(
            when (sizeFactor) {
                2 -> R.string.shape_size_1x2
                4 -> R.string.shape_size_2x1
                8 -> R.string.shape_size_2x2
                else -> R.string.shape_size_1x1
            }
        )
        shapeItem.root.setOnClickListener(ClickHandler4(activity, position, holder, this, 1))
    }
}
