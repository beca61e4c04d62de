package unnamed

import kotlinx.coroutines.channels.BufferOverflow

/** What a flow's buffer does when it is full (SUSPEND the sender, or drop values). */
typealias OverflowPolicy = BufferOverflow
