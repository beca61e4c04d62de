/*
 * Maps JSON fields onto an icon option for Gson, reading the pack name from either
 * "icon_pack_name" or "iconpack_name", and @Keep holds the class for reflection.
 */
package com.android.wallpaper.util

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class IconColorOptionBeanLite(
    @SerializedName("id")
    val id: String = "0",
    @SerializedName(value = "icon_pack_name", alternate = ["iconpack_name"])
    val iconpack_name: String = "",
    @SerializedName("pre_method")
    val pre_method: String = "",
    @SerializedName("icon_shape")
    val icon_shape: String = "",
)
