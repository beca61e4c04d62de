package unnamed

import kotlinx.coroutines.flow.Flow

/** A flow of the values a producer sends (a wallpaper's colours, for one). */
typealias FlowSource = Flow<Any?>
