/*
 * Sorts values of many unrelated types through one Comparator whose mode picks how both arguments
 * are cast and compared; a type the mode does not expect fails with ClassCastException. Several
 * modes sort in descending order by swapping operands. Modes 2 and 8 share one rule: pinned items
 * first, then collated labels, then sortKey. The companion keeps preset instances for modes 0 and
 * 1.
 */
package unnamed

import android.view.View

import com.welrovan.lib.theme.beans.ThemeDataBeans

import java.text.Collator

import kotlin.comparisons.compareValues

class SwitchingComparator(val mode: Int) : Comparator<Any?> {
    override fun compare(lhs: Any?, rhs: Any?): Int {
        // Mode 0: Compare Pair<FloatRect, *> by top, then bottom
        // Mode 1: Compare TreeNode objects by depth, descending
        // Mode 2: Compare SortableItem objects
        // Mode 3: Compare String objects (custom logic)
        // Mode 4: Compare OrderedItem objects
        // Mode 5: Compare ScoredItem objects
        // Mode 6: Throws
        // Mode 7: Compare Map.Entry objects' Integer keys
        // Mode 8: Compare SortableItem objects (nullable)
        // Mode 9: Compare ThemeDataBeans objects' versions
        // Mode 10: Compare View objects' top positions
        // Mode 11: Compare VolumeEntry objects' volumes
        // Mode 12: Compare objects' toStrings
        // Mode 13: Compare Map.Entry objects' keys (using String.valueOf)
        // Other modes: Compare Map.Entry objects' String keys
        return when (mode) {
            0 -> {
                val pair2 = lhs as Pair<FloatRect, *>
                val pair3 = rhs as Pair<FloatRect, *>
                val comparison = pair2.first.top.compareTo(pair3.first.top)
                if (comparison == 0) { // Equal tops fall back to bottoms
                    pair2.first.bottom.compareTo(pair3.first.bottom)
                } else {
                    comparison
                }
            }

            1 -> {
                val first = lhs as TreeNode
                val second = rhs as TreeNode
                // Arguments are swapped for descending depth: depths 3 and 1 give 1.compareTo(3) =
                // -1, so the deeper node sorts first.
                val comparison = second.depth.compareTo(first.depth)
                if (comparison == 0) { // Ties fall back to hashCode
                    // Distinct nodes with equal hash codes compare as equal.
                    first.hashCode().compareTo(second.hashCode())
                } else {
                    comparison
                }
            }

            2 -> {
                val first = lhs as SortableItem
                val second = rhs as SortableItem
                // When exactly one item is pinned, an unpinned first returns 1 and a pinned first
                // falls through to -1, so pinned items come first.
                if (first.pinned != second.pinned) {
                    if (!first.pinned) return 1
                } else {
                    // Among items with the same pinned flag, a null sortKey on first returns -1
                    // before second is checked.
                    if (first.sortKey == null) return -1
                    if (second.sortKey == null) return 1

                    // Null labels become empty, and characters up to space are trimmed from both
                    // ends.
                    val stringHelper2 = first.label?.trim { it <= ' ' } ?: ""
                    val processedString2 = if (stringHelper2.isEmpty()) {
                        ""
                    } else {
                        val firstChar = stringHelper2.substring(0, 1)
                        // Labels whose first character is an ASCII letter are compared as they
                        // are; others are first passed through LetterConverter.
                        if (firstChar.matches(Regex("[a-zA-Z]+"))) {
                            stringHelper2
                        } else {
                            LetterConverter.getInstance().convert(stringHelper2)
                        }
                    }

                    val stringHelper3 = second.label?.trim { it <= ' ' } ?: ""
                    val processedString3 = if (stringHelper3.isEmpty()) {
                        ""
                    } else {
                        val firstChar = stringHelper3.substring(0, 1)
                        if (firstChar.matches(Regex("[a-zA-Z]+"))) {
                            stringHelper3
                        } else {
                            LetterConverter.getInstance().convert(stringHelper3)
                        }
                    }

                    // Collator.getInstance uses the default locale; equal collation falls back to
                    // comparing sortKey.
                    val result = Collator.getInstance().compare(processedString2, processedString3)
                    return if (result == 0) {
                        first.sortKey!!.compareTo(second.sortKey!!)
                    } else {
                        result
                    }
                }
                // Reached only when first is pinned and second is not.
                return -1
            }
            3 -> { // Comparator for Strings with custom logic
                val s2 = lhs as String
                val s3 = rhs as String
                val length = kotlin.math.min(s2.length, s3.length)
                // Characters before index 4 are never compared: "0001b" and "9999a" first differ
                // at index 4, so the result is 1.
                for (i in 4 until length) { // Start from index 4
                    val c2 = s2[i]
                    val c3 = s3[i]
                    if (c2 != c3) {
                        return if (c2.compareTo(c3) >= 0) 1 else -1
                    }
                }
                // Strings of length 4 or less always fall through to this length check.
                return s2.length.compareTo(s3.length) // Compare lengths if prefixes are equal
            }
            4 -> {
                val first = lhs as OrderedItem
                val second = rhs as OrderedItem
                // Ascending by order, returning the raw difference.
                return first.order - second.order
            }
            5 -> {
                val first = lhs as ScoredItem
                val second = rhs as ScoredItem
                return when {
                    first.score > second.score -> 1
                    first.score < second.score -> -1
                    else -> 0
                }
            }
            // Mode 6 compares nothing and always throws the error built from rhs.
            6 -> throw Errors.create(rhs)
            7 -> {
                val entry2 = lhs as Map.Entry<*, *>
                val entry3 = rhs as Map.Entry<*, *>
                // compareValues puts null keys first; keys that are not Int fail the cast.
                return compareValues(entry2.key as Int?, entry3.key as Int?)
            }
            // Same rule as mode 2, but null items sort last. Labels are trimmed with the standard
            // whitespace rule, and a null conversion becomes empty.
            8 -> {
                val first = lhs as SortableItem?
                val second = rhs as SortableItem?
                if (first == null && second == null) return 0
                if (first == null) { // second is not null
                    return 1
                }
                if (second == null) { // first is not null
                    return -1
                }
                // Both are non-null
                if (first.pinned != second.pinned) {
                    if (!first.pinned) return 1
                } else {
                    if (first.sortKey == null) return -1
                    if (second.sortKey == null) return 1

                    val date2Str = first.label?.trim() ?: ""
                    val date2Processed = if (date2Str.isEmpty()) "" else {
                        val firstChar = date2Str.substring(0, 1)
                        if (firstChar.matches(Regex("[a-zA-Z]+"))) date2Str else LetterConverter.getInstance().convert(date2Str) ?: ""
                    }
                    val date3Str = second.label?.trim() ?: ""
                    val date3Processed = if (date3Str.isEmpty()) "" else {
                        val firstChar = date3Str.substring(0, 1)
                        if (firstChar.matches(Regex("[a-zA-Z]+"))) date3Str else LetterConverter.getInstance().convert(date3Str) ?: ""
                    }
                    val stringCompare = Collator.getInstance().compare(date2Processed, date3Processed)
                    return if (stringCompare == 0) {
                        first.sortKey!!.compareTo(second.sortKey!!)
                    } else {
                        stringCompare
                    }
                }
                return -1
            }
            9 -> { // Compare ThemeDataBeans by version
                // Subtracting lhs from rhs gives descending versions: versions 5 and 3 give -2, so
                // the newer bean comes first.
                return (rhs as ThemeDataBeans).version - (lhs as ThemeDataBeans).version
            }
            10 -> { // Compare View tops
                // Ascending by top edge.
                return (lhs as View).top - (rhs as View).top
            }
            11 -> { // Compare VolumeEntry by volume
                // Swapped operands sort by descending volume.
                return (rhs as VolumeEntry).volume() - (lhs as VolumeEntry).volume()
            }
            12 -> {
                // Null values sort before any non-null toString result.
                return compareValues(lhs?.toString(), rhs?.toString())
            }
            13 -> {
                val entry2 = lhs as Map.Entry<*, *>
                val entry3 = rhs as Map.Entry<*, *>
                // A null key becomes the string "null" here rather than sorting first.
                return compareValues(entry2.key.toString(), entry3.key.toString())
            }
            else -> {
                val entry2 = lhs as Map.Entry<*, *>
                val entry3 = rhs as Map.Entry<*, *>
                // Keys must be String or null; null keys sort first.
                return compareValues(entry2.key as String?, entry3.key as String?)
            }
        }
    }

    /**
     * Preset instances for modes 0 and 1.
     */
    companion object {
        @JvmField
        val FIRST_ORDER: SwitchingComparator = SwitchingComparator(0)

        @JvmField
        val SECOND_ORDER: SwitchingComparator = SwitchingComparator(1)
    }
}
