/*
 * Home-screen battery widgets drawn into RemoteViews, with variant choosing between two looks.
 * Variant 0 draws a heart whose image steps with the battery level and redraws it on update and on
 * ACTION_BATTERY_CHANGED. Any other variant draws a gradient bar with percentage text, on update
 * only. Both paths read level and charging state from the Intent returned by
 * ReceiverUtils.registerReceiverCompat and paint a rounded background into a Bitmap. They store
 * the views in the inherited remoteViews field and push them with updateAppWidget.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.BatteryManager
import android.view.View
import android.widget.RemoteViews

import com.mi.launcher.cool.R
import com.dalnorio.lib.battery.SimpleCircleBatteryWidgetView

class BatteryWidgetProvider2 : BaseWidgetProvider {
    /**
     * Fixed per instance. 0 selects the heart widget; 1 selects the bar widget plus its own
     * setLevel and text-colour handling. Any other value draws the bar but keeps the base class's
     * setLevel.
     */
    @JvmField
    val variant: Int

    constructor(variant: Int) {
        this.variant = variant
    }


    /**
     * Only variant 1 applies the colour, and only once remoteViews has been set by one of the
     * update methods; before that, the safe call does nothing.
     */
    override fun setLevelTextColor(color: Int) {
        when (variant) {
            1 ->{ remoteViews?.setTextColor(R.id.lib_simple_circle_battery_level, color) }
            else -> {}
        }
    }

    /**
     * Variant 1 only records the value in the inherited level field, which updateBlackYellowWidget
     * later passes to BatteryLevelHelper.applyLevel.
     */
    override fun setLevel(level: Int) {
        when (variant) {
            1 -> {this.level = level}
            else -> {super.setLevel(level)}
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (variant) {
            0 -> {
                super.onReceive(context, intent)
                val action = intent!!.action
                val className = BatteryWidgetProvider2::class.java.toString()
                // Only battery-change broadcasts cause a redraw, after the base class has seen the
                // intent. The status fetched here serves only as a null check, since
                // updateHeartWidget reads its own.
                if (action == Intent.ACTION_BATTERY_CHANGED) {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    val componentName = ComponentName(context!!, BatteryWidgetProvider2::class.java)
                    val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
                    val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                    val batteryStatus = ReceiverUtils.registerReceiverCompat(context.applicationContext, null, intentFilter, null, null, 2)
                    if (batteryStatus != null) {
                        // Every heart widget of this provider is redrawn, not only ones named in
                        // the intent.
                        for (appWidgetId in appWidgetIds) {
                            updateHeartWidget(context, appWidgetId)
                        }
                    }
                }
            }
            else -> {super.onReceive(context, intent)}
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        when (variant) {
            0 -> {
                super.onUpdate(context, appWidgetManager, appWidgetIds)
                for (appWidgetId in appWidgetIds) {
                    updateHeartWidget(context, appWidgetId)
                }
            }
            else -> {
                super.onUpdate(context, appWidgetManager, appWidgetIds)

                val batteryStatus: Intent? = ReceiverUtils.registerReceiverCompat(
                context.applicationContext,
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                null,
                null,
                2)

                // Each widget is updated inside its own try, so an exception for one does not stop
                // the rest. If batteryStatus is null, the !! throws for every widget and none is
                // updated.
                for (appWidgetId: Int in appWidgetIds) {
                    try {
                        updateBlackYellowWidget(appWidgetId, batteryStatus!!, context)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }


    /**
     * Rebuilds the bar layout from scratch on each call: a transparent rounded background, a bar
     * bitmap with track and gradient progress, the percentage text and the charging icon. All of
     * this goes out in a single updateAppWidget call.
     */
    fun updateBlackYellowWidget(appWidgetId: Int, batteryStatus: Intent, context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val layoutResId = R.layout.lib_black_yellow_battery_layout
        val views  = RemoteViews(context.packageName, layoutResId)
        // Kept on the inherited fields so that setLevelTextColor can reach this RemoteViews later.
        appContext=context
        remoteViews=views

        // A missing EXTRA_LEVEL reads as 0, giving an empty bar and "0%". The value is used
        // directly as a percentage in the bar width and the text.
        val batteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val widgetStyle = SimpleCircleBatteryWidgetView.WIDGET_STYLE
        // Receives the inherited level field, not batteryLevel from the intent.
        BatteryLevelHelper.applyLevel(context, batteryLevel, level)

        val shapeDefault = ShapeBackgroundDrawable.sharedState

        val resources: Resources? = context?.resources
        val cornerTreatment: CornerShape = CornerShape()
        val cornerTreatment2: CornerShape = CornerShape()
        val cornerTreatment3: CornerShape = CornerShape()
        val cornerTreatment4: CornerShape = CornerShape()

        val edgeTreatment: TypeHelper = TypeHelper(0)
        val edgeTreatment2: TypeHelper = TypeHelper(0)
        val edgeTreatment3: TypeHelper = TypeHelper(0)
        val edgeTreatment4: TypeHelper = TypeHelper(0)
        val width = resources!!.getDimension(R.dimen.widget_background_corner)
        val cornerSize = CornerRadius(width)
        val cornerSize2 = CornerRadius(width)
        val cornerSize3 = CornerRadius(width)
        val cornerSize4 = CornerRadius(width)
        // All four corners share one radius taken from widget_background_corner, and every edge is
        // a TypeHelper(0).
        val shapeModel = ShapeModel(0)
        shapeModel.topLeftCorner = cornerTreatment
        shapeModel.topRightCorner = cornerTreatment2
        shapeModel.bottomRightCorner = cornerTreatment3
        shapeModel.bottomLeftCorner = cornerTreatment4
        shapeModel.topLeftSize = cornerSize
        shapeModel.topRightSize = cornerSize2
        shapeModel.bottomRightSize = cornerSize3
        shapeModel.bottomLeftSize = cornerSize4
        shapeModel.topEdge = edgeTreatment
        shapeModel.rightEdge = edgeTreatment2
        shapeModel.bottomEdge = edgeTreatment3
        shapeModel.leftEdge = edgeTreatment4
        val shape = ShapeBackgroundDrawable(shapeModel)
        shape.setFillColor(ColorStateList.valueOf(0))


        val widgetSize =
            context.getResources().getDimension(R.dimen.dp_125).toInt()

        // getDimensionPixelSize rounds to whole pixels. The background bitmap is square, and the
        // drawable's bounds match it exactly.
        val shapeBgWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_150)
        val shapeBgHeight = shapeBgWidth

        val bitMap = Bitmap.createBitmap(
            shapeBgWidth, shapeBgHeight,
            Bitmap.Config.ARGB_8888
        )
        shape.bounds = Rect(0, 0, shapeBgWidth, shapeBgHeight)

        val canvas = Canvas(bitMap)
        shape.draw(canvas)

        views.setImageViewBitmap(R.id.lib_widget_background, bitMap)


        var lineWithRatio: Float = 0f
        var lineHeightRatio: Float = 0f
        lineWithRatio = 0.8f
        lineHeightRatio = 0.03f

        // Calculate initial properties for the background bar
        val initialProperties = FloatArray(4)
        // The track is 80% of widgetSize wide and 3% high, centred both ways. With widgetSize 250
        // px this gives left 25, top 121.25, width 200 and height 7.5, so the track corner radius
        // is 3.75.
        initialProperties[0] = (widgetSize - widgetSize * lineWithRatio) / 2f
        initialProperties[1] =
            (widgetSize - widgetSize * lineHeightRatio) / 2f
        initialProperties[2] = widgetSize * lineWithRatio
        initialProperties[3] = widgetSize * lineHeightRatio
        val cornerRadius = initialProperties[3] / 2f


        val rect = RectF(
            initialProperties[0],
            initialProperties[1],
            initialProperties[0] + initialProperties[2],
            initialProperties[1] + initialProperties[3]
        )

        val bitmap: Bitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888)

        val canvass = Canvas(bitmap)

        // The track is stroked with width dp_10, not filled, so half the stroke lies outside rect
        // on every side.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.dp_10))
        paint.style = Paint.Style.STROKE


        // Draw the background bar
        paint.setColor(0xffffff)
        // setColor(0xffffff) leaves alpha at 0, so this line is what makes the track visible:
        // white at 51 of 255, about 20% opacity.
        paint.alpha = 51
        canvass.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        // The progress paint fills with a gradient that spans the full track from left to right
        // and is clamped beyond it, so a short bar shows only the left part of the colour range.
        val paints = Paint(Paint.ANTI_ALIAS_FLAG)
        paints.style = Paint.Style.FILL

        // Create a linear gradient for the progress bar
        val gradient: LinearGradient = LinearGradient(
            rect.left, rect.centerY(),
            rect.right, rect.centerY(),  // Colors to transition between
            intArrayOf(
                -0xb0fe1,
                -0xdf2809
            ),
            floatArrayOf(0f, 1f),  // Tile mode
            Shader.TileMode.CLAMP
        )

        // Set the created gradient to the paint object
        paints.shader = gradient


        // Calculate the size of the progress bar based on the battery level
        val progressWidth = initialProperties[2] * batteryLevel / 100f

        // With the 200 px track above and level 40, progressWidth is 80 px. Level 0 gives 0 and
        // nothing is drawn over the track.
        if (progressWidth > 0) {
            // Set the new bounds of the progress bar only if there's progress to show
            val bloomMargin = context.getResources().getDimension(R.dimen.dp_10) / 2
            val top = rect.top - bloomMargin
            val bottom = rect.bottom + bloomMargin
            val left = (rect.left - bloomMargin)
            val right = (rect.left + progressWidth + bloomMargin)

            val progressRect = RectF(left, top, right, bottom)


            // The corner radius is twice the bar height, 15 px in the example, which is rounder
            // than the track's 3.75.
            canvass.drawRoundRect(progressRect, initialProperties[3] * 2, initialProperties[3] * 2, paints)
        }
        views.setImageViewBitmap(R.id.black_yellow_battery_percent, bitmap)


        views.setTextViewText(R.id.black_yellow_battery_percent_tv, "$batteryLevel%")

        // Only BATTERY_STATUS_CHARGING shows the icon. Full, discharging, unknown or a missing
        // extra all hide it with GONE.
        val isCharging =
            batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING) == BatteryManager.BATTERY_STATUS_CHARGING
        views.setViewVisibility(
            R.id.black_yellow_battery_charging,
            if (isCharging) View.VISIBLE else View.GONE
        )



        appWidgetManager.updateAppWidget(appWidgetId, views)


    }


    /**
     * Picks one of five heart images and the charging icon from the battery status, then draws a
     * rounded background with a fixed fill colour. If no status Intent comes back, both views keep
     * their layout defaults and only the background is set.
     */
    fun updateHeartWidget(context: Context, appWidgetId: Int) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val layoutResId = R.layout.lib_heart_battery_layout
        val views  = RemoteViews(context.packageName, layoutResId)
        remoteViews=views

        val batteryStatus = ReceiverUtils.registerReceiverCompat(
            context.applicationContext,
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED),
            null,
            null,
            2
        )

        if (batteryStatus != null) {
            val batteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)

            // Lower bounds are exclusive. 76 to 100 show the full image, 51 to 75 the 75 image, 26
            // to 50 the 50 image and 11 to 25 the 25 image. 10 or less, including a missing extra
            // read as 0, shows the empty one.
            if (batteryLevel > 75) {
                views.setImageViewResource(R.id.heart_battery_percent, R.drawable.heart_battery_bg_100)
            } else if (batteryLevel > 50) {
                views.setImageViewResource(R.id.heart_battery_percent, R.drawable.heart_battery_bg_75)
            } else if (batteryLevel > 25) {
                views.setImageViewResource(R.id.heart_battery_percent, R.drawable.heart_battery_bg_50)
            } else if (batteryLevel > 10) {
                views.setImageViewResource(R.id.heart_battery_percent, R.drawable.heart_battery_bg_25)
            } else {
                views.setImageViewResource(R.id.heart_battery_percent, R.drawable.heart_battery_bg_0)
            }


            val isCharging = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING)  == BatteryManager.BATTERY_STATUS_CHARGING
            views.setViewVisibility(R.id.heart_battery_charging, if (isCharging) View.VISIBLE else View.GONE)
        }


        val shapeDefault = ShapeBackgroundDrawable.sharedState

        val resources: Resources? = context?.resources
        val cornerTreatment: CornerShape = CornerShape()
        val cornerTreatment2: CornerShape = CornerShape()
        val cornerTreatment3: CornerShape = CornerShape()
        val cornerTreatment4: CornerShape = CornerShape()

        val edgeTreatment: TypeHelper = TypeHelper(0)
        val edgeTreatment2: TypeHelper = TypeHelper(0)
        val edgeTreatment3: TypeHelper = TypeHelper(0)
        val edgeTreatment4: TypeHelper = TypeHelper(0)
        val width = resources!!.getDimension(R.dimen.widget_background_corner)
        val cornerSize = CornerRadius(width)
        val cornerSize2 = CornerRadius(width)
        val cornerSize3 = CornerRadius(width)
        val cornerSize4 = CornerRadius(width)
        val shapeModel = ShapeModel(0)
        shapeModel.topLeftCorner = cornerTreatment
        shapeModel.topRightCorner = cornerTreatment2
        shapeModel.bottomRightCorner = cornerTreatment3
        shapeModel.bottomLeftCorner = cornerTreatment4
        shapeModel.topLeftSize = cornerSize
        shapeModel.topRightSize = cornerSize2
        shapeModel.bottomRightSize = cornerSize3
        shapeModel.bottomLeftSize = cornerSize4
        shapeModel.topEdge = edgeTreatment
        shapeModel.rightEdge = edgeTreatment2
        shapeModel.bottomEdge = edgeTreatment3
        shapeModel.leftEdge = edgeTreatment4
        val shape = ShapeBackgroundDrawable(shapeModel)
        shape.setFillColor(ColorStateList.valueOf(-0x1261e))

        // toInt() truncates, so this side can be a pixel smaller than the getDimensionPixelSize
        // value used for the bar widget; for example, 412.5 gives 412 here and 413 there.
        val shapeBgWidth = context.getResources().getDimension(R.dimen.dp_150).toInt()
        val shapeBgHeight = context.getResources().getDimension(R.dimen.dp_150).toInt()

        val bitMap = Bitmap.createBitmap(
            shapeBgWidth, shapeBgHeight,
            Bitmap.Config.ARGB_8888
        )
        shape.bounds = Rect(0, 0, shapeBgWidth, shapeBgHeight)

        val canvas = Canvas(bitMap)
        shape.draw(canvas)

        views.setImageViewBitmap(R.id.lib_widget_background, bitMap)


        // This replaces the widget's whole RemoteViews, so any view not set in this call falls
        // back to the layout's default.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
