package unnamed;

import java.util.List;

/**
 * How a layout node measures its children: given the measure scope, the children's measurables
 * and the packed constraints, it gives the measure result. Kept in snapshot state by its node.
 */
public interface NodeMeasurePolicy {
    Object measure(Object scope, List measurables, long constraints);
}
