/*
 * Renders battery home-screen widgets in one of two styles chosen by variant. Variant 0 draws a
 * cat image whose frame follows the level, plus a charging marker. Any other value draws a capsule
 * with an emoji matched to the level, a clipped tinted bar and the number. Both styles build a
 * fresh RemoteViews, store it in the inherited remoteViews field so setTextColor can recolor it
 * later, paint a rounded background into a bitmap and push the result through AppWidgetManager.
 * onUpdate sends each widget id to its style's update method, and for variant 0 onReceive also
 * redraws every placed widget on a battery-changed broadcast.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.ClipDrawable
import android.os.BatteryManager
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews
import com.mi.launcher.cool.R

/**
 * variant is fixed at construction and decides every branch below: only 0 redraws on battery
 * broadcasts, and only 1 lets setTextColor act.
 */
class BatteryWidgetProvider5 constructor(@JvmField val variant: Int) : BaseWidgetProvider() {

    /**
     * The level comes from the intent's "level" extra and is used as a 0–100 percentage as it
     * stands; a missing extra reads as 0, which falls into the lowest emoji bucket.
     */
    fun updateCapsuleWidget(appWidgetId: Int, intent: Intent, context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val packageName = context.packageName
        val views = RemoteViews(packageName, R.layout.lib_capsule_1_battery_layout)
        this.remoteViews = views
        val level = intent.getIntExtra("level", 0)
        val widthEmoji = context.resources.getDimension(R.dimen.dp_150).toInt()

        // Lower bounds are exclusive, so levels 51 and above, 22–50, 12–21 and 11 or below map to
        // the four emojis; for example level 21 picks emoji_11_20. Each bucket also carries a Long
        // tint, which is narrowed with toInt before it is used as a color.
        val (emojiDrawable, bgColorRaw) = when {
            level > 50 -> context.resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_50) to 4287228671
            level > 21 -> context.resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_21_50) to 4294825796
            level > 11 -> context.resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_11_20) to 4294814313
            else -> context.resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_0_10) to 4294866294
        }
        views.setImageViewBitmap(R.id.lib_battery_emoji, ResourceUtils.drawableToBitmap(widthEmoji, widthEmoji, emojiDrawable))

        val bgDrawable = context.resources.getDrawable(R.drawable.lib_capsule_1_battery_bg)
        // SRC_IN keeps the background drawable's alpha shape and replaces its colors with the
        // bucket tint.
        bgDrawable.setColorFilter(PorterDuffColorFilter(bgColorRaw.toInt(), PorterDuff.Mode.SRC_IN))
        val clipDrawable = ClipDrawable(bgDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
        // ClipDrawable levels run from 0 to 10000, and this mapping gives 1218 at 0%, 4998 at 50%
        // and 8778 at 100%, so the bar shows roughly 12% to 88% of its width and never fully
        // empties or fills.
        clipDrawable.level = (level * 100 * 0.756f + 1218f).toInt()
        views.setImageViewBitmap(R.id.lib_cell_battery_percent, ResourceUtils.drawableToBitmap(widthEmoji, widthEmoji, clipDrawable))
        views.setTextViewText(R.id.lib_capsule_battery_level2, level.toString())

        // The background model uses the same CornerShape and fixed corner size from
        // widget_background_corner on all four corners and EdgeShape(0) on every edge;
        // updateCatWidget builds the identical model and differs only in fill color and in how it
        // is rasterised.
        val topLeftCorner = CornerShape()
        val topRightCorner = CornerShape()
        val bottomRightCorner = CornerShape()
        val bottomLeftCorner = CornerShape()
        val topEdge = EdgeShape(0)
        val rightEdge = EdgeShape(0)
        val bottomEdge = EdgeShape(0)
        val leftEdge = EdgeShape(0)
        val roundFactor = context.resources.getDimension(R.dimen.widget_background_corner)
        val topLeftSize = FixedCornerSize(roundFactor)
        val topRightSize = FixedCornerSize(roundFactor)
        val bottomRightSize = FixedCornerSize(roundFactor)
        val bottomLeftSize = FixedCornerSize(roundFactor)
        val shapeModel = ShapeModel(0)
        shapeModel.topLeftCorner = topLeftCorner
        shapeModel.topRightCorner = topRightCorner
        shapeModel.bottomRightCorner = bottomRightCorner
        shapeModel.bottomLeftCorner = bottomLeftCorner
        shapeModel.topLeftSize = topLeftSize
        shapeModel.topRightSize = topRightSize
        shapeModel.bottomRightSize = bottomRightSize
        shapeModel.bottomLeftSize = bottomLeftSize
        shapeModel.topEdge = topEdge
        shapeModel.rightEdge = rightEdge
        shapeModel.bottomEdge = bottomEdge
        shapeModel.leftEdge = leftEdge
        val materialDrawable = ShapeBackgroundDrawable(shapeModel)
        materialDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE))
        views.setImageViewBitmap(R.id.lib_widget_background, ResourceUtils.drawableToBitmap(widthEmoji, widthEmoji, materialDrawable))
        // updateAppWidget replaces the widget's whole view tree with this RemoteViews, so every
        // view set above must be set on each call.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Reads battery state itself instead of taking an intent. If no intent comes back, the cat
     * frame and charging marker keep their layout defaults, but the background is still drawn and
     * pushed.
     */
    fun updateCatWidget(context: Context, appWidgetId: Int) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val packageName = context.packageName
        val views = RemoteViews(packageName, R.layout.lib_cat_battery_layout)
        this.remoteViews = views
        val receiverUtils = context.applicationContext
        val filter = IntentFilter("android.intent.action.BATTERY_CHANGED")
        val intent = ReceiverUtils.registerReceiverCompat(receiverUtils, null, filter, null, null, 2)
        if (intent != null) {
            val level = intent.getIntExtra("level", 0)
            // There are ten 10-point buckets with exclusive lower bounds: 91–100 first, then 81–90
            // and so on, down to 10 or below; for example level 90 picks battery_cat_80_90.
            views.setImageViewResource(R.id.cat_battery_percent, when {
                level > 90 -> R.drawable.battery_cat_90_100
                level > 80 -> R.drawable.battery_cat_80_90
                level > 70 -> R.drawable.battery_cat_70_80
                level > 60 -> R.drawable.battery_cat_60_70
                level > 50 -> R.drawable.battery_cat_50_60
                level > 40 -> R.drawable.battery_cat_40_50
                level > 30 -> R.drawable.battery_cat_30_40
                level > 20 -> R.drawable.battery_cat_20_30
                level > 10 -> R.drawable.battery_cat_10_20
                else -> R.drawable.battery_cat_0_10
            })
            // The marker shows only for BATTERY_STATUS_CHARGING. Any other status, including full,
            // and a missing extra (which defaults to NOT_CHARGING) set it to GONE so it takes no
            // layout space.
            views.setViewVisibility(R.id.cat_battery_charging,
                if (intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_NOT_CHARGING) == BatteryManager.BATTERY_STATUS_CHARGING) View.VISIBLE else View.GONE
            )
        }
        val topLeftCorner = CornerShape()
        val topRightCorner = CornerShape()
        val bottomRightCorner = CornerShape()
        val bottomLeftCorner = CornerShape()
        val topEdge = EdgeShape(0)
        val rightEdge = EdgeShape(0)
        val bottomEdge = EdgeShape(0)
        val leftEdge = EdgeShape(0)
        val roundFactor = context.resources.getDimension(R.dimen.widget_background_corner)
        val topLeftSize = FixedCornerSize(roundFactor)
        val topRightSize = FixedCornerSize(roundFactor)
        val bottomRightSize = FixedCornerSize(roundFactor)
        val bottomLeftSize = FixedCornerSize(roundFactor)
        val shapeModel = ShapeModel(0)
        shapeModel.topLeftCorner = topLeftCorner
        shapeModel.topRightCorner = topRightCorner
        shapeModel.bottomRightCorner = bottomRightCorner
        shapeModel.bottomLeftCorner = bottomLeftCorner
        shapeModel.topLeftSize = topLeftSize
        shapeModel.topRightSize = topRightSize
        shapeModel.bottomRightSize = bottomRightSize
        shapeModel.bottomLeftSize = bottomLeftSize
        shapeModel.topEdge = topEdge
        shapeModel.rightEdge = rightEdge
        shapeModel.bottomEdge = bottomEdge
        shapeModel.leftEdge = leftEdge
        val materialDrawable = ShapeBackgroundDrawable(shapeModel)
        // Unlike the capsule's white fill, the cat background is filled with this fixed color
        // constant.
        materialDrawable.setFillColor(ColorStateList.valueOf(0xFFFEE562.toInt()))

        val widthEmoji = context.resources.getDimension(R.dimen.dp_150).toInt()
        val heightEmoji = context.resources.getDimension(R.dimen.dp_150).toInt()
        val bitmap = Bitmap.createBitmap(widthEmoji, heightEmoji, Bitmap.Config.ARGB_8888)
        // Bounds must be set before draw, because a drawable with empty bounds paints nothing;
        // this branch rasterises by hand, while the capsule uses ResourceUtils.drawableToBitmap.
        materialDrawable.bounds = Rect(0, 0, widthEmoji, heightEmoji)
        materialDrawable.draw(Canvas(bitmap))
        views.setImageViewBitmap(R.id.lib_widget_background, bitmap)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Acts only for variant 1 and recolors the three capsule level texts on the RemoteViews cached
     * by the last update. Before any update it does nothing. It does not call updateAppWidget
     * itself, so the color reaches the screen only when those views are pushed again.
     */
    override fun setTextColor(color: Int) {
        if (this.variant != 1) {
            return
        }
        val remoteViews = this.remoteViews
        if (remoteViews != null) {
            remoteViews.setTextColor(R.id.lib_capsule_battery_level1, color)
            remoteViews.setTextColor(R.id.lib_capsule_battery_level2, color)
            remoteViews.setTextColor(R.id.lib_capsule_battery_level3, color)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Every variant passes the broadcast to the base class first; only variant 0 does anything
        // more.
        if (this.variant != 0) {
            super.onReceive(context, intent)
            return
        }
        super.onReceive(context, intent)
        if (intent.action == "android.intent.action.BATTERY_CHANGED") {
            val componentName = ComponentName(context, BatteryWidgetProvider5::class.java)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // The ids cover every placed widget of this provider class, so each one is redrawn;
            // with no placed widgets the loop does nothing.
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            val receiverUtils = context.applicationContext
            val filter = IntentFilter("android.intent.action.BATTERY_CHANGED")
            val batteryIntent = ReceiverUtils.registerReceiverCompat(receiverUtils, null, filter, null, null, 2)
            // The fetched intent only gates the loop; updateCatWidget fetches battery state again
            // for each id.
            if (batteryIntent != null) {
                for (appWidgetId in appWidgetIds) {
                    updateCatWidget(context, appWidgetId)
                }
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // For capsule variants, the battery intent is fetched once and shared by all ids.
        if (this.variant != 0) {
            super.onUpdate(context, appWidgetManager, appWidgetIds)
            val receiverUtils = context.applicationContext
            val filter = IntentFilter("android.intent.action.BATTERY_CHANGED")
            val batteryIntent = ReceiverUtils.registerReceiverCompat(receiverUtils, null, filter, null, null, 2)
            for (appWidgetId in appWidgetIds) {
                try {
                    // If the intent is null, the !! throws inside the try and the empty catch
                    // swallows it, so every widget is left unchanged. A failure for one id does
                    // not stop the others.
                    updateCapsuleWidget(appWidgetId, batteryIntent!!, context)
                } catch (e: Exception) {
                }
            }
            return
        }
        // Cat widgets take no shared intent; each id is redrawn by updateCatWidget, which reads
        // battery state per call.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            updateCatWidget(context, appWidgetId)
        }
    }
}
