/*
 * Wraps a TextView in a MenuOpenListener and forwards the filter and enabled-state calls to its
 * impl. That impl must be a FilterHelperImpl, or each call throws ClassCastException.
 * readAttributes reads one boolean from the view's styled attributes and passes it to
 * setEnabledState.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewInputFilterHelper {
  public final MenuOpenListener helper;
  public final TextView textView;

  public TextViewInputFilterHelper(TextView view) {
    textView = view;
    helper = new MenuOpenListener(textView);
  }

  public final InputFilter[] getFilters(InputFilter[] filters) {
    return ((FilterHelperImpl) helper.impl).getFilters(filters);
  }

  public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
    Context context = textView.getContext();
    // The boolean at index 14 defaults to true when absent. Recycling in finally returns the
    // TypedArray even if reading throws.
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.textViewAttrs, defStyleAttr, 0);
    boolean allowAllCaps = true;
    try {
      if (a.hasValue(14)) {
        allowAllCaps = a.getBoolean(14, true);
      }
    } finally {
      a.recycle();
    }
    setEnabledState(allowAllCaps);
  }

  public final void setAllCapsEnabled(boolean enabled) {
    ((FilterHelperImpl) helper.impl).setAllCaps(enabled);
  }

  public final void setEnabledState(boolean enabled) {
    ((FilterHelperImpl) helper.impl).setEnabled(enabled);
  }
}
