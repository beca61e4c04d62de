/*
 * Stateless wrappers, shared through INSTANCE, that pass each call straight to the matching
 * ViewStructure method.
 */
package unnamed;

import android.view.ViewStructure;

public final class ViewStructureHelper {
    public static final ViewStructureHelper INSTANCE = new ViewStructureHelper();

    /**
     * Returns the index of the first newly added child, which is where indexes passed to
     * createChild should start.
     */
    public final int addChildren(ViewStructure viewStructure, int count) {
        return viewStructure.addChildCount(count);
    }

    public final ViewStructure createChild(ViewStructure viewStructure, int index) {
        return viewStructure.newChild(index);
    }

    /**
     * Position, scroll offset and size go through in the order ViewStructure.setDimens expects.
     */
    public final void applyDimens(ViewStructure viewStructure, int left, int top, int scrollX, int scrollY, int width, int height) {
        viewStructure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    public final void applyId(ViewStructure viewStructure, int id, String packageName, String typeName, String entryName) {
        viewStructure.setId(id, packageName, typeName, entryName);
    }
}
