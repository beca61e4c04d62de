/*
 * Gson model that maps the JSON key app to appStats.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class QualitySignals(@SerializedName("app") @JvmField
                          val appStats: AppStats)
