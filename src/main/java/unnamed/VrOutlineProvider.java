/*
 * Copies an OutlineView's clipOutline into the outline being requested; for any other view, or a
 * null clipOutline, the outline is left as passed in.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class VrOutlineProvider extends ViewOutlineProvider {
    @Override
    public final void getOutline(View view, Outline outline) {
        if (view instanceof OutlineView) {
            Outline clipOutline = ((OutlineView) view).clipOutline;
            if (clipOutline != null) {
                outline.set(clipOutline);
            }
        }
    }
}
