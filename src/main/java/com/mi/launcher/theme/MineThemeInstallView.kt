/*
 * Installed-theme view that fills its list with built-in themes and supplies an adapter that
 * resolves their preview drawables. initInternalTheme reads "pref_theme_tab_init_type" to pick one
 * of two fixed theme sets. For each theme it builds a ThemeDataBeans, appends it to the given list
 * and records the package-to-position mapping in the shared mApplyMap. The nested adapter maps
 * those same package names to drawable names and hands unknown ones to the superclass.
 */
package com.mi.launcher.theme

import android.content.Context
import android.preference.PreferenceManager
import android.util.AttributeSet
import com.welrovan.lib.theme.ThemeInstalledView
import com.welrovan.lib.theme.beans.ThemeDataBeans
import com.mi.launcher.cool.R
import java.util.Objects
import unnamed.ThemeAdapter

class MineThemeInstallView : ThemeInstalledView {

  /**
   * Delegates with a defStyle of 0.
   */
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

  override fun getAdapter(): ThemeAdapter {
    // requireNonNull throws a NullPointerException if context is null, before the adapter is
    // built.
    return MineThemeInstallAdapter(Objects.requireNonNull(context))
  }

  override fun initInternalTheme(list: ArrayList<ThemeDataBeans>) {
    // An unset value reads as 0. Values outside 0 to 3 add no themes at all.
    val initType = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_theme_tab_init_type", 0)
    val applyMap = mApplyMap

    // Adds one built-in theme entry and records its position in the apply map
    fun addTheme(name: String, packageName: String, position: Int) {
      val bean = ThemeDataBeans()
      bean.mThemeName = name
      bean.mThemePackageName = packageName
      // The apply flag comes from checkIsApply for this bean and package.
      bean.mIsApply = checkIsApply(bean, packageName)
      bean.mPosition = position
      bean.launcherTag = ""
      list.add(bean)
      // A repeated package name overwrites its earlier position in the map.
      applyMap[bean.mThemePackageName] = bean.mPosition
    }

    when (initType) {
      // Positions follow list.size, read before each add, so the themes take consecutive indexes.
      // With 3 entries already present they get 3 through 7.
      2 -> {
        // "CC" is substituted into the formatted theme name.
        addTheme(String.format(context.getString(R.string.android_S8_theme_unity), "CC"),
            "com.mi.launcher.androidS8.unity", list.size)
        addTheme(context.getString(R.string.android_n_theme), "com.mi.launcher.androidN_1", list.size)
        addTheme(context.getString(R.string.native_theme), "native", list.size)
        addTheme(context.getString(R.string.android_square_theme), "com.mi.launcher.squre", list.size)
        addTheme(context.getString(R.string.android_rounded_square), "com.mi.launcher.rounded.squre", list.size)
      }
      // These positions are fixed at 1 to 6 whatever the list holds. For an empty list, the first
      // bean sits at index 0 but records position 1.
      0, 1, 3 -> {
        addTheme(String.format(context.getString(R.string.android_l_theme), "CC"),
            "com.mi.launcher.androidL", 1)
        addTheme(context.getString(R.string.android_n_theme), "com.mi.launcher.androidN_1", 2)
        addTheme(context.getString(R.string.native_theme), "native", 3)
        addTheme(context.getString(R.string.android_S10_theme), "com.mi.launcher.androidS10", 4)
        addTheme(context.getString(R.string.android_square_theme), "com.mi.launcher.squre", 5)
        addTheme(context.getString(R.string.android_rounded_square), "com.mi.launcher.rounded.squre", 6)
      }
    }
  }

  class MineThemeInstallAdapter(private val context: Context) : ThemeAdapter(context) {
    override fun getInternalPreview(bean: ThemeDataBeans): Int {
      // Package names with no branch keep the empty name, which sends them to the superclass
      // lookup.
      var previewName = ""
      when (bean.mThemePackageName) {
        "com.mi.launcher.androidL" -> previewName = "theme_preview_android_l"
        "com.mi.launcher.androidN_1" -> previewName = "theme_preview_android_n_1"
        "native" -> previewName = "theme_preview_native"
        "com.mi.launcher.colortheme" -> previewName = "theme_preview_color"
        "com.mi.launcher.squre" -> previewName = "theme_preview_android_squre"
        "com.mi.launcher.rounded.squre" -> previewName = "theme_preview_android_rounded_squre"
        "com.welrovan.theme.wallpaper_adapter" -> previewName = "theme_preview_themed_icon"
        "com.mi.launcher.androidS10" -> previewName = "theme_preview_android_s10"
        "com.mi.launcher.androidS8" ->
            previewName = "theme_preview_s8"
        "com.mi.launcher.androidS8.unity" -> previewName = "theme_preview_s8"
      }

      // Only a matched package sets mPreviewDrawableName. getIdentifier returns 0 if no drawable
      // has that name.
      if (previewName.isNotEmpty()) {
        bean.mPreviewDrawableName = previewName
        return context.resources.getIdentifier(
            previewName, "drawable",
            context.packageName
        )
      }
      return super.getInternalPreview(bean)
    }
  }

}
