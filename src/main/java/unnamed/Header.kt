/*
 * Immutable data class holding one title string, extending HeaderBase.
 */
package unnamed

data class Header(val title: String) : HeaderBase()
