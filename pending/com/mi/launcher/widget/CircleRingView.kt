/*
 * Draws a progress ring with a caption below it and the top compound drawable centered inside, for
 * battery, memory or storage readings. The reading type comes from the first attribute of the
 * CircleRingView styleable and defaults to battery. Battery views register a battery-changed
 * receiver while attached, and they also pull the current battery state whenever window visibility
 * changes. Memory views compute used memory at that same visibility change. Either path sets
 * process and message, which draw() turns into the ring sweep and the caption.
 */
package com.mi.launcher.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.provider.Settings
import android.util.AttributeSet
import android.widget.TextView
import com.mi.launcher.R
import java.text.DecimalFormat
import unnamed.DeviceUtils
import unnamed.ReceiverUtils

class CircleRingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val TYPE_BATTERY: String = "battery"
    val TYPE_MEMORY: String = "memory"
    val TYPE_STORAGE: String = "storage"
    /**
     * Every lifecycle callback compares this by value against the TYPE_ constants, and any other
     * string leaves process and message at their starting values.
     */
    var type = TYPE_BATTERY
    var batteryReceiver: BroadcastReceiver? = null
    /**
     * This is the ring's fill percentage, expected in 0 to 100, and draw() maps it onto the
     * 270-degree track.
     */
    var process = 70f
    val rect = RectF()
    var message: String = "75%"

    init {

        if (attrs != null) {
            val attributes =
                context.obtainStyledAttributes(attrs, R.styleable.CircleRingView)
            type = attributes.getString(0) ?: TYPE_BATTERY
            if (type == TYPE_BATTERY) {
                setOnClickListener {
                    // If this launch throws, onFailure falls back to the general settings screen,
                    // and a failure there is swallowed by the inner runCatching.
                    runCatching {
                        val pmBatteryInfo =
                            Intent("android.intent.action.POWER_USAGE_SUMMARY")
                        pmBatteryInfo.setFlags(268468224)
                        context.startActivity(pmBatteryInfo)
                    }.onFailure {
                        val batteryIntent: Intent = Intent(Settings.ACTION_SETTINGS)
                        batteryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        runCatching { context.startActivity(batteryIntent) }
                    }

                }
            }
            attributes.recycle()
        }


    }

    /**
     * This sets the text paint to the current text color without calling super, so TextView's
     * normal text rendering is skipped and draw() paints message itself with this paint.
     */
    override fun onDraw(canvas: Canvas) {
        paint.setColor(currentTextColor)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The ring's bounding box is the padded content area, so padding insets the ring from the
        // view's edges.
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (measuredWidth - paddingRight).toFloat()
        val bottom = (measuredHeight - paddingBottom).toFloat()
        rect.set(left, top, right, bottom)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val color = paint.color
        ringPaint.color = color
        ringPaint.alpha = 128
        // The stroke is 2dp, using the system display density rather than the view's own
        // resources.
        ringPaint.strokeWidth = 2 * Resources.getSystem().displayMetrics.density
        ringPaint.style = Paint.Style.STROKE
        ringPaint.strokeCap = Paint.Cap.ROUND
        // The faint track runs 270 degrees starting at 135 (measured clockwise from 3 o'clock),
        // leaving a gap at the bottom. The opaque arc drawn over it covers process percent of that
        // track, so process 50 gives a 135-degree sweep.
        canvas.drawArc(rect, 135f, 270f, false, ringPaint)
        ringPaint.alpha = 255
        canvas.drawArc(rect, 135f, 270f * process / 100, false, ringPaint)
        val textWidth: Float = paint.measureText(message)
        // The caption is centered horizontally, and it is placed so the font's bottom metric lands
        // on the view's bottom edge.
        canvas.drawText(
            message,
            0,
            message.length,
            (measuredWidth - textWidth) / 2,
            measuredHeight - paint.fontMetrics.bottom,
            paint
        )
        val drawable = compoundDrawables[1]
        if (null != drawable) {
            // This sizes the top drawable to 40% of the view's width and height, and the translate
            // below centers it in the view.
            drawable.bounds[0, 0, (measuredWidth * 0.4f).toInt()] =
                (measuredHeight * 0.4f).toInt()

            canvas.save()
            canvas.translate(
                (measuredWidth - drawable.bounds.width()) / 2f,
                (measuredHeight - drawable.bounds.height()) / 2f
            )
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (type == TYPE_BATTERY) {
            // A new receiver is created on each attach, and onDetachedFromWindow unregisters
            // whichever one is stored here.
            batteryReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    updateBatteryLevel(intent)
                }
            }
            runCatching {
                ReceiverUtils.registerReceiver(
                    context, batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, null, 4
                )
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (type == TYPE_BATTERY) {
            runCatching {
                context.unregisterReceiver(batteryReceiver)
            }
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (type == TYPE_BATTERY) {
            // No receiver is passed here; a non-null returned Intent is read as the current
            // battery state, so the ring updates without waiting for the next broadcast.
            val intent = ReceiverUtils.registerReceiver(
                context, null, IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, null, 4
            )
            intent?.run {
                updateBatteryLevel(this)
            }
        } else if (type == TYPE_MEMORY) {
            val total = DeviceUtils.getTotalMemory()
            val free = DeviceUtils.getAvailableMemory(context)
            // This is the used fraction as a percentage: total 8 with 2 free gives (6 / 8) * 100 =
            // 75, and the 1024 divisions cancel out.
            process = (total - free) / 1024f / 1024 / (total / 1024f / 1024) * 100
            // This shows free memory divided by 1024 three times, with one decimal and a GB
            // suffix; for example, 2147483648 gives 2.0GB.
            message = DecimalFormat("###0.0GB").format(free / 1024f / 1024 / 1024)
        } else if (type == TYPE_STORAGE) {
        }
    }

    private fun updateBatteryLevel(intent: Intent) {
        // The level extra is used directly as the percent, with 100 when the extra is absent, and
        // invalidate() makes draw() render the new values.
        val level = intent.getIntExtra("level", 100)
        process = level.toFloat()
        message = "${level}%"
        invalidate()
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
