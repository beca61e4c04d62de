package unnamed

/** A block of UI content kept under its key; tracked blocks are redrawn when what they read changes. */
class ComposableBlock(val key: Int, val block: Any?, val tracked: Boolean)
