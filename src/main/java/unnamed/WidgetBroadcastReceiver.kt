/*
 * One receiver class serves many widgets and screens: kind picks a branch and holder is cast to
 * the type that branch expects, so each kind must be registered with a matching holder or the cast
 * throws ClassCastException. Battery kinds either update views directly from the intent's level
 * and status extras or forward the intent to the view's updateBattery. Other kinds refresh an
 * icon, restart image requests after connectivity returns, apply decorations or frames, refresh
 * clocks and weather, switch tabs, show a toast or sync a ringtone seek bar. Kinds 1, 9 and 11
 * need a non-null intent, while kinds 2, 3 and 14 skip their work on a null one.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ClipDrawable
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Log
import com.collection.dalnorio.MainActivity
import com.collection.dalnorio.billing.PrimeProActivity
import com.mi.kkwidget.GoogleDigitalClockWidgetView
import com.mi.launcher.cool.R
import com.mi.slidingmenu.BaseActivity
import com.mi.switchwidget.util.RingtoneSeekBar
import com.weather.widget.LiuDigtalClock
import com.dalnorio.lib.battery.Capsule1BatteryWidgetView
import com.dalnorio.lib.battery.Capsule3BatteryWidgetView
import com.dalnorio.lib.battery.CatBatteryWidgetView
import com.dalnorio.lib.battery.LottieBatteryWidgetView
import com.dalnorio.lib.battery.RainbowBatteryWidgetView
import com.dalnorio.lib.battery.WeekBatteryWidgetView

class WidgetBroadcastReceiver(private val kind: Int, private val holder: Any) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            0 -> {
                // The state is used as the icon index, so icons needs at least two entries; a
                // state other than 0 or 1 leaves the current icon.
                val toggleHolder = holder as ToggleIconHolder
                val icons: IntArray = toggleHolder.icons
                when (toggleHolder.currentState()) {
                    0 -> {
                        toggleHolder.iconView.setImageResource(icons[0])
                    }

                    1 -> {
                        toggleHolder.iconView.setImageResource(icons[1])
                    }
                }
            }

            1 -> {
                // Only the exit-launcher action finishes the activity; any other action is
                // ignored.
                if (TextUtils.equals(intent!!.action, "com.mi.launcher.broadcast.action_exit_launcher")) {
                    (holder as BaseActivity).finish()
                }
            }

            2 -> {
                val capsule1BatteryWidgetView = holder as Capsule1BatteryWidgetView
                val batteryImageView = capsule1BatteryWidgetView.emojiView
                if (intent != null) {
                    // The level defaults to 0 when the extra is absent, which lands in the lowest
                    // band. The bands are strict: 51 and up, 22 to 50, 12 to 21 and 11 or less, so
                    // a level of 21 falls in the third band and 11 in the last.
                    val intExtra = intent.getIntExtra("level", 0)
                    // Each branch sets the emoji and yields the colour used below to tint the
                    // background.
                    val color = if (intExtra > 50) {
                        batteryImageView.setImageDrawable(capsule1BatteryWidgetView.resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_50))
                        4287228671L.toInt()
                    } else if (intExtra > 21) {
                        batteryImageView.setImageDrawable(capsule1BatteryWidgetView.resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_21_50))
                        4294825796L.toInt()
                    } else if (intExtra > 11) {
                        batteryImageView.setImageDrawable(capsule1BatteryWidgetView.resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_11_20))
                        4294814313L.toInt()
                    } else {
                        batteryImageView.setImageDrawable(capsule1BatteryWidgetView.resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_0_10))
                        4294866294L.toInt()
                    }
                    // Status defaults to 4 when missing; only 2 switches the text to the charging
                    // string.
                    if (intent.getIntExtra("status", 4) == 2) {
                        capsule1BatteryWidgetView.statusView.text =
                            capsule1BatteryWidgetView.resources.getText(R.string.lib_battery_level_charging)
                    } else {
                        capsule1BatteryWidgetView.statusView.text =
                            capsule1BatteryWidgetView.resources.getText(R.string.lib_battery_level_status_1)
                    }
                    val drawableClone =
                        capsule1BatteryWidgetView.resources.getDrawable(R.drawable.lib_capsule_1_battery_bg)
                    // SRC_IN keeps the background's shape from its alpha and replaces its colour
                    // with the band colour.
                    drawableClone.colorFilter =
                        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                    val clipDrawableClone = ClipDrawable(drawableClone, 3, 1)
                    // The percentage is mapped into part of ClipDrawable's 0 to 10000 scale: level
                    // 0 gives 1218, 50 gives 3780 + 1218 = 4998 and 100 gives 7560 + 1218 = 8778,
                    // so for levels 0 to 100 the visible fill stays between about 12% and 88% of
                    // the drawable.
                    clipDrawableClone.level = (intExtra * 100 * 0.756f + 1218.0f).toInt()
                    capsule1BatteryWidgetView.batteryView.setImageDrawable(clipDrawableClone)
                    capsule1BatteryWidgetView.levelView.text = intExtra.toString()
                }
            }

            3 -> {
                val capsule3BatteryWidgetView = holder as Capsule3BatteryWidgetView
                val batteryImageView2 =
                    capsule3BatteryWidgetView.emojiView
                val batteryImageView3 = capsule3BatteryWidgetView.shadowView
                if (intent != null) {
                    // Same flow as kind 2, but each band also sets a shadow image, and there are
                    // four bands over three colours: above 50, 22 to 50, then 6 to 21 and 5 or
                    // less, which share one colour and the red shadow but differ in emoji.
                    val intExtra2 = intent.getIntExtra("level", 0)
                    val color2 = if (intExtra2 > 50) {
                        batteryImageView2.setImageDrawable(capsule3BatteryWidgetView.resources.getDrawable(R.drawable.lib_capsule_battery_emoji_50))
                        batteryImageView3.setImageDrawable(capsule3BatteryWidgetView.resources.getDrawable(R.drawable.lib_capsule_battery_shadow_blue))
                        4283359228L.toInt()
                    } else if (intExtra2 > 21) {
                        batteryImageView2.setImageDrawable(capsule3BatteryWidgetView.resources.getDrawable(R.drawable.lib_capsule_battery_emoji_20))
                        batteryImageView3.setImageDrawable(capsule3BatteryWidgetView.resources.getDrawable(R.drawable.lib_capsule_battery_shadow_yellow))
                        4294892103L.toInt()
                    } else {
                        if (intExtra2 > 5) {
                            batteryImageView2.setImageDrawable(capsule3BatteryWidgetView.resources.getDrawable(R.drawable.lib_capsule_battery_emoji_5))
                            batteryImageView3.setImageDrawable(capsule3BatteryWidgetView.resources.getDrawable(R.drawable.lib_capsule_battery_shadow_red))
                        } else {
                            batteryImageView2.setImageDrawable(capsule3BatteryWidgetView.resources.getDrawable(R.drawable.lib_capsule_battery_emoji_0))
                            batteryImageView3.setImageDrawable(capsule3BatteryWidgetView.resources.getDrawable(R.drawable.lib_capsule_battery_shadow_red))
                        }
                        4294865000L.toInt()
                    }
                    if (intent.getIntExtra("status", 4) == 2) {
                        capsule3BatteryWidgetView.statusView.text =
                            capsule3BatteryWidgetView.resources.getText(R.string.lib_battery_level_charging)
                    } else {
                        capsule3BatteryWidgetView.statusView.text =
                            capsule3BatteryWidgetView.resources.getText(R.string.lib_battery_level_status)
                    }
                    val drawableClone2 =
                        capsule3BatteryWidgetView.resources.getDrawable(R.drawable.lib_capsule_battery_bg)
                    drawableClone2.colorFilter =
                        PorterDuffColorFilter(color2, PorterDuff.Mode.SRC_IN)
                    val clipDrawableClone2 = ClipDrawable(drawableClone2, 3, 1)
                    // Same mapping as kind 2, so a level of 30 gives 2268 + 1218 = 3486.
                    clipDrawableClone2.level = (intExtra2 * 100 * 0.756f + 1218.0f).toInt()
                    capsule3BatteryWidgetView.batteryView.setImageDrawable(clipDrawableClone2)
                    capsule3BatteryWidgetView.levelView.text = intExtra2.toString()
                }
            }

            // The intent is forwarded unchecked, so a null intent reaches updateBattery.
            4 -> {
                (holder as CatBatteryWidgetView).updateBattery(intent)
            }

            5 -> {
                // The new state is stored before the comparison, so a repeated broadcast with no
                // change in connectivity does nothing.
                val connectivityMonitor = holder as NetworkStateMonitor
                val wasConnected: Boolean = connectivityMonitor.connected
                connectivityMonitor.connected = NetworkStateMonitor.isConnected(context)
                if (wasConnected != (holder as NetworkStateMonitor).connected) {
                    Log.isLoggable("ConnectivityMonitor", Log.DEBUG)
                    val connectivityMonitor2 = holder as NetworkStateMonitor
                    val listener = connectivityMonitor2.listener
                    // Only a transition to connected restarts work; losing the connection updates
                    // the flag without touching requests.
                    if (connectivityMonitor2.connected) {
                        // Holding the request manager's lock serialises this pass with other code
                        // that locks it, and looping over a snapshot means adding to
                        // pendingRequests never walks the live request set.
                        synchronized(listener.requestManager) {
                            val requestTracker = listener.requestTracker as RequestQueueTracker
                            // Restart every request that is neither complete nor cleared
                            for (request in SnapshotUtils.getSnapshot(requestTracker.requests as Set<*>) as ArrayList<ImageRequest>) {
                                if (!request.isComplete()) {
                                    if (!request.isCleared()) {
                                        // Each unfinished request is cleared first; it is then
                                        // begun at once, or queued in pendingRequests while the
                                        // tracker is paused.
                                        request.clear()
                                        if (!requestTracker.paused) {
                                            request.begin()
                                        } else {
                                            (requestTracker.pendingRequests as ArrayList<ImageRequest>).add(request)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            6 -> {
                val decorationHolder = holder as DecorationHolder
                // Only "DecorationValue" intents are handled, and missing extras default to 0.
                // With decorationId 0, a decoration that AppUtils.isValid rejects clears the
                // effect and returns; a nonzero id or a valid decoration goes to applyDecoration.
                if (intent != null && intent.action == "DecorationValue") {
                    val decoration = intent.getIntExtra("decoration", 0)
                    val decorationId = intent.getIntExtra("decorationId", 0)
                    if (decorationId == 0) {
                        if (!AppUtils.isValid(decoration)) {
                            decorationHolder.effectWidget.setEffect(null)
                            return
                        }
                    }
                    DecorationHolder.applyDecoration(decorationHolder, decoration, decorationId)
                }
            }

            7 -> {
                val rahmenWidget = holder as RahmenWidget
                if (intent != null) {
                    // Only the update action refreshes the frame, and only when frameManager finds
                    // the widget's frameId; otherwise the current frame stays shown.
                    if (TextUtils.equals(intent.action, "com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT")) {
                        val frame = rahmenWidget.frameManager.findFrame(rahmenWidget.frameId)
                        if (frame != null) {
                            rahmenWidget.applyFrame(frame)
                        }
                    }
                }
            }

            8 -> {
                (holder as GoogleDigitalClockWidgetView).refreshClock()
            }

            9 -> {
                val liuDigtalClock = holder as LiuDigtalClock
                // A weather refresh needs an available active network and the user-present action;
                // activeNetworkInfo is null when no network is active.
                val activeNetworkInfo =
                    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                val action = intent!!.action
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable
                    && Intent.ACTION_USER_PRESENT == action
                ) {
                    val currentTimeMillis = TimeUtils.currentTimeMillis()
                    // A stored value that cannot be read as a long makes the catch remove the key
                    // and fall back to 0, which never triggers a refresh.
                    val lastUpdate: Long = try {
                        LiuDigtalClock.getPreferences(liuDigtalClock).getLong("time_stamp", 0L)
                    } catch (e: Exception) {
                        LiuDigtalClock.getPreferences(liuDigtalClock).edit().remove("time_stamp")
                            .commit()
                        0L
                    }
                    // Refresh the weather when the last update is more than four hours old
                    if (lastUpdate != 0L && (currentTimeMillis - lastUpdate) / 3600000L > 4L) {
                        LiuDigtalClock.automaticUpdateWeather(context, liuDigtalClock)
                    }
                }
            }

            10 -> {
                (holder as LottieBatteryWidgetView).updateBattery(intent)
            }

            11 -> {
                // Checks run in order and the first substring match wins, so a type containing
                // both "Clock" and "Weather" selects tab 3; matching is case-sensitive except for
                // the "4x1" and "4X1" pair.
                val stringExtra = intent!!.getStringExtra("type")
                val mainActivity = holder as MainActivity
                val mTabNumber: Int
                if (stringExtra != null) {
                    if (stringExtra.contains("WidgetSet")) {
                        mTabNumber = 1
                    } else if (stringExtra.contains("4x1") || stringExtra.contains("4X1")) {
                        mTabNumber = 2
                    } else if (stringExtra.contains("Clock")) {
                        mTabNumber = 3
                    } else if (stringExtra.contains("Calendar")) {
                        mTabNumber = 4
                    } else if (stringExtra.contains("Countdown")) {
                        mTabNumber = 5
                    } else if (stringExtra.contains("Weather")) {
                        mTabNumber = 6
                    } else if (stringExtra.contains("Frame") || stringExtra.contains(
                            "RollPhoto"
                        )
                    ) {
                        mTabNumber = 7
                    } else if (stringExtra.contains("X-Panel") || stringExtra.contains(
                            "X_Panel"
                        )
                    ) {
                        mTabNumber = 8
                    } else if (stringExtra.contains("Battery")) {
                        mTabNumber = 9
                    } else if (stringExtra.contains("Island")) {
                        mTabNumber = 10
                    } else if (stringExtra.contains("Quote")) {
                        mTabNumber = 11
                    } else if (stringExtra.contains("Shortcut")) {
                        mTabNumber = 12
                    } else if (stringExtra.contains("SuperFolder")) {
                        mTabNumber = 13
                    } else if (stringExtra.contains("GIF")) {
                        mTabNumber = 14
                    } else if (stringExtra.contains("Usage")) {
                        mTabNumber = 15
                    } else if (stringExtra.contains("Music")) {
                        mTabNumber = 16
                    } else if (stringExtra.contains("Todo")) {
                        mTabNumber = 17
                    } else if (stringExtra.contains("Effect")) {
                        mTabNumber = 18
                    } else if (stringExtra.contains("Game")) {
                        mTabNumber = 19
                    } else {
                        // Unknown or absent types give -1, which skips every update below.
                        mTabNumber = -1
                    }
                } else {
                    mTabNumber = -1
                }
                if (mTabNumber >= 0) {
                    // restoreTabPosition is recorded even when the tab fragment has no view yet;
                    // the visible tab changes only once that view exists.
                    mainActivity.restoreTabPosition = mTabNumber
                    val tabFragment = mainActivity.tabFragment
                    if (tabFragment != null && tabFragment.view != null) {
                        val tabFragment2 = mainActivity.tabFragment!!
                        tabFragment2.currentPosition = mTabNumber
                        if (mTabNumber >= 0) {
                            tabFragment2.selectTab(mTabNumber)
                        }
                    }
                }
            }

            12 -> {
                // The intent is not read; any broadcast on this kind shows the failure message.
                ResourceUtils.makeToast(holder as PrimeProActivity, R.string.prime_fail_msg, 1).show()
            }

            13 -> {
                (holder as RainbowBatteryWidgetView).updateBattery(intent)
            }

            14 -> {
                val ringtoneSeekBar = holder as RingtoneSeekBar
                if (intent != null) {
                    val audioManager = ringtoneSeekBar.audioManager
                    val ringerMode =
                        audioManager.ringerMode
                    // Ringer modes 0, 1 and 2 all copy the volume of stream 2 into the seek bar;
                    // any other mode leaves the progress unchanged.
                    if (ringerMode != 1 && ringerMode != 0) {
                        if (ringerMode == 2) {
                            ringtoneSeekBar.seekBar.setProgress(audioManager.getStreamVolume(2))
                        }
                    } else {
                        ringtoneSeekBar.seekBar.setProgress(audioManager.getStreamVolume(2))
                    }
                }
            }

            15 -> {
                val imageCycleHolder = holder as ImageCycleHolder
                // The index from currentIndex is used directly, so it must lie within
                // imageResources.
                val index = imageCycleHolder.currentIndex()
                imageCycleHolder.imageView.setImageResource(imageCycleHolder.imageResources[index])
            }

            else -> {
                // Any kind above 15, or a negative one, ends here and expects a
                // WeekBatteryWidgetView holder.
                val weekBatteryWidgetView = holder as WeekBatteryWidgetView
                weekBatteryWidgetView.updateBattery(intent)
            }
        }
    }
}
