/*
 * Callback that receives the widget item picked for the flip widget.
 */
package com.mi.launcher.widget.flip;

import com.mi.launcher.PendingAddItemInfo;

public interface FlipWidgetConfigBottomSheet$FlipWidgetSelectListener {
    void onSelect(final PendingAddItemInfo p0);
}
