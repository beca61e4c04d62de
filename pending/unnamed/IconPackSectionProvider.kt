/*
 * Builds the icon pack picker section. Each createView call rebuilds a fixed list of six icon
 * packs bound to the application context, then marks as selected the first pack whose name matches
 * the name saved in preferences. It also logs an analytics event and attaches to the pager an
 * adapter built from this provider. The lifecycle callbacks do nothing.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.android.customization.picker.iconpack.IconPackSectionView
import com.android.wallpaper.picker.SectionView
import com.android.wallpaper.widget.SeparatedTabLayout
import com.mi.launcher.cool.R

class IconPackSectionProvider(val activity: FragmentActivity?, val host: SectionHost, val listener: PackListener) : SectionProvider {
    val packs = ArrayList<IconPack>()
    val holder = PackHolder(9)

    var selectedPack: IconPack? = null
    override fun createView(context: Context): SectionView {
        val sectionView: IconPackSectionView = LayoutInflater.from(context).inflate(R.layout.icon_pack_section_view, null) as IconPackSectionView
        // Clearing first keeps repeated createView calls from stacking duplicate packs.
        packs.clear()
        // The double-bang throws if no activity was supplied, so this section needs an activity.
        val context2 = activity!!.applicationContext
        val n = IconPack("interval_icon_pack_2", R.drawable.icon_color_icon_pack_preview_1)
        val n2 = IconPack("interval_icon_pack_3", R.drawable.icon_color_icon_pack_preview_2)
        val n3 = IconPack("interval_icon_pack_5", R.drawable.icon_color_icon_pack_preview_3)
        val n4 = IconPack("interval_icon_pack_6", R.drawable.icon_color_icon_pack_preview_4)
        val n5 = IconPack("interval_icon_pack_7", R.drawable.icon_color_icon_pack_preview_5)
        val n6 = IconPack("new droid 16 线面", R.drawable.icon_color_icon_pack_preview_6)
        n.context = context2
        n2.context = context2
        n3.context = context2
        n4.context = context2
        n5.context = context2
        n6.context = context2
        packs.add(n)
        packs.add(n2)
        packs.add(n3)
        packs.add(n4)
        packs.add(n5)
        packs.add(n6)
        selectedPack = null
        // selectedPack stays null when no pack name equals the stored value, and the loop stops at
        // the first match.
        for (pack in packs) {
            val res = activity != null && PrefStore.get(activity).getString("icon_pack_prefs", "icon_pack_name", "") == pack.packName
            if (res) {
                selectedPack = pack
                break
            }
        }
        Analytics.instance.logEvent("IconPackForeground")
        DynamicHolder.debug()
        val multiSlotPager: ViewPager2 = sectionView.findViewById(R.id.icon_pack_view_pager)
        val tabView = sectionView.findViewById<SeparatedTabLayout>(R.id.icon_pack_tabs)
        // The tab strip is hidden when the layout has one, because the lookup may return null.
        tabView?.let {
            it.visibility = View.GONE
        }
        multiSlotPager.adapter = ItemAdapter(4, this@IconPackSectionProvider)
        // Swiping is turned off, so the pager moves only through code.
        multiSlotPager.isUserInputEnabled = false
        return sectionView
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {

    }

    override fun onSaveInstanceState(outState: Bundle) {

    }
}
