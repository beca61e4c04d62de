/*
 * LayoutInflater factory that hands every view creation to the owning ViewInflater's createView.
 * It passes the parent when Factory2 supplies one and null otherwise. Every mode passes the same
 * arguments, including the inverse of WindowUtils.legacyMode and a final true.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class LayoutInflaterFactory implements LayoutInflater.Factory2 {
    public final int mode;
    public final ViewInflater owner;

    public LayoutInflaterFactory(ViewInflater viewInflater, int i) {
        this.mode = i;
        this.owner = viewInflater;
    }

    @Override // android.view.LayoutInflater.Factory
    public final View onCreateView(String str, Context context, AttributeSet attributeSet) {
        switch (this.mode) {
            case 0:
                // legacyMode is read on each call, so changing it affects later inflations made
                // through this factory.
                return this.owner.createView(null, str, context, attributeSet, !WindowUtils.legacyMode, true);
            case 1:
                return this.owner.createView(null, str, context, attributeSet, !WindowUtils.legacyMode, true);
            default:
                return this.owner.createView(null, str, context, attributeSet, !WindowUtils.legacyMode, true);
        }
    }

    @Override // android.view.LayoutInflater.Factory2
    public final View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        switch (this.mode) {
            case 0:
                // The Factory2 path differs from the one above only by forwarding the parent view.
                return this.owner.createView(view, str, context, attributeSet, !WindowUtils.legacyMode, true);
            case 1:
                return this.owner.createView(view, str, context, attributeSet, !WindowUtils.legacyMode, true);
            default:
                return this.owner.createView(view, str, context, attributeSet, !WindowUtils.legacyMode, true);
        }
    }
}
