/*
 * Shows the current time and date in the side bar and refreshes them once a minute while the menu
 * is open. invokeUnit formats both texts. When openning is true, it also posts updateRunnable,
 * which calls invokeUnit again, so each run schedules the next. onMenuOpened starts this chain and
 * onMenuClosed stops further reposts.
 */
package com.mi.slidingmenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.mi.launcher.cool.R
import com.mi.launcher.databinding.SidebarDigitClockLayoutBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ClickDispatcher
import unnamed.DateClickListener

class SidebarDigitClockDateView(context: Context, attrs: AttributeSet?) : BaseContainer(context, attrs) {

    val binding: SidebarDigitClockLayoutBinding
    val updateRunnable: Runnable = Runnable { invokeUnit() }
    /**
     * Only while this is true does invokeUnit reschedule itself.
     */
    var openning = false

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sidebar_digit_clock_layout, this, true) as SidebarDigitClockLayoutBinding
        binding.digitalTimeTv.setOnClickListener(ClickDispatcher(19, context))
        binding.digitalDateTv.setOnClickListener(DateClickListener(10, context))
        // The first fill runs while openning is false, so nothing is scheduled yet.
        invokeUnit()
    }

    /**
     * A callback that is already posted still runs once, but it does not post again.
     */
    override fun onMenuClosed() {
        openning = false
    }

    override fun onMenuOpened() {
        openning = true
        invokeUnit()
    }

    fun invokeUnit() {
        val date = Date(System.currentTimeMillis())
        val timeSdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        binding.digitalTimeTv.text = timeSdf.format(date)
        val dateSdf = SimpleDateFormat("EEE, MMM dd", Locale.getDefault())
        binding.digitalDateTv.text = dateSdf.format(date)
        // The delay reaches the next minute boundary. At 10:15:42 the seconds are 42, giving 60000
        // - 42000 = 18000 ms.
        if (openning) {
            val my = SimpleDateFormat("ss", Locale.ENGLISH).format(date)
            val mSeconds = my.toLong() * 1000
            val delayed = 60 * 1000 - mSeconds
            postDelayed(updateRunnable, delayed)
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0

    }
}
