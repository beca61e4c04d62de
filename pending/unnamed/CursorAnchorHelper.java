/*
 * Adds to a CursorAnchorInfo builder the bounds of each text line that the given rectangle spans
 * vertically, and returns the same builder.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

import kotlin.jvm.JvmStatic;

public abstract class CursorAnchorHelper {
    @JvmStatic
    public static final CursorAnchorInfo.Builder addVisibleLines(CursorAnchorInfo.Builder builder, LayoutResult layoutResult, BoundsRect bounds) {
        if (!bounds.isEmpty()) {
            float f = bounds.top;
            LineLayout lineLayout = layoutResult.lineLayout;
            int c = lineLayout.lineForVertical(f);
            int c2 = lineLayout.lineForVertical(bounds.bottom);
            if (c <= c2) {
                while (true) {
                    builder.addVisibleLineBounds(layoutResult.lineLeft(c), lineLayout.lineTop(c), layoutResult.lineRight(c), lineLayout.lineBottom(c));
                    if (c == c2) {
                        break;
                    }
                    c++;
                }
            }
        }
        return builder;
    }
}
