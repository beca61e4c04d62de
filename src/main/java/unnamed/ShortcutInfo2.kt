/*
 * Value holder for a package name and four float bounds, with field-by-field equality, a matching
 * hash and a readable string.
 */
package unnamed

class ShortcutInfo2(val packageName: String, val left: Float, val top: Float, val right: Float, val bottom: Float) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortcutInfo2) return false

        if (packageName != other.packageName) return false
        // compareTo is used instead of == so that NaN equals itself and 0.0 differs from -0.0,
        // which is consistent with Float.hashCode.
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // A fold with multiplier 31 over the same five fields that equals compares.
        var result = packageName.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShortcutInfo(packageName=$packageName, left=$left, top=$top, right=$right, bottom=$bottom)"
    }
}
