/*
 * Runs one of several background jobs picked by an integer index, with the receiver in instance
 * and the input in param, both cast unchecked to the types that index expects. The jobs cover
 * widget view updates, resource and image loading, icon config deletion, building the sorted,
 * sectioned list for the app picker, an install check, saving weather JSON and a fallback file
 * step. Callers get back an Any? and must cast it to what that branch produces.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.iconlib.edit.studio.bean.IconConfig
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean
import com.welrovan.select.activities.SelectAppsActivity
import com.weather.widget.WeatherData
import java.io.File
import java.util.Locale

class WidgetTaskCoroutine(val taskIndex: Int, private var instance: Any?, val param: Any?) {
    /**
     * The result type differs per index, for example a Bitmap or null for 2, a Boolean for 6 and a
     * Triple for 5.
     */
    suspend fun invokeTask(scopeCompat: CoroutineOwner): Any? {
        return when (taskIndex) {
            0 -> {
                val view = (instance as ComposeWidgetHost).composeWidgetView
                view.updateType(param as String)
            }
            1 -> { // getFileInResCompat
                val view = instance as ComposeWidgetView
                view.getFileInResCompat(view.context, (param as ClockFreeStyleBean).name)
            }
            2 -> { // decodeImage
                val bean = instance as UriImageLoader
                // Gives null when the resolver returns no stream; use closes the stream after
                // decoding.
                bean.host.hostContext.contentResolver.openInputStream(param as Uri)
                    ?.use { BitmapFactory.decodeStream(it) }
            }
            3 -> { // 删除图标配置
                val context = instance as Context
                val root = context.getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs"
                val dir = File(root, (param as IconConfig).title)
                if (dir.exists()) dir.deleteRecursively()
                // The branch yields Unit rather than the delete result.
                Unit
            }
            4 -> {
                throw NullPointerException()
            }
            5 -> { // LoadAppList
                // The activity's cached list is used only when it holds at least as many apps as
                // LoadedApp.appCache; otherwise LoadedApp.cachedApps() supplies the list.
                var list = SelectAppsActivity.cachedApps?.takeIf { it.size >= LoadedApp.appCache.size } ?: LoadedApp.cachedApps()
                if (list.isEmpty()) {
                    val context = instance as SelectAppsActivity
                    // 加载应用并获取应用列表
                    list = ArrayList()
                    // Two ways to query launchable activities; both build LoadedApp entries with a
                    // scaled icon, a label defaulting to "" and an intent aimed at the component.
                    if (WindowUtils.supportsLauncherApps) {
                        val mLauncherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as? LauncherApps
                        val apps = mLauncherApps?.getActivityList(
                            null, android.os.Process.myUserHandle()
                        ) ?: emptyList<LauncherActivityInfo>()
                        val density = context.resources.displayMetrics.densityDpi
                        for (info in apps) {
                            val icon: Bitmap = WindowUtils.createIconBitmap(1.0f, context, info.getIcon(density))
                            val cn = info.componentName
                            val label = info.label?.toString() ?: ""
                            list.add(LoadedApp(label, icon, cn.packageName, info.user, Intent().setComponent(cn).setFlags(0x10000000), cn))
                        }
                    } else {
                        val manager = context.packageManager
                        val apps = manager.queryIntentActivities(
                            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0
                        )
                        for (info in apps) {
                            // Results without activityInfo are skipped.
                            val app = info.activityInfo ?: continue
                            val cn = ComponentName(app.packageName, app.name)
                            val icon: Bitmap = WindowUtils.createIconBitmap(1.0f, context, info.loadIcon(manager))
                            val label = info.loadLabel(manager)?.toString() ?: ""
                            list.add(LoadedApp(label, icon, app.packageName, null, Intent().setComponent(cn).setFlags(0x10000000), cn))
                        }
                    }
                    LoadedApp.appCache.apply {
                        synchronized(this) {
                            // The shared cache is filled only if it is still empty, checked under
                            // its lock, so two loaders running together add the apps once.
                            if (this.isEmpty()) {
                                addAll(list)
                            }
                        }
                    }
                }
                // param lists package names, each followed by ";"; with "a.b;c.d;" every app whose
                // component package is a.b or c.d is dropped, and apps without a component are
                // kept.
                if (!TextUtils.isEmpty(param as String?)) {
                    val list2 = ArrayList<LoadedApp>()
                    for (app in list) {
                        val cn: ComponentName? = app.intent?.component
                        if(cn != null) {
                            if((param as String).contains(cn.packageName + ";")) {
                                list2.add(app)
                            }
                        }
                    }
                    list.removeAll(list2.toSet())
                }
                val act = instance as SelectAppsActivity
                for (app in list) {
                    // The selection flag is recomputed on each run from the activity's
                    // selectedKeys.
                    app.isSelected = act.selectedKeys.contains(app.appKey)
                }
                // Sections are built after sorting, because the recorded positions are indices
                // into the sorted list.
                list.sortWith(SortComparator(8))
                val sections = ArrayList<String>()
                val positions = HashMap<String, Int>()
                // Sections keep first-seen order and positions hold each section's first index;
                // selected apps always go under "#". With indices 0 and 1 selected and index 2
                // mapping to "B", sections are ["#","B"] and positions {#:0, B:2}.
                for (i in list.indices) {
                    val app = list[i]
                    if (app.isSelected) {
                        if (!sections.contains("#")) {
                            sections.add("#")
                            positions["#"] = i
                        }
                    } else {
                        val c: String = LabelIndexer.getInstance().getSection(app.label ?: "") ?: "#"
                        // A missing section falls back to "#", and Locale.ROOT keeps the
                        // uppercasing the same on every device locale.
                        val section = c.uppercase(Locale.ROOT)
                        if (UnsafeCas.isNonAlpha(section)) {
                            if (!sections.contains("#")) {
                                sections.add("#")
                                positions["#"] = i
                            }
                        } else {
                            if (!sections.contains(section)) {
                                sections.add(section)
                                positions[section] = i
                            }
                        }
                    }
                }
                // The list, the section names and their start positions go back together.
                Triple(list, sections.toTypedArray(), positions)
            }
            6 -> { // 是否安装
                // Any exception, including a missing package from getPackageInfo, yields false.
                try {
                    val appContext = instance as PackageChecker
                    appContext.host.hostContext.packageManager.getPackageInfo(param as String, 0)
                    true
                } catch (e: Exception) {
                    false
                }
            }
            7 -> { // 保存天气
                val bean = instance as WeatherData
                val last = param as WeatherStore
                // The whole WeatherData is serialized to JSON and saved under one key; apply
                // writes in the background, and the branch yields Unit.
                val json = Gson().toJson(bean)
                last.host.hostContext.getSharedPreferences("weather_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putString("last_weather_data_2", json)
                    .apply()
            }
            else -> {
                // Every other index, including negative ones, treats instance as a FileProcessor
                // and param as a File.
                val distributed = instance as FileProcessor
                val file = param as File
                distributed.process(file)
            }
        }
    }
}
