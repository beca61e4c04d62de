/*
 * Bean holding a folder background's name and preview fields, with @Keep stopping shrinking from
 * renaming them.
 */
package com.mi.launcher.folder

import androidx.annotation.Keep

@Keep
 class FolderBgBean {
    var name= ""
    var previewUrl= ""
    var preview_name= ""
}
