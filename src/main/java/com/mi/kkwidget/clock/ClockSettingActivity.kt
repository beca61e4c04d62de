/*
 * Shows a grid of nine built-in analog clock themes, works out which one is current, and holds the
 * resource tables and helpers that put a theme's dial and hands onto an AnalogClock. onCreate
 * reads the launch extras, resolves the current theme key, fills items through addItem, then sizes
 * the grid and attaches the adapter. addItem records selectedIndex as it goes.
 * onWindowFocusChanged reads selectedIndex together with startType and themeChanged to decide
 * whether to broadcast a clock update when the window loses focus. The companion drawable arrays
 * are index-aligned with the order in which onCreate adds the theme keys.
 */
package com.mi.kkwidget.clock

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.AnalogClock
import android.widget.CompoundButton

import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mi.launcher.BaseCompatActivity
import com.mi.launcher.Utilities
import com.mi.launcher.compat.UserManagerCompat
import com.mi.launcher.cool.R

import unnamed.ComposeGroups
import unnamed.GridSpacingDecoration
import unnamed.MultiTypeAdapter
import unnamed.StringUtils2
import unnamed.ThemeItem
import unnamed.WindowHelper

class ClockSettingActivity : BaseCompatActivity() {

    lateinit var recyclerView: RecyclerView
    lateinit var items: ArrayList<ThemeItem>
    /**
     * Theme key of the clock being edited. When it is null or empty, or matches none of the nine
     * keys, no item is marked selected.
     */
    var themeKey: String? = null

    lateinit var adapter: MultiTypeAdapter
    lateinit var inflater: LayoutInflater
    /**
     * Set from EXTRA_START_TYPE. It chooses both how themeKey is resolved in onCreate and which
     * broadcast onWindowFocusChanged sends.
     */
    var startType = 0
    var isDropWidget = false
    var itemId = 0
    var themeChanged = false
    /**
     * Index in items of the entry added as checked, or -1 when none was. The settings path only
     * broadcasts when this is not -1.
     */
    var selectedIndex = -1
    /**
     * Starts at 100dp in pixels and is replaced in onCreate by the value computed for the chosen
     * column count.
     */
    @JvmField
    var itemSpacing = (100 * Resources.getSystem().displayMetrics.density).toInt()
    /**
     * Side length in pixels, 150dp, that dial and hand bitmaps narrower than it are scaled up to.
     * At density 2.0 this is 300 px.
     */
    val maxIconSize = (150 * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Appends a theme entry. items.size is read before the add, so it equals the new entry's
     * index. If more than one entry is checked, the last one wins selectedIndex.
     */
    fun addItem(key: String?, checked: Boolean) {
        if (checked) {
            selectedIndex = items.size
        }
        items.add(ThemeItem().apply {
            this.key = key
            selected = checked
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.clock_theme_list_view)
        // Lets the wallpaper show through. On Android S and later the window also blurs what is
        // behind it over a transparent background; otherwise a fixed ColorDrawable is set as the
        // background.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
        if (Utilities.ATLEAST_S) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            window.attributes.blurBehindRadius = 300
        } else {
            window.setBackgroundDrawable(ColorDrawable(0x01000000))
        }
        // Missing extras default to the widget start type and an item id of -1, which skips the
        // per-widget theme lookup below.
        startType = intent.getIntExtra(EXTRA_START_TYPE, TYPE_WIDGET)
        isDropWidget = intent.getBooleanExtra(EXTRA_IS_DROP_WIDGET, false)
        itemId = intent.getIntExtra(EXTRA_ITEM_ID, -1)
        recyclerView = findViewById(R.id.kk_clock_rv_view)
        val clockAutoChangSwitch = findViewById<CompoundButton?>(R.id.clock_auto_change_switch)

        items = ArrayList()
        when (startType) {
            // A widget with a positive id first uses its own stored theme. If that is empty, the
            // shared preference is read, and its default key depends on Utilities.IS_MI.
            TYPE_WIDGET -> {
                if (itemId > 0) {
                    themeKey =
                        UserManagerCompat.getClockWidgetTheme(this, itemId)
                }
                if (TextUtils.isEmpty(themeKey)) {
                    themeKey = PreferenceManager.getDefaultSharedPreferences(this)
                        .getString(
                            "pref_widget_clock_theme_key",
                            if (Utilities.IS_MI) "kk_clock_theme_key_default_sixth" else "kk_clock_theme_key_default_first"
                        )
                }
            }

            // From the settings panel the key is empty, so none of the nine entries below is
            // checked and selectedIndex stays -1.
            TYPE_SETTINGS -> themeKey = ""
        }
        inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The order of these calls fixes each entry's index, which lines up with dialIds, hourIds,
        // minuteIds and secondIds.
        addItem("kk_clock_theme_key_default_first", TextUtils.equals(themeKey, "kk_clock_theme_key_default_first"))
        addItem("kk_clock_theme_key_default_second", TextUtils.equals(themeKey, "kk_clock_theme_key_default_second"))
        addItem("kk_clock_theme_key_default_third", TextUtils.equals(themeKey, "kk_clock_theme_key_default_third"))
        addItem("kk_clock_theme_key_default_fourth", TextUtils.equals(themeKey, "kk_clock_theme_key_default_fourth"))
        addItem("kk_clock_theme_key_default_fifth", TextUtils.equals(themeKey, "kk_clock_theme_key_default_fifth"))
        addItem("kk_clock_theme_key_default_sixth", TextUtils.equals(themeKey, "kk_clock_theme_key_default_sixth"))
        addItem("kk_clock_theme_key_default_seventh", TextUtils.equals(themeKey, "kk_clock_theme_key_default_seventh"))
        addItem("kk_clock_theme_key_default_eighth", TextUtils.equals(themeKey, "kk_clock_theme_key_default_eighth"))
        addItem("kk_clock_theme_key_default_ninth", TextUtils.equals(themeKey, "kk_clock_theme_key_default_ninth"))

        adapter = MultiTypeAdapter(1, this)
        val content = WindowHelper.instance.computeCurrentMetrics(this).bounds.toRect()
        val min = (100 * Resources.getSystem().displayMetrics.density).toInt()
        val space = (32 * Resources.getSystem().displayMetrics.density).toInt()
        // The grid is fitted into the width of the current window bounds, with a 100dp minimum
        // cell and 32dp spacing.
        val width = content.width()
        var spanCount = 2
        // The column count starts at 2 and grows by one while StringUtils2.totalWidth for the next
        // count fits in width. For example, if 3 and 4 columns fit and 5 does not, the loop stops
        // with spanCount 4.
        while (true) {
            val i = spanCount + 1
            if (StringUtils2.totalWidth(min, space, i, space) <= width) {
                spanCount = i
            } else {
                // The loop only exits here, after the layout manager, spacing and decoration are
                // set, so the adapter is attached to a fully configured grid. Orientation 1 is
                // vertical.
                recyclerView.layoutManager = GridLayoutManager(this, spanCount, 1, false)
                val dp32 = 32 * Resources.getSystem().displayMetrics.density
                // Spacing is computed from the width left after removing the 32dp gaps between
                // columns. For a 1080 px wide window at density 3.0 with 4 columns, that is 1080 -
                // 3 * 96 = 792.
                itemSpacing =
                    ComposeGroups.computeSpacing(
                        space,
                        2,
                        width - (spanCount - 1) * dp32.toInt(),
                        spanCount
                    )
                recyclerView.addItemDecoration(
                    GridSpacingDecoration(
                        spanCount,
                        width,
                        this,
                        space,
                        dp32.toInt()
                    )
                )
                recyclerView.adapter = adapter
                return
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Only acts when focus is lost after themeChanged is set. The settings path sends the
        // update with the drop flag and only if an entry is selected; the widget path sends it
        // without extras.
        if (!hasFocus && themeChanged) {
            if (startType == TYPE_SETTINGS) {
                if (selectedIndex != -1) {
                    val intent = Intent("action_clock_view_update")
                    intent.putExtra("extra_is_drop_widget", isDropWidget)
                    // The broadcast is limited to the launcher package.
                    intent.setPackage("com.mi.launcher.cool")
                    this@ClockSettingActivity.sendBroadcast(intent)
                }
            } else  {
                val intent = Intent("action_clock_view_update")
                intent.setPackage("com.mi.launcher.cool")
                sendBroadcast(intent)
            }
        }
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        //widget 启动组件设置
        const val TYPE_WIDGET = 102

        //快捷面板启动组件设置
        const val TYPE_SETTINGS = 101

        //启动类型
        const val EXTRA_START_TYPE = "extra_start_type"

        //是否拖拽式添加
        const val EXTRA_IS_DROP_WIDGET = "extra_is_drop_widget"

        //WIDGET TYPE 依赖
        const val EXTRA_ITEM_ID = "extra_item_id"

        /**
         * Dial drawables, one per theme in the order onCreate adds theme keys. hourIds, minuteIds
         * and secondIds follow the same order.
         */
        @DrawableRes
        @JvmField
        val dialIds = intArrayOf(
            R.drawable.clock_theme_default_first_dial,
            R.drawable.clock_theme_default_second_dial,
            R.drawable.clock_theme_default_third_dial,
            R.drawable.clock_theme_default_fourth_dial,
            R.drawable.clock_theme_default_fifth_dial,
            R.drawable.clock_theme_default_sixth_dial,
            R.drawable.clock_theme_default_seventh_dial,
            R.drawable.clock_theme_default_eighth_dial,
            R.drawable.clock_theme_default_ninth_dial,
        )

        @DrawableRes
        @JvmField
        val hourIds = intArrayOf(
            R.drawable.clock_theme_default_first_hour,
            R.drawable.clock_theme_default_second_hour,
            R.drawable.clock_theme_default_third_hour,
            R.drawable.clock_theme_default_fourth_hour,
            R.drawable.clock_theme_default_fifth_hour,
            R.drawable.clock_theme_default_sixth_hour,
            R.drawable.clock_theme_default_seventh_hour,
            R.drawable.clock_theme_default_eighth_hour,
            R.drawable.clock_theme_default_ninth_hour,
        )

        @DrawableRes
        @JvmField
        val minuteIds = intArrayOf(
            R.drawable.clock_theme_default_first_minute,
            R.drawable.clock_theme_default_second_minute,
            R.drawable.clock_theme_default_third_minute,
            R.drawable.clock_theme_default_fourth_minute,
            R.drawable.clock_theme_default_fifth_minute,
            R.drawable.clock_theme_default_sixth_minute,
            R.drawable.clock_theme_default_seventh_minute,
            R.drawable.clock_theme_default_eighth_minute,
            R.drawable.clock_theme_default_ninth_minute,
        )

        @DrawableRes
        @JvmField
        val secondIds = intArrayOf(
            R.drawable.clock_theme_default_first_second,
            R.drawable.clock_theme_default_second_second,
            R.drawable.clock_theme_default_third_second,
            R.drawable.clock_theme_default_fourth_second,
            R.drawable.clock_theme_default_fifth_second,
            R.drawable.clock_theme_default_sixth_second,
            R.drawable.clock_theme_default_seventh_second,
            R.drawable.clock_theme_default_eighth_second,
            R.drawable.clock_theme_default_ninth_second,
        )

        /**
         * Sets the dial of clock. On Android S and later the resource is decoded, scaled up if
         * needed, and set as an Icon, and an id of 0 leaves the dial unchanged. Otherwise the
         * private mDial field is written through reflection, and any exception is printed and
         * swallowed.
         */
        @RequiresApi(VERSION_CODES.S)
        @JvmStatic
        fun applyDial(activity : ClockSettingActivity, clock: AnalogClock, @DrawableRes dialId: Int) {
            if (Utilities.ATLEAST_S) {
                if (dialId != 0) {
                    val bitmap = BitmapFactory.decodeResource(activity.resources, dialId)
                    // With maxIconSize at 300, a 200 px wide bitmap becomes a 300 by 300 square,
                    // while a 400 px wide one is used as is.
                    val iconBitmap: Bitmap = if (bitmap.width < activity.maxIconSize) {
                        Bitmap.createScaledBitmap(bitmap, activity.maxIconSize, activity.maxIconSize, true)
                    } else bitmap
                    clock.setDial(Icon.createWithBitmap(iconBitmap))
                }
            } else {
                try {
                    val field = AnalogClock::class.java.getDeclaredField("mDial")
                    field.isAccessible = true
                    field[clock] = activity.getResources().getDrawable(dialId)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        @RequiresApi(VERSION_CODES.S)
        @JvmStatic
        fun applyHourHand(activity : ClockSettingActivity, clock: AnalogClock, @DrawableRes hourId: Int) {
            if (Utilities.ATLEAST_S) {
                if (hourId != 0) {
                    val bitmap = BitmapFactory.decodeResource(activity.resources, hourId)
                    val iconBitmap: Bitmap = if (bitmap.width < activity.maxIconSize) {
                        Bitmap.createScaledBitmap(bitmap, activity.maxIconSize, activity.maxIconSize, true)
                    } else bitmap
                    clock.setHourHand(Icon.createWithBitmap(iconBitmap))
                }
            } else {
                try {
                    val field = AnalogClock::class.java.getDeclaredField("mHourHand")
                    field.isAccessible = true
                    field[clock] = activity.getResources().getDrawable(hourId)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        @RequiresApi(VERSION_CODES.S)
        @JvmStatic
        fun applyMinuteHand(activity : ClockSettingActivity, clock: AnalogClock, @DrawableRes minuteId: Int) {
            if (Utilities.ATLEAST_S) {
                if (minuteId != 0) {
                    val bitmap = BitmapFactory.decodeResource(activity.resources, minuteId)
                    val iconBitmap: Bitmap = if (bitmap.width < activity.maxIconSize) {
                        Bitmap.createScaledBitmap(bitmap, activity.maxIconSize, activity.maxIconSize, true)
                    } else bitmap
                    clock.setMinuteHand(Icon.createWithBitmap(iconBitmap))
                }
            } else {
                try {
                    val field = AnalogClock::class.java.getDeclaredField("mMinuteHand")
                    field.isAccessible = true
                    val drawable = activity.getResources().getDrawable(minuteId)
                    drawable.setBounds(Rect(0, 0, clock.getWidth(), clock.getHeight()))
                    field[clock] = drawable
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        @RequiresApi(VERSION_CODES.S)
        @JvmStatic
        fun applySecondHand(activity : ClockSettingActivity, clock: AnalogClock, @DrawableRes secondId: Int) {
            if (Utilities.ATLEAST_S) {
                if (secondId == 0) {
                    clock.setSecondHand(null)
                } else {
                    val bitmap = BitmapFactory.decodeResource(activity.resources, secondId)
                    val iconBitmap: Bitmap = if (bitmap.width < activity.maxIconSize) {
                        Bitmap.createScaledBitmap(bitmap, activity.maxIconSize, activity.maxIconSize, true)
                    } else bitmap
                    clock.setSecondHand(Icon.createWithBitmap(iconBitmap))
                }
            } else {
                try {
                    val field = AnalogClock::class.java.getDeclaredField("mSecondHand")
                    field.isAccessible = true
                    var drawable: Drawable? = null
                    try {
                            drawable = activity.getResources().getDrawable(secondId)
                    } catch (e: Resources.NotFoundException) {
                    }
                    field[clock] = drawable
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
