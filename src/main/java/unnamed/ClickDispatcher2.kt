/*
 * Dispatches a View click to one of twenty-five actions chosen by kind, with target cast to the
 * type that branch expects. kind values 0 to 23 are matched one by one, and every other value
 * falls to the last branch. Each branch expects a single target type, and a mismatched target
 * throws ClassCastException when the click arrives. The branches launch activities, services and a
 * broadcast, open color, font and test dialogs, reset widget or form state, or pass the target and
 * view to ads_mobile_sdk handlers.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.collection.dalnorio.customview.FontScanSectionView
import com.collection.dalnorio.guide.GuideActivity
import com.example.search.SearchActivity
import com.iconlib.edit.studio.HomeActivity
import com.iconlib.edit.studio.MainActivity
import com.iconlib.edit.studio.bean.IconConfig
import com.iconlib.edit.studio.views.SeekbarContainerView
import com.welrovan.lib.theme.widget.preview.WidgetPreviewActivity
import com.welrovan.select.activities.SelectAppsActivity
import com.lib.liveeffect.views.ColorGradientPickerLayout
import com.mi.launcher.cool.R
import com.mi.launcher.setting.TestActivity
import com.mi.launcher.util.AppUtil
import com.mi.launcher.widget.BlurBatteryRamStorageWeatherView
import com.mi.launcher.widget.BlurFrameWeatherView
import com.weather.widget.LiuDigtalClock
import com.weather.widget.WidgetWeatherActivity
import com.dalnorio.lib.calendar.CalendarWidget4x2View

/**
 * kind and target are fixed at construction, so each instance performs a single action.
 */
internal class ClickDispatcher2(
    private val kind: Int,
    private val target: Any,
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        when (kind) {
            // The weather view is used only for its context to open battery settings.
            0 -> AppUtil.startBatterySettings((target as BlurBatteryRamStorageWeatherView).context)
            1 -> {
                val v = target as BlurFrameWeatherView
                val ctx = v.context
                // The picker runs only when the view's context implements BackgroundPickerHost;
                // otherwise the click does nothing.
                if (ctx is BackgroundPickerHost) ctx.pickBackground(v.selectWeatherBackground())
            }
            2 -> {
                val v = (target as CalendarWidgetHolder).view as CalendarWidget4x2View
                // Any exception from building or starting the calendar intent is swallowed, so a
                // missing handler app leaves the click silent.
                try {
                    v.context.startActivity(CalendarLauncher.launchIntent(v.context.packageManager))
                } catch (ignored: Exception) { }
            }
            3 -> {
                val f = target as ColorSettingFragment
                val fragmentManager = f.parentFragmentManager
                val info = f.currentColor()
                // Mode, color and listener are all set before show, which adds the dialog to the
                // parent fragment manager under the tag "ColorSelectFragment".
                val callback = ColorChangeCallback(1, f)
                val dialog = ColorSelectFragment()
                dialog.mode = 0
                dialog.colorInfo = info
                dialog.listener = callback
                dialog.show(fragmentManager, "ColorSelectFragment")
            }
            4 -> {
                val v = target as com.lib.liveeffect.views.ColorGradientPickerLayout
                // Setting colorOption.kind to 1 goes with showing primaryPanel and hiding
                // secondaryPanel, and updatePreview then redraws with the new kind.
                v.colorOption.kind = 1
                v.binding?.primaryPanel?.setVisibility(android.view.View.VISIBLE)
                v.binding?.secondaryPanel?.setVisibility(android.view.View.GONE)
                v.binding?.secondaryPanel?.setVisibility(android.view.View.GONE)
                v.updatePreview()
            }
            5 -> {
                val f = target as FillSettingFragment
                val fragmentManager = f.parentFragmentManager
                // This is the same dialog flow as kind 3, but it is seeded with the current
                // style's fill and answers through FillChangeCallback(5, f).
                val fill = f.currentStyle().fill
                val callback = FillChangeCallback(5, f)
                val dialog = ColorSelectFragment()
                dialog.mode = 0
                dialog.colorInfo = fill
                dialog.listener = callback
                dialog.show(fragmentManager, "ColorSelectFragment")
            }
            6 -> {
                val v = target as FontScanSectionView
                // The current font selection is copied to unusedIndex before the picker dialog
                // opens.
                v.unusedIndex = v.selectedFontIndex
                val adapter = MultiTypeAdapter(4, v)
                val dialogView = LayoutInflater.from(v.context)
                    .inflate(R.layout.dialog_font_style, null)
                dialogView.findViewById<RecyclerView>(R.id.font_style_recycler_view)!!.apply {
                    layoutManager = LinearLayoutManager(context)
                    this.adapter = adapter
                    // With itemAnimator null, adapter updates in the font list apply without item
                    // change animations.
                    itemAnimator = null
                }
                val cancel = dialogView.findViewById<TextView>(R.id.btn_cancel)!!
                val apply = dialogView.findViewById<TextView>(R.id.btn_apply)!!
                val dialog = AlertDialog.Builder(v.context, R.style.CustomRoundedDialog)
                    .setView(dialogView)
                    .create()
                dialog.show()
                // The size is set after show(): width is 85% of the display width, so 1080 px
                // gives 918 px, and height is the dp_410 dimension.
                dialog.window?.setLayout(
                    (v.resources.displayMetrics.widthPixels * 0.85).toInt(),
                    v.resources.getDimension(R.dimen.dp_410).toInt(),
                )
                // The button listeners are attached after the dialog exists, so both can receive
                // it; the apply listener also gets the section view.
                cancel.setOnClickListener(DateClickListener(5, dialog))
                apply.setOnClickListener(DialogClickListener(1, v, dialog))
            }
            7 -> {
                val activity = target as GuideActivity
                // setPackage limits the exit_app broadcast to this app's own package before the
                // guide activity finishes.
                activity.sendBroadcast(
                    Intent("exit_app").apply {
                        setPackage(activity.packageName)
                    }
                )
                activity.finish()
            }
            8 -> {
                val context = target as HomeActivity
                val config = IconConfig("")
                val intent = Intent(context, MainActivity::class.java).apply {
                    // MainActivity receives only the config's title, as the "config" string extra.
                    putExtra("config", config.title)
                }
                context.startActivity(intent)
            }
            9 -> {
                val f = target as ListEntryController
                // The dialog opens only when ClickChecks allows the item, and host must be an
                // AppCompatActivity to supply a support fragment manager.
                if (ClickChecks.isAllowed(f.item)) {
                    DialogLauncher.show((f.host as AppCompatActivity).supportFragmentManager, 3, f.payload)
                }
            }
            10 -> {
                val f = target as GridEntryController
                // This matches kind 9, except that a GridEntryController is used and
                // DialogLauncher gets 0 instead of 3.
                if (ClickChecks.isAllowed(f.item)) {
                    DialogLauncher.show((f.host as AppCompatActivity).supportFragmentManager, 0, f.payload)
                }
            }
            11 -> LiuDigtalClock.handleClick(target as LiuDigtalClock, view)
            12 -> {
                val v = target as PlaybackControls
                // The ACTION_NEXT request reaches PlaybackService through startService instead of
                // an activity.
                v.context.startService(
                    Intent(v.context, PlaybackService::class.java).apply {
                        action = "ACTION_NEXT"
                    }
                )
            }
            13 -> {
                val v = target as PasswordToggleHandler
                // The click is dropped when editText is null; otherwise the cursor end is saved so
                // it can be put back after the transformation changes.
                val end = v.editText?.selectionEnd ?: return
                val isPwd = v.editText?.transformationMethod is PasswordTransformationMethod
                // A password mask is removed to show plain text, and any other transformation is
                // replaced by the password mask.
                if (isPwd == true) {
                    v.editText?.transformationMethod = null
                } else {
                    v.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // selectionEnd is -1 when there is no selection, and in that case setSelection is
                // skipped.
                if (end >= 0) v.editText?.setSelection(end)
                v.updateIcon()
            }
            14 -> {
                val v = target as FeedbackDialog
                // Selecting all four options also clears otherOption, and titleButton gets a fixed
                // tint and the feedback title text; selectedAll and otherSelected mirror these
                // view states.
                v.binding().firstOption.isSelected = true
                v.binding().secondOption.isSelected = true
                v.binding().thirdOption.isSelected = true
                v.binding().fourthOption.isSelected = true
                v.binding().otherOption.isSelected = false
                v.binding().titleButton.backgroundTintList = ColorStateList.valueOf(-16738817)
                v.selectedAll = true
                v.otherSelected = false
                v.binding().titleButton.setText(R.string.feedback_title_name)
            }
            15 -> {
                val activity = target as SearchActivity
                // Clearing the query brings back the hot words and top sites and hides the clear
                // button.
                activity.binding.searchBox.setText("")
                activity.binding.hotWordContainer.visibility = android.view.View.VISIBLE
                activity.binding.topSitesContainer.visibility = android.view.View.VISIBLE
                activity.binding.clearButton.visibility = android.view.View.GONE
            }
            16 -> {
                val f = target as SeekbarContainerView
                val key = f.type
                val v = f.binding
                // Each known type resets to its own default, for example "angle" to 180 and
                // "opacity" to 255, while an unknown type keeps its current progress.
                when (key) {
                    "opacity" -> v.seekBar.progress = 255
                    "vertical_dist" -> v.seekBar.progress = 2
                    "move_x" -> v.seekBar.progress = 50
                    "move_y" -> v.seekBar.progress = 50
                    "radius" -> v.seekBar.progress = 50
                    "angle" -> v.seekBar.progress = 180
                    "scale" -> v.seekBar.progress = 100
                    "width" -> v.seekBar.progress = 18
                    "position_1" -> v.seekBar.progress = 50
                    "position_2" -> v.seekBar.progress = 50
                    "horizon_dist" -> v.seekBar.progress = 0
                }
                // A presetProgress other than -1 overrides the default just set, so -1 means there
                // is no preset.
                val pending = f.presetProgress
                if (pending != -1) v.seekBar.progress = pending
            }
            17 -> {
                val activity = target as SelectAppsActivity
                // The caller receives no selection.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            18 -> {
                val f = target as SheetFragment
                // The flag is set before the state change and the dismissSheet call, so it is
                // already true while they run.
                f.dismissPending = true
                f.sheetBehavior.changeState(2)
                f.dismissSheet(false, false, false)
            }
            19 -> {
                val context = target as Context
                // runCatching drops any failure to start the clock intent, such as when no app
                // handles it.
                runCatching { context.startActivity(LiuDigtalClock.getClockIntent(context)) }
            }
            20 -> {
                val activity = target as TestActivity
                // params is cast to DialogParams for each assignment, and both title and message
                // are set before show.
                DialogBuilder(activity, 0).apply {
                    (params as DialogParams).title = "测试"
                    (params as DialogParams).message = "This is test MD message!!"
                    show()
                }
            }
            21 -> {
                val v = target as WeatherWidgetCard
                // The weather activity is started from widgetHost.hostContext rather than the
                // card's own context.
                WidgetWeatherActivity.start(v.widgetHost.hostContext)
            }
            22 -> {
                val activity = target as WidgetPreviewActivity
                val vm = activity.viewModel
                // With no selected entry, the click does nothing.
                val entry = vm.selectedEntry ?: return
                Analytics.instance.tag("WidgetPreview.VM")
                DynamicHolder.log(entry.widgetType, entry.widgetName)
                // The entry is mapped to apply info and posted on WidgetApplyCenter.applyRequests,
                // and both the entry and the mapped info are logged first.
                val info = WidgetApplyMapper.toApplyInfo(entry)
                DynamicHolder.log(info.widgetType, info.widgetName)
                WidgetApplyCenter.applyRequests.post(info)
            }
            23 -> ads_mobile_sdk.ds0.a(target as ads_mobile_sdk.ds0, view)
            else -> ads_mobile_sdk.gu.b(target as ads_mobile_sdk.gu, view)
        }
    }
}
