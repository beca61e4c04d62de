/*
 * Represents default keyboard options as a stateless value: every instance equals every other and
 * all share one constant hash. toString prints fixed default fields, and DEFAULT offers a shared
 * instance.
 */
package unnamed

class KeyboardOptionsDefault {
    override fun equals(other: Any?): Boolean {
        return this === other || other is KeyboardOptionsDefault
    }

    override fun hashCode(): Int {
        return (-31 * 31 * 31 - 1) * 29791
    }

    override fun toString(): String {
        return "KeyboardOptions(capitalization=Unspecified, autoCorrectEnabled=null, keyboardType=" + KeyboardTypeNames.describe(0) +
            ", imeAction=Unspecified, platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)"
    }

    companion object {
        @JvmField
        val DEFAULT = KeyboardOptionsDefault()
    }
}
