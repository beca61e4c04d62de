/*
 * Replacement function that deletes every match and records where the first match starts and where
 * the last one ends.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

class MatchRangeCollector(val firstIndex: Ref.IntRef, val endIndex: Ref.IntRef) : Function1<MatchResult, String> {
    override operator fun invoke(result: MatchResult): String {
        val first = firstIndex
        // firstIndex must start at -1. For example, matches at 2..4 and 7..8 leave firstIndex at 2
        // and endIndex at 9.
        if (first.element == -1) {
            first.element = result.range.first
        }
        val end = result.range.last + 1
        endIndex.element = end
        return ""
    }
}
