/*
 * Serves many broadcast registrations with one receiver class. Each instance pairs a type code
 * with a target, and onReceive uses the code to cast the target and run its update: battery
 * widgets, clocks, decorations, package changes, wallpaper shaders, feedback lists, icon
 * refreshes, screen events and network icons. The caller must pass a target of the class its code
 * expects, because each branch casts without checking and a mismatch throws ClassCastException.
 * Codes 0 to 11 have their own branches; every other value is treated as a
 * SimpleCircle1BatteryWidgetView.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ClipDrawable
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.Gravity

import com.example.feedback_client.GetFeedBackService
import com.example.feedback_client.MainActivity
import com.mi.kkwidget.clock.ClockView
import com.mi.launcher.cool.R
import com.weather.widget.LiuDigtalClock
import com.dalnorio.lib.battery.CellBatteryWidgetView
import com.dalnorio.lib.battery.RingBatteryWidgetView
import com.dalnorio.lib.battery.SimpleCircle1BatteryWidgetView

/**
 * type is fixed at construction, so a given instance always runs the same branch.
 */
class DispatchReceiver(val type: Int, val target: Any) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (type) {
            0 -> {
                (target as BidiLayoutBase).apply {
                    // Any broadcast, whatever its action or extras, refreshes the layout.
                    refresh()
                }
            }
            1 -> {
                (target as CellBatteryWidgetView).apply {
                    if (intent != null) {
                        // A missing level extra reads as 0, which lands in the lowest color band.
                        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                        // The bands are exclusive at their lower bound: level 51 takes the first
                        // color, 22 to 50 the second, and 21 or below the third.
                        val androidColor =
                            if (level > 50) 0xFF1FCC4C else if (level > 21) 0xFFF8D74A else 0xFFF26751
                        val status = intent.getIntExtra(
                            BatteryManager.EXTRA_STATUS,
                            BatteryManager.BATTERY_STATUS_NOT_CHARGING
                        )
                        val bmp2 = Bitmap.createBitmap(450, 450,Bitmap.Config.ARGB_8888)
                        val canvas2 = Canvas(bmp2)
                        val drawable =
                            resources.getDrawable(R.drawable.lib_cell_percent_battery_bg).apply {
                                // SRC_IN paints the drawable's opaque pixels in the chosen color
                                // while keeping its shape; toInt keeps the ARGB bits of the Long
                                // literal.
                                colorFilter = PorterDuffColorFilter(
                                    androidColor.toInt(),
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                        val clipDrawable = ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
                        // Maps the 0 to 100 percentage onto ClipDrawable's 0 to 10000 level scale
                        // with an offset: level 0 gives 1218, level 50 gives 3780 + 1218 = 4998,
                        // level 100 gives 7560 + 1218 = 8778, so the visible part is never empty
                        // or full width.
                        val levelValue = (level * 100) * 0.756f + 1218;
                        clipDrawable.setLevel(levelValue.toInt()) // 设置裁剪等级
                        batteryImage.setImageDrawable(clipDrawable)
                        // The text shows the raw level followed by a percent sign.
                        ViewUtil.setTextWithSuffix(level, "%", percentText)
                    }
                }
            }
            2 -> {
                (target as ClockView).apply {
                    // The task is read once so the same Runnable is removed and re-posted,
                    // restarting the tick now; without removeCallbacks a second copy would be
                    // queued beside a pending one.
                    val timetask = timeTask
                    handler?.apply {
                        removeCallbacks(timetask)
                        post(timetask)
                    }
                    secondHandTicker?.apply {
                        // secondHandTicker is posted to run after 2000 ms; a null handler or
                        // ticker skips its step.
                        postDelayed(this, 2000L)
                    }
                }
            }
            3 -> {
                (target as DecorationHolder).run {
                    // Only the DecorationValue action is handled, and both extras default to 0
                    // when absent.
                    if (intent != null && intent.action == "DecorationValue") {
                        val decoration = intent.getIntExtra("decoration", 0)
                        val decorationId = intent.getIntExtra("decorationId", 0)
                        // An id of 0 together with a decoration that AppUtils.isValid rejects
                        // clears the effect; a nonzero id, or a valid decoration, goes through
                        // applyDecoration.
                        if (decorationId == 0 && !AppUtils.isValid(decoration)) {
                            effectWidget.setEffect(null)
                        } else {
                            DecorationHolder.applyDecoration(this, decoration, decorationId)
                        }
                    }
                }
            }
            4 -> {
                (target as AppListHolder).apply {
                    val action = intent!!.action
                    // Checks.verify runs before any action is examined.
                    Checks.verify()

                    // Added, removed and changed actions carry one package name in the intent's
                    // data, while the external-application actions carry a list in
                    // EXTRA_CHANGED_PACKAGE_LIST, hence the two paths.
                    if (!Intent.ACTION_PACKAGE_CHANGED.equals(action) && !Intent.ACTION_PACKAGE_REMOVED.equals(action) && !Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                        if (Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE.equals(action)) {
                            // In this branch the replacing default depends on WindowUtils.enabled,
                            // whereas the unavailable branch defaults to false.
                            val replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, !WindowUtils.enabled)
                            val packageNames = intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST)
                            val iterator = apps.iterator()
                            if (iterator.hasNext()) {
                                throw ThrowHelper.fromIterator(iterator)
                            }
                        } else if (Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE.equals(action)) {
                            val replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                            val packageNames = intent.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST)
                            val iterator = apps.iterator()
                            if (iterator.hasNext()) {
                                throw ThrowHelper.fromIterator(iterator)
                            }
                        }
                    } else {
                        // intent.data must be non-null for package actions; the scheme-specific
                        // part of the package URI is the package name, and a null or empty name
                        // skips all handling.
                        val packageName = intent.data!!.schemeSpecificPart
                        val replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                        if (packageName != null && packageName.isNotEmpty()) {
                            if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
                                val iterator = apps.iterator()
                                if (iterator.hasNext()) {
                                    throw ThrowHelper.fromIterator(iterator)
                                }
                            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                                // A removal flagged as replacing is skipped, since Android sends
                                // it when the same package is being reinstalled.
                                if (!replacing) {
                                    val iterator = apps.iterator()
                                    if (iterator.hasNext()) {
                                        throw ThrowHelper.fromIterator(iterator)
                                    }
                                }
                            } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                                if (!replacing) {
                                    val iterator = apps.iterator()
                                    if (iterator.hasNext()) {
                                        throw ThrowHelper.fromIterator(iterator)
                                    }
                                } else {
                                    val iterator = apps.iterator()
                                    if (iterator.hasNext()) {
                                        throw ThrowHelper.fromIterator(iterator)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                (target as LiuDigtalClock).apply {
                    val action = intent!!.action
                    val extra = intent.getStringExtra("extra_color")
                    // extra_color is matched exactly and case-sensitively; a missing or other
                    // value leaves all three mode flags alone.
                    val isAuto = TextUtils.equals("Auto", extra)
                    val isLigth = TextUtils.equals("Light", extra)
                    val isDark = TextUtils.equals("Dark", extra)
                    if (isAuto || isLigth || isDark) {
                        // Exactly one setter receives true: "Dark" gives auto false, dark true and
                        // light false.
                        LiuDigtalClock.setAuto(this, isAuto)
                        LiuDigtalClock.setDark(this, isDark)
                        LiuDigtalClock.setLight(this, isLigth)
                    }
                    // The wallpaper-change handler runs for every broadcast, even when the color
                    // extra was ignored.
                    onWallpaperChange()
                }
            }
            6 -> {
                (target as ParallaxWallpaper).apply {
                    val packageName = intent!!.`package`
                    val action = intent.action
                    // The setWallpaper path is taken only when the intent's explicit package
                    // equals this app's package; context!! throws when no context is available.
                    val hasPackageChanged = TextUtils.equals(packageName, context!!.packageName)
                    val isChangeWallpaper = TextUtils.equals(action, "setWallpaper")
                    val isSwitchShader = TextUtils.equals(action, "switchShader")
                    if (hasPackageChanged && isChangeWallpaper) {
                        // With a ready renderer the shader named in preferences is reloaded at
                        // once, falling back to fluid1.frag when none is stored.
                        if (ready && shaderHolder != null) {
                            //应该重新加载wallpaper
                            val shaderFile = wallpaperContext.getSharedPreferences("parallax_pref_name", Context.MODE_PRIVATE)
                                .getString("selected_shader", "fluid1.frag")
                            shaderHolder.load(shaderFile)
                            // The flag is set and notifyAll called while holding gate.lock;
                            // notifyAll outside the monitor throws IllegalMonitorStateException,
                            // and setting the flag under the lock keeps a waiting thread from
                            // missing it.
                            val gate = renderGate
                            // 标记后唤醒在锁上等待的线程
                            synchronized(gate.lock) {
                                gate.refreshPending = true
                                (gate.lock as java.lang.Object).notifyAll()
                            }
                        } else {
                            // Before the renderer is ready the choice is only recorded: changed is
                            // flagged and both lists are rebuilt from the same preferences file; a
                            // null settings records nothing.
                            if (settings != null) {
                                settings.changed = true
                                settings.picUrls = mutableListOf<String>().apply {
                                    AppUtils.loadStrings(this, wallpaperContext.getSharedPreferences(
                                        "parallax_pref_name", Context.MODE_PRIVATE), "picURL")
                                }
                                settings.stickerPaths = mutableListOf<String>().apply {
                                    AppUtils.loadStrings(this, wallpaperContext.getSharedPreferences(
                                        "parallax_pref_name", Context.MODE_PRIVATE), "stickerPaths")
                                }
                            }
                        }
                    }

                    // Shader switching skips the package check and acts only once the renderer is
                    // ready, then requests a frame drawn with the new shader.
                    if (isSwitchShader) {
                        if (ready && shaderHolder != null) {
                            val shaderFile = wallpaperContext.getSharedPreferences("parallax_pref_name", Context.MODE_PRIVATE)
                                .getString("selected_shader", "fluid1.frag")
                            shaderHolder.load(shaderFile)
                            requestRender()
                        }
                    }
                }
            }
            7 -> {
                (target as MainActivity).run {
                    // Only the feedback service's action is handled, and an empty or missing data
                    // extra changes nothing.
                    if (TextUtils.equals(intent!!.action, GetFeedBackService.ACTION)) {
                        val data = intent.getStringExtra("data")
                        if (!TextUtils.isEmpty(data)) {
                            // Parsed entries are inserted at the front, ahead of existing items.
                            items.addAll(0, FeedbackParser.parse(data))
                            if (!items.isEmpty()) {
                                var time = 0L
                                // The newest time across all items, not just the new ones, is
                                // stored: times 5, 9 and 3 store 9.
                                for (item in items) {
                                    if (time < item.time) {
                                        time = item.time
                                    }
                                }
                                editor.putLong("time", time).commit()
                            }
                            // The adapter is refreshed whenever data was non-empty, even if
                            // parsing produced no entries.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            8 -> {
                (target as com.iconlib.edit.studio.MainActivity).apply {
                    // Other actions are ignored.
                    if (intent!!.action == "UPDATE_ICONS") {
                        refreshIcons()
                    }
                }
            }
            9 -> {
                (target as RingBatteryWidgetView).apply {
                    // The intent is forwarded as received, null included.
                    onBatteryChanged(intent)
                }
            }
            10 -> {
                (target as ScreenReceiverHolder).apply {
                    val action = intent!!.action
                    if (Intent.ACTION_SCREEN_ON.equals(action)) {
                        val fallbackSpec = (adapter as TypeSwitchAdapter).target as CornerState

                    } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                        // On screen off, corner mode is switched on when pref_enable_corner is
                        // true and it is currently off; this branch never switches it off.
                        val fallbackSpec = (adapter as TypeSwitchAdapter).target as CornerState
                        if (!fallbackSpec.cornerEnabled) {
                            val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(fallbackSpec.context as Context)
                            val pref_enable_corner = defaultSharedPreferences.getBoolean("pref_enable_corner", false)
                            if (pref_enable_corner) {
                                fallbackSpec.cornerEnabled = true
                            }
                        }
                    } else if (Intent.ACTION_CONFIGURATION_CHANGED.equals(action)) {
                        val typeSwitchAdapter = adapter as TypeSwitchAdapter
                    }
                }
            }
            11 -> {
                (target as NetworkIconHolder).run {
                    try {
                        // A null intent or action leaves both icons unchanged.
                        if (intent == null || intent.action == null) {
                            return
                        }
                        var isMobileOpen = false
                        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val mMobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                        val mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                        try {
                            // getMobileDataEnabled is looked up by reflection on the manager's
                            // runtime class; if the lookup or call fails, the error is printed and
                            // mobile data counts as off.
                            val getMobileDataEnabledMethod = connectivityManager.javaClass
                                .getMethod("getMobileDataEnabled")
                            isMobileOpen = getMobileDataEnabledMethod
                                .invoke(connectivityManager) as Boolean
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // A null mobile network info counts as not connected, so the icon then
                        // depends only on the reflected flag.
                        mobileIcon.isSelected = isMobileOpen || (mMobileNetwork?.isConnectedOrConnecting ?: false)
                        // mWifi!! throws when no Wi-Fi info exists; the outer catch discards that,
                        // leaving the mobile icon already updated.
                        wifiIcon.isSelected = mWifi!!.isConnected
                    } catch (e: Exception) {
                    }
                }
            }
            else -> {
                (target as SimpleCircle1BatteryWidgetView).apply {
                    // Every type code below 0 or above 11 lands here, passing the intent as
                    // received.
                    onBatteryChanged(intent)
                }
            }
        }
    }
}
