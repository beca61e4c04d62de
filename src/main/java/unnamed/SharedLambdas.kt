package unnamed

/** Lambdas shared by the grids. */
object SharedLambdas {
    /** The content type of an item when the grid gives none: null, all items alike. */
    @JvmField
    val DEFAULT_CONTENT_TYPE: (Any?) -> Any? = { null }
}
