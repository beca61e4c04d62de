/*
 * Bean for an expanded folder background: name, previews, colour and four corner strings, kept by
 * @Keep.
 */
package com.mi.launcher.folder

import androidx.annotation.Keep

@Keep
class FolderExpandBgBean {
    var name= ""
    var previewUrl= ""
    var preview1= ""
    var preview2= ""
    var bg_color = -0x33500
    var lt= ""
    var lb= ""
    var rt= ""
    var rb= ""
}
