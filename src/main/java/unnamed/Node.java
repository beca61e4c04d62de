/*
 * Abstract node whose fields all start null and whose toString returns getShapeName(), so printing
 * a node shows its shape name.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public abstract class Node extends NodeBase {

    public String name = null;
    public Boolean flag = null;
    public NodeRef left = null;
    public NodeRef right = null;
    public ArrayList children = null;

    @NonNull
    @Override
    public final String toString() {
        return getShapeName();
    }
}
