/*
 * Holds the trailing add row of the flip widget list, keeping its layout binding so the adapter
 * can size that row and attach its click handler.
 */
package com.mi.launcher.widget.flip;

import com.mi.launcher.databinding.FlipWidgetAddBinding;

final class FlipWidgetConfigBottomSheet$FlipAddWidgetHolder extends FlipWidgetConfigBottomSheet$FlipWidgetHolder {
    private final FlipWidgetAddBinding addBinding;

    public FlipWidgetConfigBottomSheet$FlipAddWidgetHolder(final FlipWidgetAddBinding addBinding) {
        super(addBinding.getRoot());
        this.addBinding = addBinding;
    }

    FlipWidgetAddBinding getAddBinding() {
        return this.addBinding;
    }
}
