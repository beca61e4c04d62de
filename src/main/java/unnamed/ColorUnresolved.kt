package unnamed

/** The wallpaper's colour could not be read (no wallpaper colours, or the system refused). */
object ColorUnresolved : ColorResolution()
