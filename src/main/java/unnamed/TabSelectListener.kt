/*
 * Switches the activity's view pager to page 0, 1 or 2 when the first, second or third tab is
 * selected; unselect and reselect events do nothing.
 */
package unnamed

import com.iconlib.edit.studio.MainActivity

import java.util.Objects

/**
 * <pre>
 * @desc ：Tab 监听器
</pre> *
 */
class TabSelectListener(val activity: MainActivity) : TabListener {
    override fun onTabSelected(event: TabEvent) {
        Objects.toString(event.tab)
        // Tags are compared with equals against the activity's tab fields; a tag matching none
        // leaves the pager unchanged, and when fields are equal the earlier branch wins.
        when(event.tag) {
            activity.firstTab -> {
                activity.binding.viewPager.setCurrentItem(0)
            }
            activity.secondTab -> {
                activity.binding.viewPager.setCurrentItem(1)
            }
            activity.thirdTab -> {
                activity.binding.viewPager.setCurrentItem(2)
            }
        }
    }

    override fun onTabUnselected(event: TabEvent) {
    }

    override fun onTabReselected(event: TabEvent) {
    }
}
