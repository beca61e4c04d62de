/*
 * Lists launcher themes in a three-column grid: first the activities of installed packages that
 * answer four known theme intents, then downloaded themes from a JSON config whose folders exist
 * on disk, newest first. loadThemeList fills themeList and applyMap (package name to list index)
 * together, ensureLoaded runs it once before building the adapter, and reloadThemes runs it again
 * and notifies the adapter. Choosing a theme broadcasts an apply intent, sets its wallpaper on a
 * background task, saves preferences, then dismisses the progress dialog and refreshes on the UI
 * thread. themePkg holds the applied package and is read by isApplied while items are built, so
 * set it before loading for the applied flags to be right.
 */
package com.welrovan.lib.theme.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.welrovan.lib.theme.ThemeAdapter
import com.welrovan.lib.theme.ThemeApplier
import com.welrovan.lib.theme.config.ThemeConfigService
import com.welrovan.lib.theme.databinding.RecyclerBinding
import com.welrovan.lib.theme.model.ThemeItem
import com.welrovan.lib.theme.util.ThemeDirectory
import com.welrovan.lib.theme.util.WallpaperUtils
import com.welrovan.videowallpaper.Analytics
import com.mi.launcher.cool.R
import lib.util.task.TaskCallback
import lib.util.task.TaskRunner
import java.io.File
import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject

open class ThemeInstalledView : TabView, AdapterView.OnItemClickListener {

    /**
     * Display order for the grid and the same list instance handed to ThemeAdapter in
     * setupAdapter; it is never replaced, only cleared and refilled by loadThemeList.
     */
    val themeList: ArrayList<ThemeItem> = ArrayList()
    private lateinit var binding: RecyclerBinding
    lateinit var mContext: Context
        private set
    /**
     * Package name to index in themeList. applyTheme uses it to find the previously applied item.
     * Resolved themes never repeat a key, but a downloaded entry with a repeated package
     * overwrites the earlier index.
     */
    var applyMap: HashMap<String, Int> = HashMap()
        private set
    /**
     * Package of the applied theme, compared by isApplied and updated by applyTheme.
     */
    private var themePkg: String? = null

    private var themeAdapter: ThemeAdapter? = null
    val adapter: ThemeAdapter?
        get() = themeAdapter

    private var themeApplier: ThemeApplier? = null
    /**
     * Cleared by ensureLoaded after its first run, so later calls do nothing.
     */
    private var firstLoad: Boolean = true
    private var themeHandler: Handler? = null
    /**
     * When true, applyPackageWallpaper leaves the wallpaper alone and returns false.
     */
    private var skipWallpaper: Boolean = false


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflates the layout attached to this view, so binding.recyclerView exists before
     * setupAdapter runs.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        binding = RecyclerBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * Adds one item per resolved activity, titled by its label. A package already in themeList is
     * skipped by a linear scan, so the first query in loadThemeList to return a package decides
     * its title; a package answering both the GO and ADW intents is listed once, from the GO
     * query.
     */
    private fun addResolvedThemes(packageManager: PackageManager, resolveInfos: List<ResolveInfo>) {
        val count = themeList.size
        var i = 0
        val size = resolveInfos.size
        while (i < size) {
            val info = resolveInfos[i]
            val item = ThemeItem()
            item.setPackageName(info.activityInfo.packageName)
            item.setTitle(info.activityInfo.loadLabel(packageManager).toString())
            item.setApplied(isApplied(item.getPackageName()))
            // Position is the current list size, so it equals the item's index in themeList once
            // added.
            item.setPosition(themeList.size)

            var exists = false
            for (other in themeList) {
                if (TextUtils.equals(other.getPackageName(), item.getPackageName())) {
                    exists = true
                    break
                }
            }
            if (!exists) {
                themeList.add(item)
                applyMap[item.getPackageName()] = item.getPosition()
            }
            i++
        }
    }

    /**
     * Both collections are cleared before onBeforeLoad, so anything an override adds to themeList
     * sits ahead of the resolved themes and shifts their indices.
     */
    private fun loadThemeList(loadCache: Boolean) {
        themeList.clear()
        applyMap.clear()
        onBeforeLoad()

        // The four queries run in a fixed order; a Throwable from any of them skips the rest and
        // only logs an analytics event, keeping themes already added.
        try {
            val packageManager = mContext.packageManager
            var intent = Intent("com.gau.go.launcherex.theme")
            addResolvedThemes(packageManager, packageManager.queryIntentActivities(intent, 0))

            intent = Intent("org.adw.launcher.THEMES")
            addResolvedThemes(packageManager, packageManager.queryIntentActivities(intent, 0))

            intent = Intent("android.intent.action.MAIN")
            intent.addCategory("com.fede.launcher.THEME_ICONPACK")
            addResolvedThemes(packageManager, packageManager.queryIntentActivities(intent, 0))

            intent = Intent("android.intent.action.MAIN")
            intent.addCategory("com.anddoes.launcher.THEME")
            addResolvedThemes(packageManager, packageManager.queryIntentActivities(intent, 0))
        } catch (th: Throwable) {
            Analytics.event(mContext, "ThemeStore", "ex_initThemeData")
        }

        // loadCache picks the cached config over a fresh fetch; any failure leaves json null, so
        // no downloaded themes are added.
        var json: String? = null
        try {
            json = if (loadCache) ThemeConfigService.getConfigFromCache(context) else ThemeConfigService.getConfig()
        } catch (ignored: Throwable) {
        }

        json?.let {
            val downloadedThemes = ArrayList<ThemeItem>()
            try {
                // Expects an object holding a "data" array. Items are only appended after the
                // loop, so a parse error on any entry (caught below) drops every downloaded theme.
                val array = JSONObject(it).getJSONArray("data")
                val length = array.length()
                if (length > 0) {
                    for (i in 0 until length) {
                        val themeJson = array.getJSONObject(i)
                        val themeItem = ThemeItem()
                        themeItem.setPackageName(themeJson.optString("package_name"))
                        // Chinese locales get theme_name_cn and every other language gets
                        // theme_name_en. The chosen title without its spaces is the folder name
                        // checked below, as applying names it.
                        val themeName = if ("zh".equals(Locale.getDefault().language.lowercase(Locale.getDefault()), true)) themeJson.optString("theme_name_cn") else themeJson.optString("theme_name_en")
                        themeItem.setTitle(themeName)
                        // The folder name is appended directly to the directory string. For a
                        // title "Blue Sky" the check is ThemeDirectory.path() + "BlueSky", then
                        // the same name under .ThemePlay on external storage.
                        themeItem.setDirectory(ThemeDirectory.path())
                        themeItem.setPreview(themeJson.optString("theme_preview"))
                        themeItem.setHotTag(themeJson.optInt("new_hot_tag"))
                        themeItem.setApkUrl(themeJson.optString("apk_url"))
                        themeItem.setRemote(true)
                        themeItem.setApplied(isApplied(themeItem.getPackageName()))
                        val folderName = themeName.replace(" ", "").trim { it <= ' ' }
                        val filePath = themeItem.getDirectory() + folderName
                        var file = File(filePath)
                        if (!file.exists()) {
                            // Fall back to the theme folder on external storage
                            themeItem.setDirectory(Environment.getExternalStorageDirectory().path + "/.ThemePlay/")
                            file = File(themeItem.getDirectory() + folderName)
                        }

                        try {
                            // Only entries whose folder exists in one of the two places are
                            // listed; others are silently dropped.
                            if (file.exists()) {
                                themeItem.setLastModified(file.lastModified())
                                downloadedThemes.add(themeItem)
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                }

                // Descending by lastModified so the newest folder comes first: times 300, 100, 200
                // sort to 300, 200, 100.
                val comparator = Comparator<ThemeItem> { o1, o2 ->
                    if (o1.getLastModified() > o2.getLastModified()) -1
                    else if (o1.getLastModified() == o2.getLastModified()) 0
                    else 1
                }
                if (downloadedThemes.size > 1) {
                    downloadedThemes.sortWith(comparator)
                }
                for (item in downloadedThemes) {
                    // The index is taken before add, so it equals the item's position in
                    // themeList.
                    applyMap[item.getPackageName()] = themeList.size
                    themeList.add(item)
                }
                downloadedThemes.clear()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Flag 2 is Context.CONTEXT_IGNORE_SECURITY. The theme package's string resource
     * theme_wallpaper names one of its drawables. Returns true once that drawable resolves and
     * skipWallpaper is false, even if decoding or setting the wallpaper then fails, since those
     * errors are caught; a missing package or resource returns false.
     */
    protected fun applyPackageWallpaper(pkg: String): Boolean {
        try {
            val context = mContext.createPackageContext(pkg, 2)
            val res = context.resources

            val wallpaperRes = res.getIdentifier("theme_wallpaper", "string", pkg)
            if (wallpaperRes > 0) {
                val wallpaperName = res.getString(wallpaperRes)
                val drawableRes = res.getIdentifier(wallpaperName, "drawable", pkg)
                if (drawableRes > 0 && !skipWallpaper) {
                    if (drawableRes != 0) {
                        val wallpaperBitmap = try {
                            BitmapFactory.decodeResource(res, drawableRes)
                        } catch (e: Exception) {
                            null
                        }
                        wallpaperBitmap?.let { bitmap ->
                            try {
                                val appContext = context.getApplicationContext()
                                val wmService = appContext.getSystemService("window") as WindowManager
                                // Crops the decoded drawable to the size suggested for this window
                                // manager before setting it and suggesting the same dimensions.
                                val size = WallpaperUtils.getWallpaperSuggest(context.getResources(), wmService)
                                val converted = WallpaperUtils.cropWallpaperBitmap(bitmap, size, null)
                                WallpaperUtils.setWallpaper(context, converted, size)
                                WallpaperUtils.suggestWallpaperDimension(context.getApplicationContext(), size)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                    return true
                }
                return false
            }
            return false
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
    }

    /**
     * An index past the end opens nothing. Apply is always offered; Uninstall is added when
     * PackageManager finds the package or the item reports isInstalled, and for this app's own
     * package only isInstalled counts.
     */
    open fun showThemeMenu(index: Int) {
        if (themeList.size - 1 >= index) {
            val builder = MaterialAlertDialogBuilder(context)
            val pkg = themeList[index].getPackageName()
            val name = themeList[index].getTitle()
            val items = ArrayList<String>()
            items.add(mContext.getString(R.string.theme_apply))

            if (!TextUtils.equals(pkg, context.getPackageName())) {
                val installed = try {
                    val pm = mContext.packageManager
                    pm.getPackageInfo(pkg!!, PackageManager.GET_ACTIVITIES) != null
                } catch (e: Exception) {
                    false
                }
                if (installed) {
                    items.add(mContext.getString(R.string.theme_uninstall))
                } else if (themeList[index].isInstalled()) {
                    items.add(mContext.getString(R.string.theme_uninstall))
                }
            } else if (themeList[index].isInstalled()) {
                items.add(mContext.getString(R.string.theme_uninstall))
            }

            builder.setItems(items.toTypedArray<CharSequence>(), DialogInterface.OnClickListener { dialog, which ->
                val choice = items[which]
                // Choices are matched by label text rather than by which, because Uninstall may be
                // absent from items.
                if (TextUtils.equals(choice, mContext.getString(R.string.theme_apply))) {
                    applyTheme(index)
                    Analytics.event(mContext, "ThemeStore", "applyTheme")
                } else if (TextUtils.equals(choice, mContext.getString(R.string.theme_uninstall))) {
                    // Uninstalling the applied theme first applies the item at index 2.
                    if (TextUtils.equals(themePkg, pkg)) {
                        applyTheme(2)
                    }
                    val installed = try {
                        val pm = mContext.packageManager
                        pm.getPackageInfo(pkg!!, PackageManager.GET_ACTIVITIES) != null
                    } catch (ex: Exception) {
                        false
                    }
                    // An installed package goes to the system uninstall screen; otherwise the
                    // folder at directory plus title is deleted, and on success the list reloads
                    // from a fresh config and action_uninstalled_theme is broadcast.
                    if (installed) {
                        try {
                            val uri = Uri.parse("package:$pkg")
                            mContext.startActivity(Intent("android.intent.action.DELETE", uri))
                        } catch (ex: Exception) {
                        }
                    } else if (ThemeDirectory.delete(themeList[index].getDirectory() + name)) {
                        reloadThemes(false)
                        val broadcast = Intent()
                        broadcast.setAction("action_uninstalled_theme")
                        mContext.sendBroadcast(broadcast)
                    }
                    Analytics.event(mContext, "ThemeStore", "uninstall")
                }
                dialog.dismiss()
            })
            (builder.background as MaterialShapeDrawable).setCornerSize(24.0f)

            // Widths are set after show() so the dialog window and list exist; both use the same
            // dimension.
            val dialog = builder.show()
            val listView = dialog.listView
            val lp = listView?.layoutParams
            if (lp != null) {
                lp.width = resources.getDimension(R.dimen.theme_install_choose_list_wigth).toInt()
            }
            dialog.window?.setLayout(resources.getDimension(R.dimen.theme_install_choose_list_wigth).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    open fun reloadThemes(loadCache: Boolean) {
        loadThemeList(loadCache)
        themeAdapter?.notifyDataSetChanged()
    }

    /**
     * Ignored when the position is out of range or the item is already current. The ThemeApplier
     * progress dialog opened here is closed by refreshAdapter.
     */
    fun applyTheme(position: Int) {
        if (themeList.size - 1 >= position) {
            val selectedTheme = themeList[position]
            if (!selectedTheme.isCurrent()) {
                themeApplier = ThemeApplier(mContext)
                themeApplier?.createDialog()?.setMessage(mContext.getString(R.string.applying_theme))
                themeApplier?.show()

                if (selectedTheme.isInstalled()) {
                    // A themePkg missing from applyMap, null included, falls back to index 1; with
                    // themePkg mapped to 4, item 4 is marked not applied.
                    val prevIndex = applyMap[themePkg] ?: 1
                    val prevTheme = themeList[prevIndex]
                    prevTheme.setApplied(false)
                    themePkg = selectedTheme.getPackageName()
                    selectedTheme.setApplied(true)

                    val themeFileName = selectedTheme.getTitle()
                    // The action is prefixed with this app's package name, so only receivers for
                    // that exact action get it.
                    val applyIntent = Intent("${context.packageName}.ACTION_APPLY_THEME")
                    applyIntent.putExtra("EXTRA_THEME_FILE_NAME", themeFileName)
                    applyIntent.putExtra("EXTRA_THEME_PKG", selectedTheme.getPackageName())
                    applyIntent.putExtra("EXTRA_THEME_NAME", selectedTheme.getTitle())
                    mContext.sendBroadcast(applyIntent)

                    // Title without spaces, matching the folder name used in loadThemeList.
                    // wallpaper.jpg is looked up in ThemeDirectory, then in .ThemePlay on external
                    // storage; with neither present the view refreshes right away.
                    val wallpaperName = themeFileName?.replace(" ", "")?.trim { it <= ' ' }
                    val wallpaperPath = "${ThemeDirectory.path()}$wallpaperName/wallpaper.jpg"
                    if (File(wallpaperPath).exists()) {
                        // The callback ignores both its arguments and refreshes once the
                        // background task ends.
                        TaskRunner.execute(Runnable { applyWallpaperFile(wallpaperPath, this) }, TaskCallback { _, _ -> refreshLater() })
                    } else {
                        val themePathPkg = "${Environment.getExternalStorageDirectory().path}/.ThemePlay/$wallpaperName/wallpaper.jpg"
                        if (!File(themePathPkg).exists()) {
                            refreshLater()
                        } else {
                            TaskRunner.execute(Runnable { applyWallpaperFile(themePathPkg, this) }, TaskCallback { _, _ -> refreshLater() })
                        }
                    }
                    // Three separate commits, each written synchronously on the calling thread.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("theme_file_name", wallpaperName ?: "").commit()
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("pref_theme_app_name", selectedTheme.getTitle()).commit()
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("pref_theme_package_name", selectedTheme.getPackageName()).commit()
                } else {
                    // Items that are not installed are handed to ApplyThemeTask after 100 ms; the
                    // progress dialog stays open.
                    postDelayed(ApplyThemeTask(this, position), 100L)
                }
            }
        }
    }

    /**
     * Posting to this view's queue runs the dismissal and notify on the UI thread even when called
     * from a TaskRunner callback.
     */
    private fun refreshLater() {
        post { refreshAdapter(this) }
    }

    open fun ensureLoaded() {
        if (firstLoad) {
            // Loads from a fresh config, not the cache, and the adapter is built only after
            // themeList is filled.
            loadThemeList(false)
            setupAdapter()
            firstLoad = false
        }
    }

    /**
     * Does not touch items already loaded; it affects isApplied and the next load, and which item
     * applyTheme unmarks.
     */
    open fun setApplyPackage(pkg: String?) {
        themePkg = pkg
    }

    open fun onBeforeLoad() {}

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // Position 0 opens no menu but is still logged.
        if (position != 0) {
            showThemeMenu(position)
        }
        Analytics.event(mContext, "ThemeStore", "installedTab_clickPosition: $position")
    }

    /**
     * TextUtils.equals treats two nulls as equal, so while themePkg is null an item with a null
     * package counts as applied.
     */
    fun isApplied(pkg: String?): Boolean = TextUtils.equals(pkg, themePkg)

    /**
     * Clicks go through ThemeClickListener wrapping this view, not through onItemClick directly.
     */
    open fun setupAdapter() {
        val adapter = ThemeAdapter(mContext, themeList)
        themeAdapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(ThemeClickListener(this))
    }

    /**
     * Static accessors that let code holding a view reference read or set its private fields and
     * trigger a refresh.
     */
    companion object {
        fun refreshView(view: ThemeInstalledView) {
            view.refreshLater()
        }

        fun getBinding(view: ThemeInstalledView): RecyclerBinding {
            return view.binding
        }

        fun getThemePkg(view: ThemeInstalledView): String? {
            return view.themePkg
        }

        fun getHandler(view: ThemeInstalledView): Handler? {
            return view.themeHandler
        }

        fun setThemePkg(view: ThemeInstalledView, pkg: String?) {
            view.themePkg = pkg
        }

        fun setSkipWallpaper(view: ThemeInstalledView, skip: Boolean) {
            view.skipWallpaper = skip
        }

        /**
         * Runs on a TaskRunner thread with the view's own context, cropping the file to the
         * suggested size before setting it as wallpaper.
         */
        private fun applyWallpaperFile(path: String, view: ThemeInstalledView) {
            val bitmap = BitmapFactory.decodeFile(path)!!
            val res = view.mContext.resources
            val wm = view.mContext.getSystemService("window") as WindowManager
            val size = WallpaperUtils.getWallpaperSuggest(res, wm)
            val converted = WallpaperUtils.cropWallpaperBitmap(bitmap, size, null)
            WallpaperUtils.setWallpaper(view.mContext, converted, size)
            WallpaperUtils.suggestWallpaperDimension(view.mContext, size)
        }

        /**
         * Closes the progress dialog from applyTheme and redraws the grid with the updated applied
         * flags.
         */
        private fun refreshAdapter(view: ThemeInstalledView) {
            view.themeApplier?.dismiss()
            view.themeAdapter?.notifyDataSetChanged()
        }
    }
}
