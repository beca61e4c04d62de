/*
 * Hands both Factory2 inflation callbacks to ViewInflater.createView, passing the parent (null in
 * the parent-less form), the tag name, the context and attributes, true as the last argument, and
 * the negation of WindowUtils.disableInheritContext as the inherit-context flag. The mode switch
 * has only a default branch, so every mode value takes the same path.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A LayoutInflater.Factory2 that redirects inflation through {@link ViewInflater}.
 */
public final class DelegatingInflaterFactory implements LayoutInflater.Factory2 {
    public final ViewInflater delegate;

    public final int mode;

    public DelegatingInflaterFactory(ViewInflater delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        switch (mode) {
            default: {
                boolean inheritContext = !WindowUtils.disableInheritContext;
                return delegate.createView(null, name, context, attrs, inheritContext, true);
            }
        }
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        switch (mode) {
            default:
                boolean inheritContext = !WindowUtils.disableInheritContext;
                return delegate.createView(parent, name, context, attrs, inheritContext, true);
        }
    }
}
