package com.mi.launcher.widget

import android.util.Log

/** Writes this value (its text, "null" for none) to the debug log under the tag. */
fun Any?.logd(tag: String) {
    Log.d(tag, toString())
}
