/*
 * Quote widget settings; @Keep preserves members for Gson JSON.
 */
package com.mi.launcher.widget

import androidx.annotation.Keep

@Keep
class SmileQuoteBean {
    var quote: String = ""
    var author: String = ""
    var smileIcon: Int = 0
    var type: String = ""
}
