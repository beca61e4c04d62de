/*
 * Pulls the first regex capture group out of text fetched from a PatternSource.
 */
package unnamed

abstract class PatternExtractor {
    companion object {
        const val defaultIndex = 0

        /**
         * Returns null when fetch yields null or PatternHolder.regex finds no match.
         */
        suspend fun extractGroup(src: PatternSource): String? {
            return src.fetch()?.let { text ->
                PatternHolder.regex.find(text)?.destructured?.let { match ->
                    match.match.groupValues[1]
                }
            }
        }
    }
}
