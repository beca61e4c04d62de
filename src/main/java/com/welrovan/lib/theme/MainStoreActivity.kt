/*
 * Hosts the theme store, with Theme and Wallpaper tabs that swap ThemeFragment or
 * WallpaperFragment into fragment_container. onCreate adds both tabs and adjusts their margins,
 * picks the starting fragment from EXTRA_TAB_STRING, and only then attaches TabSelectedListener.
 * It also shows an icon-pack tip dialog on the first launch or whenever the launch intent asks for
 * it. The companion object holds storage paths shared across the app: initStoragePaths sets
 * basePath and derives the ThemeDirectory and ThemeRepository paths from it, so it has to run
 * before code that reads those paths. start builds the launch intent, and static accessors expose
 * an instance's fragment fields.
 */
package com.welrovan.lib.theme

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.get
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.welrovan.lib.theme.databinding.ActivityMainStoreBinding
import com.welrovan.lib.theme.fragment.ThemeFragment
import com.welrovan.lib.theme.fragment.WallpaperFragment
import com.welrovan.lib.theme.util.ThemeDirectory
import com.welrovan.lib.theme.util.ThemeRepository
import com.mi.launcher.cool.R
import launcher.common.util.Utilities

class MainStoreActivity : AppCompatActivity() {
    private var themeFragment: ThemeFragment? = null
    private var wallpaperFragment: WallpaperFragment? = null
    private lateinit var rootBinding: ActivityMainStoreBinding
    /**
     * Copied from the launch intent in onCreate and forces the tip dialog even after the first
     * launch.
     */
    private var show_dialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootBinding = ActivityMainStoreBinding.inflate(layoutInflater)
        setContentView(rootBinding.root)

        // From M onward, the getColor overload that takes a theme is used, with null passed for
        // the theme; Lollipop itself uses the older overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                resources.getColor(R.color.colorPrimary, null)
            } else {
                resources.getColor(R.color.colorPrimary)
            }
        }
        // Tab order matters: index 0 is Theme and index 1 is Wallpaper, and getTabAt below depends
        // on that order.
        rootBinding.tabLayout.addTab(rootBinding.tabLayout.newTab().setIcon(R.drawable.theme_tab_selector).setText(R.string.theme_tag).setId(R.id.tab_theme))
        rootBinding.tabLayout.addTab(rootBinding.tabLayout.newTab().setIcon(R.drawable.wallpaper_tab_selector).setText(R.string.wallpaper_tag).setId(R.id.tab_wallpaper))

        // The first child of each tab view gets no bottom margin and a 4dp top margin, converted
        // to pixels with the current display metrics.
        rootBinding.tabLayout.getTabAt(0)?.let {
            var mlp = it.view[0].layoutParams as ViewGroup.MarginLayoutParams
            mlp.bottomMargin = 0
            mlp = it.view[0].layoutParams as ViewGroup.MarginLayoutParams
            mlp.topMargin = Utilities.dpToPx(4.0f, resources.displayMetrics)
        }

        rootBinding.tabLayout.getTabAt(1)?.let {
            var mlp = it.view[0].layoutParams as ViewGroup.MarginLayoutParams
            mlp.bottomMargin = 0
            mlp = it.view[0].layoutParams as ViewGroup.MarginLayoutParams
            mlp.topMargin = Utilities.dpToPx(4.0f, resources.displayMetrics)
        }

        // Only the exact value "WALLPAPER" opens the second tab. Any other value, or none, opens
        // the theme tab. Only the chosen fragment is created, so the other field stays null here.
        if (intent?.getStringExtra(EXTRA_TAB_STRING) == "WALLPAPER") {
            // 打开默认到第二Tab
            wallpaperFragment = WallpaperFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, wallpaperFragment!!)
            transaction.commit()
            // The tab is selected before the listener is added below, so the listener is not
            // called for this initial selection.
            rootBinding.tabLayout.selectTab(rootBinding.tabLayout.getTabAt(1))
        } else {
            themeFragment = ThemeFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, themeFragment!!)
            transaction.commit()
        }
        rootBinding.tabLayout.addOnTabSelectedListener(
                TabSelectedListener(this))

        // The extra defaults to false, so launches that did not come through start still show the
        // dialog only the first time.
        show_dialog = intent?.getBooleanExtra(SHOW_DIALOG_KEY, false)!!
        try {
            //判断是否显示弹窗，判断标志，计入SP
            val sp = getSharedPreferences("Icon_Dialog", Context.MODE_PRIVATE)
            // The default of true means the first launch ever shows the dialog. The flag is
            // written synchronously with commit before the dialog is built, so it is shown only
            // once even if building the dialog throws.
            val first = sp.getBoolean("is_first_dialog", true)
            if (first || show_dialog) {
                sp.edit().putBoolean("is_first_dialog", false).commit()
                //加载弹窗，弹窗内容
                val dialog = MaterialAlertDialogBuilder(this, R.style.LibTheme_MD_Dialog)
                // The dialog background is cast to MaterialShapeDrawable so its corners can be
                // rounded to 8dp.
                val background = dialog.background
                (background as MaterialShapeDrawable).setCornerSize(
                        Utilities.dpToPx(8.0f, resources.displayMetrics).toFloat())
                dialog.setTitle(R.string.tip_about_icon_packs)
                        .setMessage(R.string.icon_packs_prompt)
                        .setPositiveButton(R.string.got_it) {
                            dialog1: DialogInterface?, which: Int -> dialog1!!.dismiss()
                        }.show()
                if (show_dialog) {
                    show_dialog = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        const val EXTRA_TAB_STRING = "EXTRA_TAB_STRING"
        private const val SHOW_DIALOG_KEY = "show_dialog_key"
        /**
         * Stays null until setBasePath or initStoragePaths runs, and the derived paths below are
         * built from it.
         */
        private var basePath: String? = null
        /**
         * Exposed as a plain static field for Java callers and starts as true.
         */
        @JvmField
        var isReady = true

        @JvmStatic
        fun getBasePath(): String? {
            return Companion.basePath
        }

        @JvmStatic
        fun setBasePath(basePath: String?) {
            Companion.basePath = basePath
        }

        @JvmStatic
        fun getThemeFragment(activity: MainStoreActivity): ThemeFragment? {
            return activity.themeFragment
        }

        @JvmStatic
        fun setThemeFragment(activity: MainStoreActivity, themeFragment: ThemeFragment?) {
            activity.themeFragment = themeFragment
        }

        @JvmStatic
        fun getWallpaperFragment(activity: MainStoreActivity): WallpaperFragment? {
            return activity.wallpaperFragment
        }

        @JvmStatic
        fun setWallpaperFragment(activity: MainStoreActivity, wallpaperFragment: WallpaperFragment?) {
            activity.wallpaperFragment = wallpaperFragment
        }

        @JvmStatic
        fun start(context: Context, tab: String?, showDialog: Boolean) {
            val intent = Intent(context, MainStoreActivity::class.java)
            // NEW_TASK lets start be called from a non-activity context such as a service or
            // application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(SHOW_DIALOG_KEY, showDialog)
            if (tab != null) {
                intent.putExtra(EXTRA_TAB_STRING, tab)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun initStoragePaths(context: Context) {
            // The app-specific external directory is tried first. It is null when storage is
            // unavailable, and the code then falls back to the shared external storage root. For a
            // base path B, themePath becomes B/.ThemePlay/, wallpaperPath becomes
            // B/.ThemePlay/wallpaper/ and the config file becomes
            // B/.ThemePlay/wallpaper/wallpaper_cfg.
            val externalFilesDir = context.getExternalFilesDir(null)
            setBasePath(if (externalFilesDir != null) {
                externalFilesDir.path
            } else {
                // No storage available: leave the paths unset
                (Environment.getExternalStorageDirectory() ?: return).path
            })
            ThemeDirectory.themePath = getBasePath() + "/.ThemePlay/"
            ThemeRepository.wallpaperPath = ThemeDirectory.themePath + "wallpaper/"
            ThemeRepository.wallpaperConfigPath = ThemeRepository.wallpaperPath + "wallpaper_cfg"
        }
    }
}
