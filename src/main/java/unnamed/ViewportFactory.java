/*
 * Declares a layout factory that builds a MeasureResult from a size, alignment lines and a
 * placement block.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface ViewportFactory extends IntrinsicScope {

    MeasureResult createLayout(int width, int height, Map alignmentLines, Function1 placementBlock);
}
