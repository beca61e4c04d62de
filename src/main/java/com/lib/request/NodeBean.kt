/*
 * Pairs a name and a preview string with a resources payload of any type; @Keep keeps the class
 * from being removed or renamed by code shrinking.
 */
package com.lib.request

import androidx.annotation.Keep

@Keep
data class NodeBean<T>(
    var name: String, var resources: T, var preview: String
)
