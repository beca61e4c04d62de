/*
 * Pairs a Uri with a flag as a value key: equality needs the same class, an equal uri and an equal
 * flag, consistent with hashCode.
 */
package unnamed

import android.net.Uri

class UriFlagKey(
    val flag: Boolean,
    val uri: Uri,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UriFlagKey
        if (uri != other.uri) return false
        return flag == other.flag
    }

    override fun hashCode(): Int = uri.hashCode() * 31 + flag.hashCode()
}
