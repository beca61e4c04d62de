package unnamed;

import java.util.HashMap;

/**
 * The alignment lines a node computed and who read them: during parent measurement or layout,
 * or from a modifier. dirty means they must be computed again.
 */
public class AlignmentLinesState {
    public final HashMap<Object, Integer> lineValues = new HashMap<>();
    /** The same map as lineValues, under the name the measure pass uses. */
    public final HashMap<Object, Integer> lineMap = lineValues;
    public boolean dirty;
    public boolean usedDuringParentMeasurement;
    public boolean usedDuringParentLayout;
    public boolean usedByModifierMeasurement;
    public boolean usedByModifierLayout;
}
