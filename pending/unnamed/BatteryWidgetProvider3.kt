/*
 * Renders battery widgets in two styles picked by the variant value. Variant 0 builds a rainbow
 * layout with a level-banded image, a charging icon and a rounded pink background drawn into a
 * bitmap. Any other value builds a capsule layout whose tinted fill is clipped in proportion to
 * the level. onUpdate, and for variant 0 also battery-change broadcasts, pass the battery Intent
 * into the per-widget update methods. Each update replaces the remoteViews field, which
 * applyTextColor then edits, so text color can only land after an update has run.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.os.BatteryManager
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews

import com.mi.launcher.cool.R

class BatteryWidgetProvider3(val variant: Int) : BaseWidgetProvider() {

    /**
     * Only variant 1 sets text colors, on the three capsule level text views; other variants
     * ignore the call. Nothing happens if no update has stored remoteViews yet. The change is made
     * on the cached RemoteViews only and is not pushed to the widget here.
     */
    override fun applyTextColor(color: Int) {
        when (variant) {
            1 -> {
                remoteViews?.let {
                    it.setTextColor(R.id.lib_capsule_battery_level1, color)
                    it.setTextColor(R.id.lib_capsule_battery_level2, color)
                    it.setTextColor(R.id.lib_capsule_battery_level3, color)
                }
            }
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
                    updateRainbowWidget(context, appWidgetId)
                }
            }
            else -> {
                super.onUpdate(context, appWidgetManager, appWidgetIds)
                // The battery Intent is fetched once and shared by every widget id in this pass.
                val batteryIntent = context.applicationContext.registerReceiverCompat(filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                appWidgetIds.forEach { widgetId ->
                    try {
                        // If the Intent is null, the !! throws inside the try, so that widget is
                        // skipped silently, as with any other failure while building its views.
                        // The remaining ids are still updated.
                        updateCapsuleWidget(widgetId, batteryIntent!!, context)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    fun updateCapsuleWidget(appWidgetId: Int, intent: Intent, context: Context) {
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        val remoteViews = RemoteViews(
            context.packageName,
            R.layout.lib_capsule_3_battery_layout
        ).also {
            // Stored so applyTextColor can reach the views built last; with several widget ids,
            // only the last id's views stay in the field.
            this.remoteViews = it
        }
        // A missing level extra reads as 0, which picks the red band and the lowest emoji below.
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)

        val size = context.resources.getDimension(R.dimen.dp_150).toInt()
        var emoji: Int
        var shadow: Int
        var tint: Int
        // Bands are: above 50 blue, 22 to 50 yellow, and 21 or below red. Inside red, 6 to 21
        // shows emoji_5 and 0 to 5 shows emoji_0, so level 21 gets red with emoji_5 and level 22
        // gets yellow.
        if (level > 50) {
            emoji = R.drawable.lib_capsule_battery_emoji_50
            shadow = R.drawable.lib_capsule_battery_shadow_blue
            tint = 0xFF4EDFFC.toInt()
        } else if (level > 21) {
            emoji = R.drawable.lib_capsule_battery_emoji_20
            shadow = R.drawable.lib_capsule_battery_shadow_yellow
            tint = 0xFFFEDA47.toInt()
        } else {
            emoji = R.drawable.lib_capsule_battery_emoji_0
            shadow = R.drawable.lib_capsule_battery_shadow_red
            tint = 0xFFFE7068.toInt()
            if (level > 5) {
                emoji = R.drawable.lib_capsule_battery_emoji_5
            }
        }
        val emojiDrawable: Drawable = context.resources.getDrawable(emoji)
        remoteViews.setImageViewBitmap(
            R.id.lib_battery_emoji,
            ResourceUtils.drawableToBitmap(
                size,
                size,
                emojiDrawable
            )
        )
        val shadowDrawable = context.resources.getDrawable(shadow)
        remoteViews.setImageViewBitmap(
            R.id.lib_capsule_battery_shadow,
            ResourceUtils.drawableToBitmap(
                size,
                size,
                shadowDrawable
            )
        )

        val rocketDrawable = context.resources.getDrawable(R.drawable.lib_capsule_battery_bg)
        val maxRocketDrawable = context.resources.getDrawable(R.drawable.lib_capsule_battery_bg)
        maxRocketDrawable.level = 10000
        // SRC_IN turns every opaque pixel of the background into the band color while keeping its
        // alpha.
        rocketDrawable.colorFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
        // Gravity.LEFT with HORIZONTAL clipping shows the fill from the left edge, with a width
        // proportional to the drawable level out of 10000.
        val clipRocketDrawable = ClipDrawable(rocketDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
        // Maps the battery percentage onto the clip level, starting at a fixed offset
        val batteryLevelRocket = (level * 100 * 0.756f)
        val leveledRocketDrawable = 1218 + batteryLevelRocket
        // Level 0 gives 1218, and level 50 gives 3780 + 1218 = 4998, about half the width. Level
        // 100 gives 7560 + 1218 = 8778, so the fill never reaches the full 10000.
        clipRocketDrawable.level = leveledRocketDrawable.toInt()

        val batteryBitmap = ResourceUtils.drawableToBitmap(size, size, clipRocketDrawable)
        remoteViews.setViewVisibility(R.id.lib_cell_battery_percent_background, View.GONE)

        val capsuleRocket = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.lib_capsule_battery_bg
        )

        // The untinted background is scaled to the same square size, so the clipped, tinted fill
        // drawn at the origin lines up over it.
        val glassAreaRocketBitmap = ResourceUtils.scaleBitmap(
            capsuleRocket,
            size,
            size
        )

        Canvas(glassAreaRocketBitmap).drawBitmap(
            batteryBitmap,
            0f,
            0f,
            Paint()
        )
        remoteViews.setImageViewBitmap(
            R.id.lib_cell_battery_percent,
            glassAreaRocketBitmap
        )

        // Only the middle one of the three level text views receives the number.
        remoteViews.setTextViewText(R.id.lib_capsule_battery_level2, level.toString())

        remoteViews.setImageViewResource(
            R.id.lib_widget_background,
            R.drawable.bg_capsule3
        )
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    fun updateRainbowWidget(context: Context, appWidgetId: Int) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val packageName = context.packageName
        val remoteViews =
            RemoteViews(packageName, R.layout.lib_rainbow_battery_layout).also {
                this.remoteViews = it
            }

        // When no battery Intent comes back, this block is skipped and the level image and
        // charging icon keep whatever the freshly inflated layout shows.
        context.applicationContext.registerReceiverCompat(filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.also {
            val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            // Bands exclude their lower bound: level 80 lands in 60_80, 81 lands in 80_100, and 20
            // or less lands in 0_20.
            when {
                level > 80 -> {
                    remoteViews.setImageViewResource(
                        R.id.rainbow_battery_percent,
                        R.drawable.battery_rainbow_80_100
                    )
                }
                level > 60 -> {
                    remoteViews.setImageViewResource(
                        R.id.rainbow_battery_percent,
                        R.drawable.battery_rainbow_60_80
                    )
                }
                level > 40 -> {
                    remoteViews.setImageViewResource(
                        R.id.rainbow_battery_percent,
                        R.drawable.battery_rainbow_40_60
                    )
                }
                level > 20 -> {
                    remoteViews.setImageViewResource(
                        R.id.rainbow_battery_percent,
                        R.drawable.battery_rainbow_20_40
                    )
                }
                else -> {
                    remoteViews.setImageViewResource(
                        R.id.rainbow_battery_percent,
                        R.drawable.battery_rainbow_0_20
                    )
                }
            }
            // A missing status counts as not charging. Only STATUS_CHARGING shows the icon, so a
            // full battery still on the charger hides it.
            val status = it.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING)
            val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
            remoteViews.setViewVisibility(
                R.id.rainbow_battery_charging,
                if (isCharging) View.VISIBLE else View.GONE
            )
        }

        val sharedState = ShapedBackgroundDrawable.shared
        val topLeftCorner = ShapeCorner()
        val topRightCorner = ShapeCorner()
        val bottomRightCorner = ShapeCorner()
        val bottomLeftCorner = ShapeCorner()
        val topEdge = ShapeEdge(0)
        val rightEdge = ShapeEdge(0)
        val bottomEdge = ShapeEdge(0)
        val leftEdge = ShapeEdge(0)
        // All four corners share one radius from widget_background_corner, giving an evenly
        // rounded rectangle.
        val cornerRadius = context.resources.getDimension(R.dimen.widget_background_corner)
        val topLeftSize = FixedCornerSize(cornerRadius)
        val topRightSize = FixedCornerSize(cornerRadius)
        val bottomRightSize = FixedCornerSize(cornerRadius)
        val bottomLeftSize = FixedCornerSize(cornerRadius)

        val shapeAppearanceModel = ShapeModel(0)
        shapeAppearanceModel.topLeftCorner = topLeftCorner
        shapeAppearanceModel.topRightCorner = topRightCorner
        shapeAppearanceModel.bottomRightCorner = bottomRightCorner
        shapeAppearanceModel.bottomLeftCorner = bottomLeftCorner
        shapeAppearanceModel.topLeftCornerSize = topLeftSize
        shapeAppearanceModel.topRightCornerSize = topRightSize
        shapeAppearanceModel.bottomRightCornerSize = bottomRightSize
        shapeAppearanceModel.bottomLeftCornerSize = bottomLeftSize
        shapeAppearanceModel.topEdge = topEdge
        shapeAppearanceModel.rightEdge = rightEdge
        shapeAppearanceModel.bottomEdge = bottomEdge
        shapeAppearanceModel.leftEdge = leftEdge

        // Filled with a single opaque pink in every state.
        val materialShapeDrawable = ShapedBackgroundDrawable(shapeAppearanceModel).also {
            it.setFillColor(ColorStateList.valueOf(0xFFFED9E2.toInt()))
        }

        val width = context.resources.getDimension(R.dimen.dp_150).toInt()
        val height = context.resources.getDimension(R.dimen.dp_150).toInt()
        // The shape is drawn into a fresh ARGB_8888 bitmap of the same 150dp square, so the pixels
        // outside the rounded corners stay transparent once it is shown as an image.
        val backgroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        materialShapeDrawable.bounds = Rect(0, 0, width, height)
        materialShapeDrawable.draw(Canvas(backgroundBitmap))

        remoteViews.setImageViewBitmap(
            R.id.lib_widget_background,
            backgroundBitmap
        )

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * For variant 0, an intent carrying ACTION_BATTERY_CHANGED refreshes every widget placed for
     * this provider class; other variants leave refreshing to onUpdate. The Intent fetched here
     * only gates the refresh, because updateRainbowWidget fetches its own.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (variant) {
            0 -> {
                super.onReceive(context, intent)
                val info = intent.action
                val item = BatteryWidgetProvider3::class.java.toString()
                if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    val component = ComponentName(context, BatteryWidgetProvider3::class.java)
                    val appWidgetIds = appWidgetManager.getAppWidgetIds(component)
                    context.applicationContext.registerReceiverCompat(filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.also {
                        for (appWidgetId in appWidgetIds) {
                            updateRainbowWidget(context, appWidgetId)
                        }
                    }
                }
            }
            else -> super.onReceive(context, intent)
        }
    }
}
