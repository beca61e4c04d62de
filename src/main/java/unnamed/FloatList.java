/*
 * Abstract random-access list that keeps its floats in a public array and leaves adding and
 * removal by index to subclasses.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class FloatList extends ListBase implements RandomAccess {
    public float[] values;

    public abstract void addFloat(float f);

    public abstract void removeAt(int i);
}
