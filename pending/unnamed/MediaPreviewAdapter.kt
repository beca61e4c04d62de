/*
 * Feeds one RecyclerView class to five screens, choosing behavior from type and casting host to
 * the matching screen. Type 0 lists decoration effects followed by Lottie animation files from a
 * DecorationView. Types 1 and 3 preview images and videos picked in the image and video selectors,
 * and 2 shows frame pictures from SelectRahmenActivity. Any other type shows local wallpapers from
 * WallpaperLocalView behind one leading extra cell. Counts, view types, holders and binding all
 * read the host's lists directly, and clicks go to listener objects that receive this adapter and
 * a position.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.gallery.imageselector.CropBitmapItem
import com.gallery.imageselector.ImageSelectorActivity
import com.gallery.imageselector.VideoSelectorActivity
import com.gallery.imageselector.entry.Image
import com.welrovan.lib.theme.WallpaperLocalView
import com.midelor.photoframe.SelectRahmenActivity
import com.mi.launcher.cool.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList

/**
 * host must be the class that matches type; a mismatch throws ClassCastException on the first
 * count or bind.
 */
class MediaPreviewAdapter(
    @JvmField val host: KeyEvent.Callback,
    @JvmField val type: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Under "Effect1", indices 2, 3 and 5 are dropped, so eight ids would give five. Any other
     * effect type returns DecorationView.effectIds itself rather than a filtered copy.
     */
    fun getEffectItems(): ArrayList<*> {
        return if ((host as DecorationView).effectType == "Effect1") {
            DecorationView.effectIds.filterIndexedTo(ArrayList<Any?>()) { i, _ -> i != 2 && i != 3 && i != 5 }
        } else DecorationView.effectIds
    }

    /**
     * Type 0 counts the filtered effects followed by the Lottie files, for example 5 + 2 = 7. The
     * fallback branch adds one for the leading wallpaper cell.
     */
    override fun getItemCount(): Int {
        return when (type) {
            0 -> getEffectItems().size + (host as DecorationView).lottiePaths.size
            1 -> (host as ImageSelectorActivity).selectedImages.size
            2 -> (host as SelectRahmenActivity).rahmenItems.size
            3 -> (host as VideoSelectorActivity).selectedVideos.size
            else -> (host as WallpaperLocalView).wallpaperPaths.size + 1
        }
    }

    /**
     * Only type 4 gets stable ids, equal to the position; other types keep RecyclerView's default.
     */
    override fun getItemId(position: Int): Long {
        return when (type) {
            4 -> position.toLong()
            else -> super.getItemId(position)
        }
    }

    /**
     * For type 4, position 0 (the leading cell) gets view type 0 and every wallpaper gets 1;
     * onCreateViewHolder picks its layout from this value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            4 -> if (position == 0) 0 else 1
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cacheStrategy = CacheStrategies.imageStrategy
        var realPosition: Int
        when (type) {
            0 -> {
                holder as DecorationViewHolder
                val lavView = holder.lottieView
                val imageView = holder.imageView
                val view = host as DecorationView
                val effect = view.effectType
                // Icons are filtered by the same indices as getEffectItems, so icon positions line
                // up with adapter positions.
                val resId: List<*> = if (effect == "Effect1") {
                    DecorationView.effectIcons.filterIndexed { i, _ -> i != 2 && i != 3 && i != 5 }
                } else DecorationView.effectIcons
                val effect2 = view.lottiePaths

                val effectItemsSize = getEffectItems().size
                // Map the adapter position to the index in the full (unfiltered) effect list
                realPosition = if (position >= effectItemsSize) {
                    // Lottie entries follow all effect ids in the full index space; with eight ids
                    // under Effect1 (five shown), position 5 gives 5 - 5 + 8 = 8.
                    position - effectItemsSize + DecorationView.effectIds.size
                } else if (effect == "Effect1") {
                    // The loop stops on the index of the (position+1)-th kept entry. For position
                    // 2, indices 0 and 1 are kept, 2 and 3 are skipped and 4 is kept, giving 4;
                    // position 3 gives 6.
                    var k = 0
                    var i = 0
                    while (k <= position) {
                        if (i != 2 && i != 3 && i != 5) {
                            ++k
                        }

                        if (k <= position) {
                            ++i
                        }
                    }

                    i
                } else position

                if (position >= effectItemsSize) {
                    val i2 = position - effectItemsSize
                    if (i2 < effect2.size) {
                        imageView.visibility = View.GONE
                        lavView.visibility = View.VISIBLE
                        lavView.i = false
                        lavView.k.add(LottieUserAction.PLAY_OPTION)
                        // Holders are recycled, so queued tasks and a running animation from an
                        // earlier binding are cleared before a new composition is loaded.
                        val lottieDrawable = lavView.e
                        lottieDrawable.pendingTasks.clear()
                        lottieDrawable.animator.cancel()
                        if (!lottieDrawable.isVisible) {
                            lottieDrawable.visibleAction = 1
                        }
                        val file = File(effect2[i2] as String)
                        // When the file is missing, the Lottie view stays visible but gets no new
                        // composition.
                        if (file.exists()) {
                            try {
                                val inputStream = FileInputStream(file)
                                inputStream.use {
                                    // The whole file is read as text and parsed, and listeners are
                                    // attached to the task; use closes the stream, and any error
                                    // is printed rather than rethrown.
                                    val task = CompositionFactory.fromJson(it.bufferedReader().readText(), null)
                                    task.addListener(CompositionListener(1, holder))
                                    task.addFailureListener(CompositionFailureListener())
                                }
                            } catch (th: Throwable) {
                                th.printStackTrace()
                            }
                        }
                    }
                } else {
                    lavView.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                    // Indexing by adapter position is correct here because resId is already
                    // filtered.
                    imageView.setImageResource((resId[position] as Number).toInt())
                }
                // selectedIndex is compared with realPosition, so the host keeps the selection in
                // unfiltered index space; the click listener gets the same index.
                if (view.selectedIndex == realPosition) {
                    holder.selectionView.setBackgroundResource(R.drawable.decoration_selected_bg)
                } else {
                    holder.selectionView.setBackgroundResource(R.drawable.decoration_unselected_bg)
                }

                // Only the first cell is tinted black; every other cell clears the filter because
                // a recycled ImageView keeps its earlier tint.
                if (position == 0) {
                    imageView.setColorFilter(Color.BLACK)
                } else {
                    imageView.colorFilter = null
                }

                holder.itemView.setOnClickListener(DecorationClickListener(view, realPosition, this, 0))
            }
            1 -> {
                holder as ImagePreviewViewHolder
                val imageView = holder.imageView
                val view = host as ImageSelectorActivity
                var list: List<*>? = null
                try {
                    // If reading the list fails, bind returns and leaves the holder as it was.
                    list = view.selectedImages
                } catch (ex: Exception) {
                    return
                }

                val cropBitmapItemList: List<*> = view.cropItems
                if (list != null) {
                    try {
                        if (list.size > 0) {
                            // The selection count text is refreshed on every bind, using the list
                            // size and the host's maxCount.
                            view.selectCountText.text = view.resources.getString(
                                R.string.image_select_text, list.size, view.maxCount
                            )

                            val image = list[position] as Image
                            val contentUri = image.path
                            // cropItems is read at the same position as selectedImages, so the two
                            // lists are expected to run in parallel. An index error lands in the
                            // empty catch and leaves the item unbound.
                            if ((cropBitmapItemList[position] as CropBitmapItem).cropped) {
                                val imageUri = (cropBitmapItemList[position] as CropBitmapItem).cropPath
                                com.bumptech.glide.a.c(view).e(view).loadPath(imageUri).skipMemoryCache(false)
                                    .diskCacheStrategy(cacheStrategy)
                                    .applyOptions()
                                    .noAnimation()
                                    .into(imageView)
                            } else {
                                val uri = image.uri
                                // The content uri is preferred, and the path is used when the uri
                                // is null.
                                com.bumptech.glide.a.c(view).e(view)
                                    .load(uri ?: contentUri).skipMemoryCache(false)
                                    .diskCacheStrategy(cacheStrategy).applyOptions().noAnimation()
                                    .into(imageView)
                            }

                            holder.closeView.setOnClickListener(ImageRemoveListener(this, position, image))
                            // The edit button is wired only when editing is enabled; otherwise it
                            // is hidden.
                            var bool = view.editEnabled
                            val ivCamera = holder.editView
                            if (bool) {
                                ivCamera.setOnClickListener(PreviewItemClickListener(this, position, 0, image))
                            } else {
                                ivCamera.visibility = View.GONE
                            }
                        }
                    } catch (e: Exception) {}
                }
            }
            2 -> {
                holder as RahmenViewHolder
                val view = host as SelectRahmenActivity
                val rootView: View = holder.itemView
                val imageView = holder.rahmenView
                var layoutParams = rootView.layoutParams
                if (layoutParams == null) {
                    // These wrap-content params are only a fallback when the view has none, and
                    // both sizes are overwritten just below.
                    layoutParams = ViewGroup.LayoutParams(-2, -2)
                }
                val minU = Math.min(view.screenWidth, view.screenHeight)
                // Cells are square, sized from the shorter screen side together with the host's
                // item spacing.
                val rahmenSize = SizeUtils.itemSize(view.itemSpacing, 4, minU, 3)
                layoutParams.height = rahmenSize
                layoutParams.width = rahmenSize
                rootView.layoutParams = layoutParams
                val rahmen = view.rahmenItems[position] as RahmenItem
                val drawableId = rahmen.resId

                val inputStream = view.resources.openRawResource(drawableId)
                val opts = BitmapFactory.Options()
                opts.inJustDecodeBounds = false
                // RGB_565 uses half the memory of ARGB_8888 but drops alpha, and a sample size of
                // 1 decodes the full resolution.
                opts.inPreferredConfig = Bitmap.Config.RGB_565
                opts.inPurgeable = true
                opts.inInputShareable = true
                opts.inSampleSize = 1

                val bitmap = BitmapFactory.decodeStream(inputStream, null, opts)
                try {
                    // The stream is closed after decoding; a failure to close is only printed.
                    inputStream.close()
                } catch (iOException: IOException) {
                    iOException.printStackTrace()
                }

                imageView.setImageBitmap(bitmap)
                imageView.tag = rahmen
                imageView.setOnClickListener(ItemClickListener(3, this, rahmen))
            }
            3 -> {
                holder as VideoPreviewViewHolder
                val view = host as VideoSelectorActivity
                try {
                    if (view.selectedVideos != null && view.selectedVideos.size > 0) {
                        view.selectCountText.text = view.resources.getString(
                            R.string.image_select_text_video, view.selectedVideos.size, view.maxCount
                        )

                        val image = view.selectedVideos[position] as Image
                        val contentUri = image.path
                        val uri = image.uri
                        // Video thumbnails are resized to 200×200 and skip the memory cache,
                        // unlike image previews; any exception leaves the cell unbound.
                        com.bumptech.glide.a.c(view).e(view)
                            .load(uri ?: contentUri).skipMemoryCache(true)
                            .diskCacheStrategy(cacheStrategy).resize(200, 200).applyOptions()
                            .noAnimation()
                            .into(holder.imageView)
                        holder.closeView.setOnClickListener(PreviewItemClickListener(this, position, 2, image))
                    }
                } catch (ex: Exception) {}
            }
            else -> {
                holder as WallpaperViewHolder
                val view = host as WallpaperLocalView
                val rootView: View = holder.itemView
                var layoutParams = rootView.layoutParams
                if (layoutParams == null) {
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                }
                // Each wallpaper cell takes its size from the host's itemWidth and itemHeight.
                layoutParams.height = view.itemHeight
                layoutParams.width = view.itemWidth
                rootView.layoutParams = layoutParams
                val imageView = holder.wallpaperView
                // Position 0 is the leading cell with no file, so paths are shifted by one:
                // position 3 shows wallpaperPaths[2]. A null image view skips loading.
                if (imageView != null && position > 0) {
                    com.bumptech.glide.a.g(imageView)
                        .loadUri(Uri.fromFile(File(view.wallpaperPaths[position - 1] as String)))
                        .resize(view.itemWidth, view.itemHeight)
                        .cropToFit()
                        .placeholder(view.placeholder)
                        .into(imageView)
                    // The tag is the file name with ".png" removed, so "sea.png" becomes "sea";
                    // replace strips every occurrence, not only the suffix.
                    imageView.tag =
                        File(view.wallpaperPaths[position - 1] as String).name.replace(".png", "")
                    // Only real wallpapers get a long-click listener, while every cell, including
                    // the leading one, gets a plain click listener.
                    rootView.setOnLongClickListener(WallpaperLongClickListener(this, position, holder))
                }
                rootView.setOnClickListener(PositionClickListener(position, 2, this))
            }
        }
    }

    /**
     * The parameter named position receives the view type from getItemViewType, not an adapter
     * position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        when (type) {
            0 -> {
                val view = LayoutInflater.from((host as DecorationView).context)
                    .inflate(R.layout.edititem_decoration_item, parent, false)
                viewHolder = DecorationViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(host as ImageSelectorActivity)
                    .inflate(R.layout.image_preview_item, parent, false)
                viewHolder = ImagePreviewViewHolder(view)
                val item = view.findViewById<FrameLayout>(R.id.item)
                // Binding relies on these holder fields being filled here, so each view id must
                // exist in its layout.
                viewHolder.imageView = view.findViewById(R.id.image) as ImageView
                viewHolder.closeView = view.findViewById(R.id.close) as ImageView
                viewHolder.editView = view.findViewById(R.id.edit) as ImageView
            }
            2 -> {
                val view = LayoutInflater.from(host as SelectRahmenActivity)
                    .inflate(R.layout.rahmen_item, parent, false)
                viewHolder = RahmenViewHolder(view)
                viewHolder.rahmenView = view.findViewById(R.id.rahmen_type) as ImageView
            }
            3 -> {
                val view = LayoutInflater.from(host as VideoSelectorActivity)
                    .inflate(R.layout.video_preview_item, parent, false)
                viewHolder = VideoPreviewViewHolder(view)
                val item = view.findViewById<FrameLayout>(R.id.item)
                viewHolder.imageView = view.findViewById(R.id.image) as ImageView
                viewHolder.closeView = view.findViewById(R.id.close) as ImageView
            }
            else -> {
                // View type 1 inflates the wallpaper layout and 0 the choose layout; fallback
                // types other than 4 always get view type 0, and so the choose layout.
                val i = if (position == 1) R.layout.play_wallpaper_item else R.layout.play_wallpaper_choose_item
                val view = LayoutInflater.from((host as WallpaperLocalView).mContext)
                    .inflate(i, parent, false)
                viewHolder = WallpaperViewHolder(view)
                viewHolder.wallpaperView = view.findViewById(R.id.wallpaperitem) as ImageView
            }
        }
        return viewHolder
    }
}
