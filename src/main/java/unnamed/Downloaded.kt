/*
 * Wraps one ThemeDataBeans in a data class, so equality follows the theme.
 */
package unnamed

import com.welrovan.lib.theme.beans.ThemeDataBeans

data class Downloaded(val theme: ThemeDataBeans)
