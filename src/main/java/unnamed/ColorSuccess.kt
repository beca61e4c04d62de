package unnamed

/**
 * The wallpaper's main colour (opaque ARGB) and the system's hints about it (bit 0: dark text
 * reads well on it, the wallpaper is light).
 */
class ColorSuccess(val color: Int, val hint: Int) : ColorResolution()
