package unnamed

/** The app's default settings, one instance for the whole app. */
class AppDefaults private constructor() {
    companion object {
        @JvmField
        val instance = AppDefaults()
    }
}
