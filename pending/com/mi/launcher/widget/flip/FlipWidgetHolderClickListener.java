/*
 * Click handler that deletes a widget from the adapter's bottom sheet. The position is read from
 * the holder on each click, not when the listener is built, so it follows the holder after items
 * move.
 */
package com.mi.launcher.widget.flip;

import android.view.View;

public final class FlipWidgetHolderClickListener implements View.OnClickListener {
    public final FlipWidgetConfigBottomSheet$FlipWidgetAdapter adapter;
    public final FlipWidgetConfigBottomSheet$FlipWidgetHolder holder;

    public FlipWidgetHolderClickListener(FlipWidgetConfigBottomSheet$FlipWidgetAdapter adapter, FlipWidgetConfigBottomSheet$FlipWidgetHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FlipWidgetConfigBottomSheet.deleteWidgetAt(adapter.bottomSheet, holder.getLayoutPosition());
    }
}
