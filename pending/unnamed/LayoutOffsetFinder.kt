/*
 * Computes text ranges one visible page high above or below an offset. The node's height in root
 * coordinates gives the page size, and the layout's line geometry turns vertical positions into
 * lines. Both finders need node and layoutResult set before use. They return null when the text is
 * empty, when the offset is already at that edge, or when the node bounds throw
 * IllegalStateException. resolveLineBoundary picks either a line's start or its last character,
 * depending on the line's direction.
 */
package unnamed

class LayoutOffsetFinder : BidiLayoutBase() {
    lateinit var node: TextNode
    lateinit var layoutResult: LayoutResult

    // Range ending at i that starts one visible page height above it.
    override fun findNextOffsets(i: Int): IntArray? {
        if (text().length <= 0 || i <= 0) return null
        val round: Int = try {
            Math.round(node.boundsInRoot().height())
        } catch (unused: IllegalStateException) {
            return null
        }
        val end = i.coerceAtMost(text().length)
        val line = layoutResult.getLineForOffset(end)
        val top: Float = layoutResult.multiParagraph.getLineTop(line) - round
        val startLine = if (top > 0.0f) {
            layoutResult.multiParagraph.getLineForVerticalPosition(top)
        } else {
            0
        }
        // At the very end of the text, a start line above the current one is moved down by one, so
        // the page starts on the following line.
        return getRange(
            resolveLineBoundary(
                if (end == text().length && startLine < line) startLine + 1 else startLine,
                LineDirection.Rtl,
            ),
            end,
        )
    }

    /**
     * Returns the start of line i when its direction at the line start differs from d; otherwise
     * returns the offset of its last character, which is the line end minus one without
     * visible-end trimming.
     */
    fun resolveLineBoundary(i: Int, d: LineDirection): Int {
        if (d != layoutResult.isRtlLine(layoutResult.getLineStart(i))) {
            return layoutResult.getLineStart(i)
        }
        return layoutResult.getLineEnd(i, false) - 1
    }

    // Range starting at i that ends one visible page height below it.
    override fun findPreviousOffsets(i: Int): IntArray? {
        if (text().length <= 0 || i >= text().length) {
            return null
        }
        val round: Int = try {
            Math.round(node.boundsInRoot().height())
        } catch (unused: IllegalStateException) {
            return null
        }
        val start = i.coerceAtLeast(0)
        val line = layoutResult.getLineForOffset(start)
        // The target is the line top plus the visible height. A target at or past the last line's
        // top maps to lineCount, which the decrement below turns into the last line.
        val top: Float = layoutResult.multiParagraph.getLineTop(line) + round
        val lastLineTop = layoutResult.multiParagraph.getLineTop(layoutResult.multiParagraph.lineCount - 1)
        var c5 = if (top < lastLineTop)
            layoutResult.multiParagraph.getLineForVerticalPosition(top)
        else layoutResult.multiParagraph.lineCount
        c5--
        return getRange(
            start,
            resolveLineBoundary(c5, LineDirection.Ltr) + 1,
        )
    }

    companion object {
        @JvmField
        var instance: LayoutOffsetFinder? = null
    }
}
