/*
 * Click handler that switches the adapter's bottom sheet to its edit tab; it keeps only the
 * adapter and reads its bottomSheet on each click.
 */
package com.mi.launcher.widget.flip;

import android.view.View;

public final class FlipWidgetClickListener implements View.OnClickListener {
    public final FlipWidgetConfigBottomSheet$FlipWidgetAdapter adapter;

    public FlipWidgetClickListener(FlipWidgetConfigBottomSheet$FlipWidgetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        FlipWidgetConfigBottomSheet.openEditWidgetTab(adapter.bottomSheet);
    }
}
