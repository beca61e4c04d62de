/*
 * Hosts the launcher's sliding menu and decides in onCreate whether the side bar exists. With the
 * side bar on, a MenuFragment fills the behind frame and sliding is enabled. With it off, no
 * fragment is created and sliding is disabled. The colour-wallpaper preference is applied in
 * onCreate and again in onPostCreate. An exit broadcast receiver is registered in onCreate and
 * unregistered in onDestroy. Closing the menu runs releaseMenu, which notifies the fragment's
 * containers and stops the running-app refresh.
 */
package com.mi.slidingmenu

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Point
import android.os.AsyncTask
import android.os.Bundle
import android.os.Parcelable
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import com.mi.launcher.DeviceProfile
import com.mi.launcher.cool.R
import com.mi.launcher.setting.data.SettingData
import com.mi.slidingmenu.lib.app.SlidingFragmentActivity
import java.util.Objects
import kotlin.jvm.JvmField
import unnamed.ActivityScope
import unnamed.AppDefaults
import unnamed.LayoutDimens
import unnamed.LoadFavoriteAppsTask
import unnamed.MenuFragment
import unnamed.MenuOpenListener
import unnamed.ReceiverUtils
import unnamed.WidgetBroadcastReceiver
import unnamed.WindowUtils
import unnamed.createScope

open class BaseActivity() : SlidingFragmentActivity() {

    /**
     * Created only when isSideBar is true in onCreate, so it stays null while the side bar is off.
     */
    private var mFrag: MenuFragment? = null

    @JvmField
    protected var mDeviceProfile: DeviceProfile? = null

    private val mTitleRes = R.string.application_name

    @JvmField
    protected var mExitBroadcastReceiver: WidgetBroadcastReceiver? = null

    lateinit var scope: ActivityScope

    /**
     * For request 51 with data, the returned list is saved as the side bar favourites and a new
     * LoadFavoriteAppsTask reloads the favourite container on the thread pool. Any exception is
     * printed and ignored, and super is always called afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 51 && data != null) {
            try {
                val apps = data.getParcelableArrayListExtra<Parcelable>("intent_key_apps")
                Objects.toString(apps)
                SettingData.setSideBarFavoriteAppsPkg(this, apps)
                if (mFrag!!.favoriteContainer != null) {
                    val container = mFrag!!.favoriteContainer!!
                    val task = LoadFavoriteAppsTask(container)
                    // The task is stored on the container before it starts, so the container holds
                    // a reference to the load in progress.
                    container.loadTask = task
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scope = this.createScope()
        val appSettings = AppDefaults.instance
        val dp = LayoutDimens.dp
        // Generated resource ids are positive, so this only skips the title when the id is zero.
        if (mTitleRes > 0) {
            setTitle(mTitleRes)
        }
        // set the Behind View
        setBehindContentView(layoutInflater.inflate(R.layout.sliding_bar_menu_frame, null))
        val theme = SettingData.THEME_FILE_PATH
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The preference defaults to on, but WindowUtils.sidebarDisabled overrides it. isSideBar
        // is shared by every instance, so the last activity created decides its value.
        isSideBar = defaultSharedPreferences.getBoolean("pref_desktop_enable_side_bar", true)
        if (WindowUtils.sidebarDisabled) {
            isSideBar = false
        }
        // customize the SlidingMenu
        if (isSideBar) {
            val fm = supportFragmentManager
            mFrag = MenuFragment()
            fm.beginTransaction()
                .replace(R.id.menu_frame, mFrag as MenuFragment)
                .commit()
        }
        val sm = slidingMenu
        // Side bar on: the touch margin threshold comes from sidebar_margin_size. A behind offset
        // is set only when the stored sidebar style is exactly "not full screen".
        if (isSideBar) {
            sm.setTouchModeBehind(1)
            sm.setTouchmodeMarginThreshold(resources.getDimensionPixelSize(R.dimen.sidebar_margin_size))
            if (TextUtils.equals(SettingData.getSidebarStyle(this), "not full screen")) {
                sm.setBehindOffsetRes(R.dimen.slidingmenu_offset)
            }
            sm.isSlidingEnabled = true
        } else {
            // Side bar off: the behind offset is set to the screen width in pixels and sliding is
            // disabled.
            val point = Point()
            val display: Display = windowManager.defaultDisplay
            // getRealSize may be missing on older systems, fall back to getSize
            try {
                display.getRealSize(point)
            } catch (e: Error) {
                display.getSize(point)
            }
            display.getMetrics(DisplayMetrics())
            val width = point.x
            sm.setBehindOffset(if (width == 0) sm.context.resources.getDimension(0).toInt() else width)
            sm.touchModeAbove = 2
            sm.isSlidingEnabled = false
        }

        sm.behindScrollScale = 1.1f

        sm.setOnOpenListener(MenuOpenListener(5, this))
        // Exceptions from releaseMenu are caught here, so a failing container cannot break the
        // close callback.
        sm.setOnClosedListener {
            try {
                releaseMenu(this@BaseActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        setDesktopColorWallpaper()

        // The receiver is registered as not exported, so broadcasts from other apps are not
        // delivered to it.
        mExitBroadcastReceiver = WidgetBroadcastReceiver(1, this)
        ReceiverUtils.registerReceiver(this, mExitBroadcastReceiver!!, IntentFilter("com.mi.launcher.broadcast.action_exit_launcher"), Context.RECEIVER_NOT_EXPORTED)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Any error from unregistering is ignored. The field is then cleared, so a repeated call
        // does nothing.
        mExitBroadcastReceiver?.let {
            try {
                unregisterReceiver(it)
            } catch (e: Exception) {
            }
            mExitBroadcastReceiver = null
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setDesktopColorWallpaper()
    }

    @JvmField
    val mOpenRunnable = Runnable { mFrag?.onResume() }

    /**
     * The default 0x00FFFFFF has zero alpha, so nothing shows until a colour is saved. If
     * applyColorToContent is set, the menu itself turns transparent and the content view gets the
     * colour. Otherwise the menu gets the colour.
     */
    fun setDesktopColorWallpaper() {
        val theme = SettingData.THEME_FILE_PATH
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        val prefKKThemeColorWallpaper = sp.getInt("pref_desktop_kk_color_wallpaper", 0x00FFFFFF)
        val mainLayout = slidingMenu
        if (mainLayout.applyColorToContent) {
            mainLayout.setBackgroundColor(Color.TRANSPARENT)
            val view: View? = mainLayout.content
            view?.setBackgroundColor(prefKKThemeColorWallpaper)
        } else {
            mainLayout.setBackgroundColor(prefKKThemeColorWallpaper)
        }
    }

    companion object {

        @JvmField
        public var isSideBar: Boolean = false

        @JvmStatic
        fun releaseMenu(mActivity: BaseActivity) {
            mActivity.slidingMenu.removeCallbacks(mActivity.mOpenRunnable)

            val mFrag = mActivity.getMFrag()

            if (mFrag != null && mFrag.containers != null) {
                for (container in mFrag.containers!!) {
                    if (container is BaseContainer) {
                        container.onMenuClosed()
                    }
                }
                if (mFrag.appRunningContainer != null) {
                    mFrag.appRunningContainer!!.visible = false
                    mFrag.appRunningContainer!!.handler.removeCallbacks(mFrag.appRunningContainer!!.refreshTask)
                }
            }
        }
    }

    fun getMFrag(): MenuFragment? {
        return mFrag
    }
}
