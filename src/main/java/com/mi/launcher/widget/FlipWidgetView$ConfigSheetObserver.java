package com.mi.launcher.widget;

import androidx.annotation.NonNull;

import com.mi.launcher.widget.flip.FlipWidgetConfigBottomSheet;

import unnamed.ie1;
import unnamed.ni3;

/**
 * Listens to the stack's preferences only between the sheet's start and stop.
 */
final class FlipWidgetView$ConfigSheetObserver implements ie1 {
    public FlipWidgetView$ConfigSheetObserver(FlipWidgetView flipWidgetView, FlipWidgetConfigBottomSheet flipWidgetConfigBottomSheet) {
        this.widgetView = flipWidgetView;
        this.flipWidgetConfigBottomSheet = flipWidgetConfigBottomSheet;
    }

    @Override
    public void f(@NonNull ni3 owner) {
    }

    @Override
    public void g(@NonNull ni3 owner) {
    }

    @Override
    public void onStart(@NonNull ni3 owner) {
        // Saves made in the sheet rebuild the stack while it is showing.
        FlipWidgetView.getConfigPrefs(widgetView).registerOnSharedPreferenceChangeListener(widgetView);
    }

    @Override
    public void onStop(@NonNull ni3 owner) {
        FlipWidgetView.getConfigPrefs(widgetView).unregisterOnSharedPreferenceChangeListener(widgetView);
        // A colour change flagged by the sheet forces one more rebuild after the listener is
        // removed.
        if (flipWidgetConfigBottomSheet.hadChangeWidgetColor) {
            widgetView.configFlipWidget();
        }
    }

    @Override
    public void p(@NonNull ni3 owner) {
    }

    @Override
    public void s(@NonNull ni3 owner) {
    }
    
    final FlipWidgetView widgetView;
    final FlipWidgetConfigBottomSheet flipWidgetConfigBottomSheet;
}
