/*
 * Lets the user restyle one app icon by choosing a shape from a paged grid and a style from a
 * two-column list, then renders a preview of that pairing. onCreate reads the bitmap handed over
 * through pendingIconBitmap, builds the 24 shape options and both lists, and starts
 * IconEditInitTask in the background. prepareIcons fills styleItems and renders each style once
 * through applyIconStyle, which stores the first result per style name in iconCache. Theme styles
 * go through a download or loadIconFromDisk instead. Every render path shares currentStyle,
 * currentShapeOption and the mutable scale of AdaptiveIconShape, which each path overrides and
 * then restores.
 */
package com.teldarel.edit.lib

import android.content.ComponentName
import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.teldarel.edit.lib.bean.IconEditThemeBean
import com.teldarel.edit.lib.pagegrid.PageGridLayoutManager
import com.lib.request.Request
import com.midelor.ToolbarActivity
import com.mi.launcher.cool.R
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates
import org.xmlpull.v1.XmlPullParser
import unnamed.ActivityUiRunnable
import unnamed.AdaptiveIconShape
import unnamed.BackgroundExecutor
import unnamed.BitmapHelper
import unnamed.ClickDispatcher
import unnamed.ColorParams
import unnamed.ComposeGroups
import unnamed.DispatchRunnable4
import unnamed.DownloadCallback
import unnamed.GraphicsUtils
import unnamed.IconAdapter
import unnamed.IconEditBinding
import unnamed.IconEditInitTask
import unnamed.IconLoadCallback
import unnamed.IconNormalization
import unnamed.IconProviderHelper
import unnamed.IconQueryFlags
import unnamed.IconRenderer
import unnamed.IconShapeAdapter
import unnamed.IconShapeHelper
import unnamed.IconShapeOption2
import unnamed.IconStyleItem
import unnamed.LauncherIconInfo
import unnamed.PageIndicatorListener
import unnamed.PaletteBuilder
import unnamed.RecyclerSnapHelper
import unnamed.ResourceCache
import unnamed.SpacingItemDecoration
import unnamed.ThemeHelper
import unnamed.ThemeIconItem
import unnamed.WindowUtils

/**
 * onCreate reads the companion's pendingIconBitmap, so it must be set before the activity starts;
 * later rendering depends on fields that onCreate and prepareIcons fill.
 */
class IconEditActivity : ToolbarActivity() {

    /**
     * Assigned in onCreate; any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: IconEditBinding

    fun requireBinding(): IconEditBinding = binding

    /**
     * Order matters: index 9 is the ICON_CAPSULE_2x2 entry of kind 8, which prepareIcons uses for
     * its pre-render pass, and twelve entries fill one indicator page.
     */
    val shapeOptions: ArrayList<IconShapeOption2> = ArrayList()

    /**
     * Set in onCreate from the "origin" extra's width or 64dp; reading it earlier throws
     * IllegalStateException.
     */
    var iconSize: Int by Delegates.notNull()

    /**
     * Source for the palette colour, the "Expand" test and the "Add base" render; falls back to
     * iconBitmap when no "origin" extra is given.
     */
    private lateinit var originBitmap: Bitmap

    /**
     * Shown in the preview at start, used by the default style branch, and used as the "Adapter"
     * fallback when the foreground cannot be drawn.
     */
    lateinit var iconBitmap: Bitmap

    /**
     * When null, prepareIcons skips the appfilter lookup, the adaptive-icon query and the theme
     * request.
     */
    private var componentName: ComponentName? = null

    /**
     * Taken from the "id" extra, -1 when the extra is absent.
     */
    private var itemId: Int = -1

    /**
     * When true, every render path forces the shape's scale to 1.0 for that one render.
     */
    private var fullAllSpace: Boolean = false

    private lateinit var iconShapeHelper: IconShapeHelper

    /**
     * True only when the appfilter theme id equals "l_theme_calendar"; for shapes of kind other
     * than 1 it sends applyIconStyle to renderCalendarIcon.
     */
    private var themedIcon: Boolean = false

    /**
     * Set only when the launcher's icon for the component is adaptive; the "Adapter" branch draws
     * its foreground layer.
     */
    private var adaptiveIconDrawable: AdaptiveIconDrawable? = null

    /**
     * Built by prepareIcons in this order: optional "Adapter", optional "Expand", then "Add base"
     * last.
     */
    val styleItems: ArrayList<IconStyleItem> = ArrayList()

    val shapeAdapter: IconShapeAdapter = IconShapeAdapter(this)

    /**
     * The name selects the render branch in applyIconStyle; a ThemeIconItem instead renders from
     * downloaded files.
     */
    var currentStyle: IconStyleItem = IconStyleItem("Add base")

    /**
     * Same shape and kind as the first entry of shapeOptions; loadIconFromDisk reads its shape.
     */
    var currentShapeOption: IconShapeOption2 = IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_SQUARE_SMALL_ROUND)

    /**
     * Keyed by style name; applyIconStyle stores only the first result for each name and sends
     * later results to the UI thread instead.
     */
    val iconCache: HashMap<String?, Bitmap?> = HashMap()

    private val unusedList: ArrayList<Any> = ArrayList()

    /**
     * Renders a theme style from PNG files in <external files>/res/icon_edit/<style name>. The
     * theme's icon array holds one file name per shape group: index 0 for single-cell shapes, 1
     * for the 1x2 capsule, 2 for 2x1 and 3 for 2x2. For example, with icons [a, b, c, d] and
     * ICON_CAPSULE_2x1 it shows c.png as decoded. Only the index 0 case is passed through
     * applyShape. It returns at once when currentStyle is not a ThemeIconItem.
     */
    fun loadIconFromDisk() {
        val shape: IconStyleItem = currentStyle
        if (shape !is ThemeIconItem) {
            return
        }
        val appContext: Context = applicationContext
        val externalFilesDir: File? = appContext.getExternalFilesDir(null)
        val absoluteFile: File? = File(externalFilesDir, "res").absoluteFile
        val folderName: String? = currentStyle.name
        val resolvedPath: String = "$absoluteFile/icon_edit/$folderName"
        val resDir = File(resolvedPath)
        val iconNames: Array<String> =
            (currentStyle as ThemeIconItem).theme!!.icon
        val baseShape: AdaptiveIconShape = currentShapeOption.shape
        val savedScale: Float = baseShape.scale
        // Scale lives on the shared shape object, so the original value is saved here and written
        // back after rendering.
        baseShape.scale = if (fullAllSpace) 1.0f else savedScale

        val shapedBitmap: Bitmap?
        when {
            baseShape == AdaptiveIconShape.ICON_CAPSULE_1x2 -> {
                val entry = iconNames[1]
                val filePath = "${resDir.absolutePath}/${entry}.png"
                shapedBitmap = BitmapFactory.decodeFile(filePath)
            }

            baseShape == AdaptiveIconShape.ICON_CAPSULE_2x1 -> {
                val entry = iconNames[2]
                val filePath = "${resDir.absolutePath}/${entry}.png"
                shapedBitmap = BitmapFactory.decodeFile(filePath)
            }

            baseShape == AdaptiveIconShape.ICON_CAPSULE_2x2 -> {
                val entry = iconNames[3]
                val filePath = "${resDir.absolutePath}/${entry}.png"
                shapedBitmap = BitmapFactory.decodeFile(filePath)
            }

            else -> {
                val entry = iconNames[0]
                val filePath = "${resDir.absolutePath}/${entry}.png"
                // BitmapFactory.decodeFile returns null when the file is missing or cannot be
                // decoded.
                val bmp: Bitmap? = BitmapFactory.decodeFile(filePath)
                // IconRenderer keeps one cached path, compared by reference, so it is rebuilt only
                // when the shape differs from the last one used.
                if (IconRenderer.cachedShape !== baseShape) {
                    IconRenderer.cachedPath = IconRenderer.buildPath(baseShape)
                    IconRenderer.cachedShape = baseShape
                }
                shapedBitmap = iconShapeHelper.applyShape(bmp, currentShapeOption.shape, ColorParams())
            }
        }

        baseShape.scale = savedScale
        // Theme renders go straight to the preview and never enter iconCache.
        binding.iconPreview.setImageBitmap(shapedBitmap)
    }

    /**
     * Renders the icon for the current style in the given shape. It records the option, sets the
     * size hint and then chooses the path: theme files (downloaded if missing), a calendar render,
     * or a bitmap render picked by style name. Results of kinds 2 and 4 are cropped to their
     * content. The first result for a style name is stored in iconCache, and later results are
     * posted to the UI thread.
     */
    fun applyIconStyle(option: IconShapeOption2) {
        val kind: Int = option.kind
        currentShapeOption = option
        val shape: AdaptiveIconShape = option.shape
        val baseIconSize: Int = iconSize
        // Multi-cell kinds render at double size: with iconSize 144, kind 4 gives a hint of 288
        // and kind 1 keeps 144.
        IconShapeHelper.sizeHint = if (kind != 1) baseIconSize * 2 else baseIconSize
        val currentStyleValue: IconStyleItem = currentStyle
        if (currentStyleValue is ThemeIconItem) {
            val iconTheme: IconEditThemeBean? = currentStyleValue.theme
            if (iconTheme != null) {
                val externalFilesDir: File? = applicationContext.getExternalFilesDir(null)
                val absoluteFile: File = File(externalFilesDir, "res").absoluteFile
                val themeDir = File("$absoluteFile/icon_edit/${iconTheme.name}")
                if (!themeDir.exists()) {
                    // The theme's icons are not on disk yet; download them first.
                    binding.loadingView.visibility = View.VISIBLE
                    Request.download(applicationContext, iconTheme.download_url, themeDir, DownloadCallback(this))
                    return
                }
                // The theme folder exists, so the icon is rendered from its files and the cache
                // step below is skipped.
                loadIconFromDisk()
                return
            }

            // Without a theme there are no icon files to render from.
            val themeSavedScale: Float = shape.scale
            shape.scale = if (fullAllSpace) 1.0f else themeSavedScale
            if (shape == AdaptiveIconShape.ICON_CAPSULE_1x2) {
                throw NullPointerException()
            }
            if (shape == AdaptiveIconShape.ICON_CAPSULE_2x1) {
                throw NullPointerException()
            }
            if (shape == AdaptiveIconShape.ICON_CAPSULE_2x2) {
                throw NullPointerException()
            }
            if (IconRenderer.cachedShape !== shape) {
                IconRenderer.cachedPath = IconRenderer.buildPath(shape)
                IconRenderer.cachedShape = shape
            }
            val helper = iconShapeHelper
            throw NullPointerException()
        }

        // Same save, force and restore pattern as in loadIconFromDisk; the value is restored after
        // cropping.
        val applySavedScale: Float = shape.scale
        shape.scale = if (fullAllSpace) 1.0f else applySavedScale

        if (IconRenderer.cachedShape !== shape) {
            IconRenderer.cachedPath = IconRenderer.buildPath(shape)
            IconRenderer.cachedShape = shape
        }

        var shapedOutput: Bitmap
        // Calendar-themed icons in multi-cell shapes are drawn from the activity's root view group
        // rather than from a bitmap.
        if (themedIcon && kind != 1) {
            shapedOutput = BitmapHelper.renderCalendarIcon(kind, this, binding.root as ViewGroup)
        } else {
            // Dominant colour of originBitmap, or the accent resource when the palette has none;
            // only the "Adapter" and "Add base" branches receive it through colorParams.
            val accentColor: Int = PaletteBuilder(originBitmap).generate()
                .getDominantColor(resources.getColor(R.color.icon_edit_color_accent))
            val colorParams = ColorParams()
            colorParams.color = accentColor
            shapedOutput = when (currentStyleValue.name) {
                "Expand" -> {
                    // The non-null assertion relies on prepareIcons adding "Expand" only after
                    // expandIcon returned non-null for the same originBitmap.
                    val expanded: Bitmap = IconShapeHelper.expandIcon(originBitmap)!!
                    val shaped: Bitmap = iconShapeHelper.applyShape(expanded, shape, ColorParams())
                    // Setting the screen density makes the bitmap draw at its pixel size on this
                    // display without rescaling.
                    shaped.density = resources.displayMetrics.densityDpi
                    shaped
                }

                "Adapter" -> {
                    var foregroundBitmap: Bitmap = iconBitmap
                    // If adaptiveIconDrawable is null or drawing it throws, the catch keeps
                    // iconBitmap as the foreground.
                    try {
                        val foreground: Drawable = adaptiveIconDrawable!!.foreground
                        foregroundBitmap = GraphicsUtils.drawableToBitmap(foreground, 0, 0, 7)
                    } catch (ignored: Throwable) {
                    }
                    foregroundBitmap.density = resources.displayMetrics.densityDpi
                    iconShapeHelper.applyShape(foregroundBitmap, shape, colorParams)
                }

                "Add base" -> {
                    originBitmap.density = resources.displayMetrics.densityDpi
                    val helper = iconShapeHelper
                    val source: Bitmap = originBitmap
                    val optionShape: AdaptiveIconShape = option.shape
                    val packageName: String? = componentName?.packageName
                    val className: String? = componentName?.className
                    val normalization = arrayOfNulls<IconNormalization>(1)
                    // The one-element array is an out parameter; getNormalization fills slot 0.
                    IconShapeHelper.getNormalization(source, normalization)
                    normalization[0]!!.backgroundMode = 0
                    // Packages with the listed prefix, the store package or an entry in
                    // googlePackages get -1 (opaque white as an ARGB int), except one named
                    // activity, which gets a tint resource; every other package gets 0
                    // (transparent).
                    val backgroundColor: Int =
                        if (packageName != null && (packageName.startsWith("com.google.") ||
                                TextUtils.equals(packageName, "com.android.vending") ||
                                IconShapeHelper.googlePackages.contains(packageName))
                        ) {
                            if ("com.google.android.apps.docs" == packageName &&
                                "com.google.android.apps.docs.app.NewMainProxyActivity" == className
                            ) {
                                GraphicsUtils.getColor(helper.context, R.color.resolve_item_google_drive_icon_bg_tint)
                            } else {
                                -1
                            }
                        } else {
                            0
                        }
                    // For this one package the normalization is replaced by a copy that keeps
                    // scale, offsets and padding but swaps in a fixed shape.
                    if (TextUtils.equals("com.whatsapp", packageName)) {
                        val previous: IconNormalization = normalization[0]!!
                        normalization[0] = IconNormalization(
                            previous.scale,
                            previous.offsetX,
                            previous.offsetY,
                            AdaptiveIconShape.WHATSAPP_SHAPE,
                            previous.padding
                        )
                    }
                    val info: IconNormalization = normalization[0]!!
                    // backgroundMode is cleared again because the object may be the replacement
                    // built above rather than the one cleared earlier; multiplying the scale by
                    // 1.0 leaves it unchanged.
                    info.fillRatio = 1.0f
                    info.scale *= 1.0f
                    info.backgroundMode = 0
                    IconRenderer.renderWithBase(
                        backgroundColor,
                        IconShapeHelper.sizeHint,
                        colorParams,
                        optionShape,
                        info,
                        source
                    )
                }

                else -> iconShapeHelper.applyShape(iconBitmap, shape, ColorParams())
            }
        }

        // Multi-cell shapes are cropped to their content bounds.
        if (kind != 1 && kind != 8) {
            // Kind 4 (2x1) widens the bounds by 5 px on each side and by 2 px vertically, while
            // kind 2 (1x2) does the reverse. For example, bounds (10,20,110,70) with kind 4 become
            // (5,18,115,72), giving a 110×54 bitmap.
            val rect = Rect()
            BitmapHelper.getContentBounds(shapedOutput, rect)
            if (kind == 4) {
                rect.left -= 5
                rect.right += 5
                rect.top -= 2
                rect.bottom += 2
            } else if (kind == 2) {
                rect.left -= 2
                rect.right += 2
                rect.top -= 5
                rect.bottom += 5
            }
            // createBitmap rejects zero or negative sizes, so the content bounds must be
            // non-empty.
            val cropped: Bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
            cropped.density = shapedOutput.density
            val canvas = Canvas(cropped)
            // Flag 3 is ANTI_ALIAS_FLAG with FILTER_BITMAP_FLAG.
            val paint = Paint(3)
            // The negative offset moves the top-left of the bounds to the origin of the cropped
            // bitmap.
            canvas.drawBitmap(shapedOutput, -rect.left.toFloat(), -rect.top.toFloat(), paint)
            shapedOutput = cropped
        }

        shape.scale = applySavedScale
        val styleName: String? = currentStyleValue.name
        // The prepareIcons pass relies on this branch: on the first render of each name it only
        // caches, and nothing is posted to the UI.
        if (!iconCache.containsKey(styleName)) {
            iconCache[currentStyleValue.name] = shapedOutput
            return
        }
        val resultRef = Ref.ObjectRef<Bitmap>()
        resultRef.element = shapedOutput
        // The bitmap goes inside a Ref holder so the runnable can read it on the UI thread.
        runOnUiThread(DispatchRunnable4(12, this, resultRef))
    }

    /**
     * The theme is applied before super.onCreate. The binding must exist before any view access,
     * and iconSize must be set before IconShapeHelper is built with it.
     */
    override fun onCreate(bundle: Bundle?) {
        ThemeHelper.apply(this)
        super.onCreate(bundle)

        WindowUtils.setupStatusBar(window)
        WindowUtils.setupNavigationBar(window)

        binding = DataBindingUtil.setContentView(this, R.layout.icon_edit_main_layout) as IconEditBinding

        bottomPaddingViews.add(binding.scrollView)

        // Throws when the caller has not stored the icon in pendingIconBitmap before starting the
        // activity.
        iconBitmap = pendingIconBitmap ?: throw NullPointerException()

        val originExtra: Bitmap? = intent.getParcelableExtra("origin")
        // Size comes from the "origin" extra's width; without that extra it is 64dp in pixels.
        val bitmapWidth: Int = originExtra?.width ?: WindowUtils.pxFromDp(64.0f, resources.displayMetrics)
        iconSize = bitmapWidth
        originBitmap = originExtra ?: iconBitmap

        itemId = intent.getIntExtra("id", -1)
        componentName = intent.getParcelableExtra("componentName")
        fullAllSpace = intent.getBooleanExtra("full_all_space", false)

        binding.actionButton.setOnClickListener(ClickDispatcher(8, this))

        iconShapeHelper = IconShapeHelper(this, iconSize)

        run setupAdapter@{

            binding.iconPreview.setImageBitmap(iconBitmap)

            // Initialize shape options in array order
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_SQUARE_SMALL_ROUND))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.SQUARE))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ROUNDED_SQUARE))
            shapeOptions.add(IconShapeOption2(4, AdaptiveIconShape.ICON_CAPSULE_2x1))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.SQUIRCLE))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.TEARDROP))
            shapeOptions.add(IconShapeOption2(2, AdaptiveIconShape.ICON_CAPSULE_1x2))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.CIRCLE))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_HEXAGON))
            shapeOptions.add(IconShapeOption2(8, AdaptiveIconShape.ICON_CAPSULE_2x2))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_4))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_AMBER))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_STAMP))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_OCTAGON))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_LEMON))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_HIVE))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_ROUND_PENTAGON))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_ROUND_RECTANGLE))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_HEART))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_STAR))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_1))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_2))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_3))
            shapeOptions.add(IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_5))

            val shapePreviewAdapter = IconAdapter(this, this)
            // Three rows by four columns gives twelve items per page, which matches pageSize and
            // the page count below.
            val layoutManager = PageGridLayoutManager().apply {
                itemWidth = 0
                itemHeight = 0
                offsetX = 0
                offsetY = 0
                maxScrollX = 0
                maxScrollY = 0
                continuousScroll = true
                lastPageCount = -1
                lastPageIndex = -1
                pageListener = null
                itemFrames = SparseArray()
                orientation = 1
                rows = 3
                columns = 4
                pageSize = 12
            }
            binding.shapeList.layoutManager = layoutManager
            binding.shapeList.adapter = shapePreviewAdapter
            RecyclerSnapHelper().attachToRecyclerView(binding.shapeList)

            // Splits the width left over after four shape cells into tenths; for example, a 1080
            // px screen with 200 px cells gives (1080 − 800) / 10 = 28.
            val horizontalPadding = (
                (resources.displayMetrics.widthPixels -
                    resources.getDimension(R.dimen.icon_edit_shape_size) * 4f) / 10f
                ).toInt()
            binding.shapeList.setPadding(horizontalPadding, 0, horizontalPadding, 0)

            // measure(0, 0) passes UNSPECIFIED in both directions, giving the item's natural
            // height.
            val measuredView = layoutInflater.inflate(R.layout.icon_edit_shape_item, binding.shapePanel, false)
            measuredView.measure(0, 0)
            val previewHeight = measuredView.measuredHeight
            // Three grid rows each get item height plus padding; a 150 px item with 28 px padding
            // gives 534 px.
            binding.shapeList.layoutParams.height = (previewHeight + horizontalPadding) * 3

            val basePadding = binding.shapeTitle.paddingLeft
            // Twice the padding lines the titles up with the style list, which uses the same
            // inset.
            binding.shapeTitle.setPadding(horizontalPadding * 2, basePadding, basePadding, basePadding)
            binding.styleTitle.setPadding(horizontalPadding * 2, basePadding, basePadding, basePadding)

            val spanCount = ComposeGroups.spanCount(horizontalPadding, 6, resources.displayMetrics.widthPixels, 2)
            shapeAdapter.spanCount = spanCount

            // Rounds up: 24 options give 2 pages, and 25 would give 3.
            val pageCount = shapeOptions.size / 12 + (if (shapeOptions.size % 12 > 0) 1 else 0)
            for (index in 0 until pageCount) {
                binding.pageIndicator.addView(
                    layoutInflater.inflate(R.layout.icon_edit_indicator_iv, binding.pageIndicator, false)
                )
            }

            // Attached after the indicator views exist, so the listener has one view per page to
            // update.
            layoutManager.pageListener = PageIndicatorListener(this)

            binding.styleList.setPadding(horizontalPadding * 2, 0, horizontalPadding * 2, 0)
            // Two columns laid out vertically (orientation 1), not reversed.
            binding.styleList.layoutManager = GridLayoutManager(this, 2, 1, false)
            binding.styleList.adapter = shapeAdapter
            binding.styleList.addItemDecoration(SpacingItemDecoration(horizontalPadding))

            // Background initialization; prepareIcons builds styleItems, which the style list
            // later shows.
            BackgroundExecutor.execute(IconEditInitTask(this, 0))
            setToolbarTitle("")
        }
    }

    /**
     * Always passes white, whatever colour is requested.
     */
    override fun setTitleIconColor(iconColor: Int) {
        super.setTitleIconColor(Color.WHITE)
    }

    companion object {
        @JvmField var pendingOriginBitmap: Bitmap? = null

        /**
         * Hand-off slot for the icon to edit; it is read once in onCreate.
         */
        @JvmField var pendingIconBitmap: Bitmap? = null

        /**
         * Fills styleItems, pre-renders each style into iconCache, then resets the current
         * selection and may request theme data. When a componentName is present, it first loads
         * the appfilter map once and offers "Adapter" if the launcher's icon is adaptive. After
         * the pre-render pass it looks the component up in that map. If a theme id is found, it
         * requests the theme and sets themedIcon. Finally it posts a UI runnable.
         */
        @JvmStatic
        fun prepareIcons(instance: IconEditActivity) {
            if (instance.componentName != null) {
                // The appfilter XML is parsed only while the cache is empty; each item maps its
                // "component" text to its "drawable" text.
                if (ResourceCache.cache.isEmpty()) {
                    val pullParser: XmlResourceParser = instance.resources.getXml(R.xml.appfilter_android_l)
                    try {
                        pullParser.next()
                        var eventType = pullParser.eventType
                        // Event type 1 is END_DOCUMENT. A parse error stops the loop, and the
                        // entries read so far stay in the cache.
                        while (eventType != 1) {
                            if (TextUtils.equals(pullParser.name, "item")) {
                                val xmlComponentName: String? = pullParser.getAttributeValue(null as String?, "component")
                                val packageName: String? = pullParser.getAttributeValue(null as String?, "drawable")
                                if (xmlComponentName != null && packageName != null) {
                                    ResourceCache.cache[xmlComponentName] = packageName
                                }
                            }
                            eventType = pullParser.next()
                        }
                    } catch (ignored: Throwable) {
                    } finally {
                        pullParser.close()
                    }
                }
                // AdaptiveIconDrawable exists only from API 26, so the query runs only on Oreo or
                // later.
                if (WindowUtils.ATLEAST_OREO) {
                    val queryResults = IconProviderHelper.getInstance(instance)
                        .getActivityList(instance.componentName!!.packageName, IconQueryFlags.myUser())
                    // Only the first activity returned for the package is checked.
                    if (queryResults.isNotEmpty()) {
                        val sourceIconInfo: LauncherIconInfo = queryResults[0]
                        val densityDpi: Int = instance.resources.displayMetrics.densityDpi
                        val sourceIcon: Drawable? = sourceIconInfo.getIcon(instance, densityDpi)
                        if (sourceIcon is AdaptiveIconDrawable) {
                            instance.styleItems.add(IconStyleItem("Adapter"))
                            instance.adaptiveIconDrawable = sourceIcon
                        }
                    }
                }
            }

            if (IconShapeHelper.expandIcon(instance.originBitmap) != null) {
                val extractedStyle = IconStyleItem("Expand")
                instance.styleItems.add(extractedStyle)
                instance.currentStyle = extractedStyle
            }

            // Add fallback style
            instance.styleItems.add(IconStyleItem("Add base"))

            // Each style is rendered with shapeOptions[9], the 2x2 capsule of kind 8, which is not
            // cropped. Because iconCache holds nothing for these names yet, each result is cached
            // rather than posted.
            val styleIterator: Iterator<IconStyleItem> = instance.styleItems.iterator()
            while (styleIterator.hasNext()) {
                val style = styleIterator.next()
                instance.currentStyle = style
                instance.applyIconStyle(instance.shapeOptions.get(9))
            }

            // Reset to expected fallback preview state
            instance.currentStyle = IconStyleItem("Add base")
            // These new objects replace the values left by the loop; the option has the same shape
            // and kind as shapeOptions[0] but is a separate instance.
            instance.currentShapeOption = IconShapeOption2(1, AdaptiveIconShape.ICON_SHAPE_SQUARE_SMALL_ROUND)

            val componentName = instance.componentName
            if (componentName != null) {
                // The key is ComponentName.toString(), so it matches only entries whose
                // "component" attribute uses that same text.
                val themeId = ResourceCache.cache[componentName.toString()]
                if (themeId != null) {
                    // The theme JSON is parsed as IconEditThemeBean and delivered to
                    // IconLoadCallback, using the theme id for both id arguments.
                    Request.requestJson(
                        instance,
                        "https://cdn.example/bigicon/",
                        themeId,
                        themeId,
                        IconLoadCallback(instance),
                        IconEditThemeBean::class.java
                    )
                    // Set as soon as the request is issued, without waiting for its response.
                    instance.themedIcon = TextUtils.equals("l_theme_calendar", themeId)
                }
            }

            instance.runOnUiThread(ActivityUiRunnable(18, instance))
        }

        @JvmField
        val boundsHelper: BitmapHelper = BitmapHelper(14)

        /**
         * Held as Long because each literal is larger than Int.MAX_VALUE.
         */
        @JvmField
        val SHAPE_COLORS: Array<Long> = arrayOf(
            4294875533L, 4288005118L, 4284927892L, 4288655357L,
            4293813635L, 4294960283L, 4294938767L, 4294083007L
        )
    }
}
