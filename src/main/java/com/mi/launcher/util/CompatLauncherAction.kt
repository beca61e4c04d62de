/*
 * Wraps a plain action as a suspend CoroutineScope block that runs it.
 */
package com.mi.launcher.util

import kotlinx.coroutines.CoroutineScope

object KotlinCompat {

    fun compatLauncher(action: () -> Unit): suspend CoroutineScope.() -> Unit = {
        action()
    }
}
