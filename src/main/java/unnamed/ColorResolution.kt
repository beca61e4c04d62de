package unnamed

/**
 * What reading the wallpaper's main colour gave: ColorSuccess with the colour and its hints, or
 * ColorUnresolved when the system told none.
 */
sealed class ColorResolution
