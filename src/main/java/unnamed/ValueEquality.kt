/*
 * A ShapeOutline whose equality and hash depend only on its FloatRect key.
 */
package unnamed

class ValueEquality(val key: FloatRect) : ShapeOutline() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueEquality) return false
        return key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
