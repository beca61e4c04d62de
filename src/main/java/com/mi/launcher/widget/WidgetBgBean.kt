/*
 * Background entry: name, preview name and preview URL; @Keep preserves its members.
 */
package com.mi.launcher.widget

import androidx.annotation.Keep

@Keep
class WidgetBgBean {
    var name: String = ""
    var preview_name: String = ""
    var previewUrl: String = ""

    companion object
}
